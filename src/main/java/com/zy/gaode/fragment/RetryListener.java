/*
 * Repeats a stop-detail request using the fragment's current selectedId with the name, distance
 * and index kept by its callback.
 */
package com.zy.gaode.fragment;

import dialog.BusLineDialog;

public class RetryListener implements BusLineDialog.OnRetryListener {
    public final BusDetailCallback callback;

    public RetryListener(BusDetailCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onRetry() {
        String selectedId = callback.fragment.selectedId;
        callback.fragment.queryBusDetail(selectedId, callback.name, callback.distance, callback.index);
    }
}
