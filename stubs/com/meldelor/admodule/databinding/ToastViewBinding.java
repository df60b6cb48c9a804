// Stand-in for the ad SDK's toast view binding, built in code: the root is the message text.
package com.meldelor.admodule.databinding;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

public class ToastViewBinding {
    public final TextView tvMessage;

    private ToastViewBinding(TextView tvMessage) {
        this.tvMessage = tvMessage;
    }

    public static ToastViewBinding inflate(LayoutInflater inflater) {
        TextView text = new TextView(inflater.getContext());
        text.setPadding(32, 20, 32, 20);
        text.setTextColor(Color.WHITE);
        text.setBackgroundColor(0xCC000000);
        return new ToastViewBinding(text);
    }

    public View getRoot() {
        return tvMessage;
    }
}
