/*
 * Binds each bus line item to a row with a title, a destination and a time. Taps on the ivRe icon
 * go, with the row's current adapter position, to a listener that is set from outside through
 * setOnItemViewClickListener.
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
import com.zy.gaode.bean.BusDetailBean;

import java.util.List;

/**
 * Renders bus lines. Any field that is empty is shown empty, so a recycled row keeps no text from
 * an earlier item.
 */
public class BusInfoAdapter extends BaseQuickAdapter<BusDetailBean.DataBean.BuslinesBean, BaseViewHolder> {
    /**
     * Stays null until setOnItemViewClickListener is called, and taps are ignored until then. The
     * field is read at tap time, so a listener set after binding still gets clicks from rows
     * already on screen.
     */
    public BusItemClickListener itemViewClickListener;

    public BusInfoAdapter(int layoutResId, @Nullable List<BusDetailBean.DataBean.BuslinesBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder holder, BusDetailBean.DataBean.BuslinesBean item) {

        TextView tv1 = holder.getView(R.id.tvTitle);
        ImageView ivRe = holder.getView(R.id.ivRe);
        TextView tv2 = holder.getView(R.id.tvSubTitle);
        TextView tvType = holder.getView(R.id.tvType);


        if (!TextUtils.isEmpty(item.getName())) {
            tv1.setText(item.getName());
        } else {
            tv1.setText("");
        }

        if (!TextUtils.isEmpty(item.getEnd_stop())) {
            // Prefixes the end stop with 开往 and a space, so an end stop of X is shown as 开往 X.
            tv2.setText("开往 " + item.getEnd_stop());
        } else {
            tv2.setText("");
        }
        if (!TextUtils.isEmpty(item.getTime())) {
            tvType.setText(item.getTime());
        } else {
            tvType.setText("");
        }

        // Each bind attaches a new listener that replaces the one from the row's earlier item. The
        // position is read at click time, so it follows later inserts and moves, and RecyclerView
        // reports -1 if the row is no longer bound.
        ivRe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemViewClickListener != null) {
                    itemViewClickListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });

    }

    public void setOnItemViewClickListener(BusInfoAdapter.BusItemClickListener clickListener) {
        this.itemViewClickListener = clickListener;
    }

    /**
     * Receives the adapter position of the row whose icon was tapped.
     */
    public interface BusItemClickListener {
        void onItemClick(int position);
    }
}
