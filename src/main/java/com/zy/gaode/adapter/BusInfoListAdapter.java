/*
 * Draws the stops of one bus line as a vertical strip. Each row spells the stop's sequence number
 * and name one character per line, and every row but the last draws a connector to the next stop.
 * The stop whose sequence equals selectedSequence is marked with a bus icon. The caller sets that
 * value with setSelectedSequence and must refresh the rows itself.
 */
package com.zy.gaode.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zy.gaode.R;
import com.zy.gaode.bean.BusListDeatilBean;

import java.util.List;

public class BusInfoListAdapter extends BaseQuickAdapter<BusListDeatilBean.DataBean.BusLineDetailBean, BaseViewHolder> {

    @Nullable
    public final List<BusListDeatilBean.DataBean.BusLineDetailBean> busLines;
    /**
     * Defaults to 0, and a stop is marked only when its sequence equals this value.
     */
    public int selectedSequence;


    public BusInfoListAdapter(int layoutResId, @Nullable List<BusListDeatilBean.DataBean.BusLineDetailBean> data) {
        super(layoutResId, data);
        this.busLines = data;
    }

    @Override
    public void convert(BaseViewHolder holder, BusListDeatilBean.DataBean.BusLineDetailBean item) {


        TextView name = holder.getView(R.id.tvName);

        View line = holder.getView(R.id.viewLine);
        ImageView bus = holder.getView(R.id.ivBus);
        ImageView bus1 = holder.getView(R.id.ivBus1);
        ImageView ivs1 = holder.getView(R.id.ivS1);
        ImageView ivs2 = holder.getView(R.id.ivS2);


        int sequence = item.getSequence();
        String n = item.getName();
        n = sequence + n;
        StringBuffer sb = new StringBuffer();

        // Puts a newline after every character except the last. Example: sequence 3 and name 东站
        // give 3东站, which is shown as 3, 东 and 站 on three lines.
        for (int i = 0; i < n.length(); i++) {
            char charAt = n.charAt(i);
            if (i != n.length() - 1) {
                sb.append(charAt + "\n");
            } else {
                sb.append(charAt);
            }
        }
        if (selectedSequence == item.getSequence()) {
            // On the selected stop, the last row shows bus1 and keeps bus as INVISIBLE. Any other
            // row shows bus and removes bus1 with GONE.
            if (holder.getAdapterPosition() == getData().size() - 1) {
                bus1.setVisibility(View.VISIBLE);
                bus.setVisibility(View.INVISIBLE);
            } else {
                bus.setVisibility(View.VISIBLE);
                bus1.setVisibility(View.GONE);
            }
        } else {
            bus.setVisibility(View.INVISIBLE);
            bus1.setVisibility(View.GONE);
        }

        // Only the last row hides the connector line.
        line.setVisibility(holder.getAdapterPosition() == getData().size() - 1 ? View.GONE : View.VISIBLE);
        name.setText(sb.toString());


        // Sequence 1 gets the ivS1 marker, and every other stop gets ivS2.
        if (sequence == 1) {//起点
            ivs1.setVisibility(View.VISIBLE);
            ivs2.setVisibility(View.GONE);
        } else {
            ivs2.setVisibility(View.VISIBLE);
            ivs1.setVisibility(View.GONE);
        }


    }

    /**
     * Does not notify the adapter, so rows keep the old mark until the caller refreshes them.
     */
    public void setSelectedSequence(int selectedSequence) {
        this.selectedSequence = selectedSequence;
    }
}
