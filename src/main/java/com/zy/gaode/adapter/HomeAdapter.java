/*
 * Binds nearby bus stations to rows. Each row shows a name, a distance string and the station's
 * stop list as text tags in a FlowLayout. Only the row at adapter position 0 shows the ivM marker.
 */
package com.zy.gaode.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zy.gaode.R;
import com.zy.gaode.bean.BusBean;
import com.zy.gaode.view.FlowLayout;

import java.util.List;

public class HomeAdapter extends BaseQuickAdapter<BusBean.DataBean, BaseViewHolder> {
    public HomeAdapter(int layoutResId, @Nullable List<BusBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, BusBean.DataBean item) {
        FlowLayout flowLayout = helper.getView(R.id.flow_layout);
        TextView name = helper.getView(R.id.tvName);
        TextView dis = helper.getView(R.id.tvD);
        ImageView m = helper.getView(R.id.ivM);
        String distance = item.getDistance();
        // Both branches set visibility, so a recycled row that moves away from position 0 hides
        // the marker again.
        if (helper.getAdapterPosition() == 0) {
            m.setVisibility(View.VISIBLE);
        } else {
            m.setVisibility(View.GONE);
        }
        // An empty name or distance leaves the previous text on a recycled row.
        if (!TextUtils.isEmpty(item.getName())) {
            name.setText(item.getName());
        }
        if (!TextUtils.isEmpty(distance)) {
            dis.setText(distance);
        }
        List<String> busstops = item.getBusstops();
        // A null stops list throws here.
        flowLayout.removeAllViews();
        // Tags are rebuilt on every bind, and an empty list leaves the layout empty.
        for (String busstop : busstops) {
            flowLayout.addTextTag(busstop);
        }
    }


}
