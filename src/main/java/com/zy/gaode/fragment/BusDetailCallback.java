/*
 * Handles the stop-detail response by parsing the JSON into a bean and, on code 200, filling the
 * fragment's shared line dialog with that stop's bus lines plus the name, distance and index
 * captured when the request was made. Failed requests are ignored.
 */
package com.zy.gaode.fragment;

import com.google.gson.Gson;
import com.zy.gaode.bean.BusDetailBean;

import app.common.HttpClientManager;

import dialog.BusLineDialog;

import java.util.List;

public class BusDetailCallback extends HttpClientManager.ResponseCallback {
    /**
     * The fragment owns the shared dialog and supplies selectedId when a retry runs.
     */
    public final ZdFragment fragment;
    public final String name;
    public final String distance;
    public final int index;

    @Override
    public void onSuccess(String result) {
        Gson gson = new Gson();
        BusDetailBean busBean = gson.fromJson(result, BusDetailBean.class);
        if (busBean.getCode() == 200) {
            List<BusDetailBean.DataBean.BuslinesBean> list = busBean.getData().getBuslines();
            // The dialog is built once and reused. Its retry listener is bound to this callback,
            // so retries use the shown stop's name, distance and index.
            if (fragment.busDialog == null)
                fragment.busDialog = new BusLineDialog(fragment.getActivity(), new RetryListener(BusDetailCallback.this));
            else
                fragment.busDialog.retryListener = new RetryListener(BusDetailCallback.this);
            // A dialog already on screen is refilled in place rather than shown again.
            if (!fragment.busDialog.isShowing()) fragment.busDialog.show();
            fragment.busDialog.setData(list, name, distance, index);
        }
    }

    @Override
    public void onFailure(String errorMsg) {
    }

    public BusDetailCallback(ZdFragment fragment, String name, String distance, int index) {
        this.fragment = fragment;
        this.name = name;
        this.distance = distance;
        this.index = index;
    }
}
