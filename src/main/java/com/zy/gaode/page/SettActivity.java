/*
 * An activity with no view setup or data loading of its own, whose clicks go straight to the base
 * class.
 */
package com.zy.gaode.page;

import android.view.View;

import com.zy.gaode.base.BasicBaseActivity;

public class SettActivity extends BasicBaseActivity {
    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
    }
}
