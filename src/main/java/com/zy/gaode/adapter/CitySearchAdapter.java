/*
 * Binds each CityBean from a city search to a row of three text views: province in tv1, city in
 * tv2 and district in tv3. The class adds no click handling of its own.
 */
package com.zy.gaode.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zy.gaode.R;
import com.zy.gaode.bean.CityBean;

import java.util.List;

/**
 * An empty province or city name leaves the previous text in place on a recycled row; an empty
 * district is shown empty.
 */
public class CitySearchAdapter extends BaseQuickAdapter<CityBean, BaseViewHolder> {
    public CitySearchAdapter(int layoutResId, @Nullable List<CityBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder holder, CityBean item) {
        TextView tv1 = holder.getView(R.id.tv1);
        TextView tv2 = holder.getView(R.id.tv2);
        TextView tv3 = holder.getView(R.id.tv3);

        String pname = item.getProvincialName();
        String cname = item.getCityName();
        String darea = item.getDistrictName();
        if (!TextUtils.isEmpty(pname)) {
            tv1.setText(pname);
        }
        if (!TextUtils.isEmpty(cname)) {
            tv2.setText(cname);
        }
        if (!TextUtils.isEmpty(darea)) {
            tv3.setText(darea);
        } else {
            tv3.setText("");
        }
    }
}
