/*
 * Binds each JDbean.DataBean to a card with a title, an HTML-formatted subtitle and a background
 * chosen by position from eight drawables. Taps on ivG go to a listener set from outside, which
 * receives that view and the row's position.
 */
package com.zy.gaode.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zy.gaode.R;
import com.zy.gaode.bean.JDbean;

import java.util.List;

public class JdAdapter extends BaseQuickAdapter<JDbean.DataBean, BaseViewHolder> {
    public JdAdapter(int layoutResId, @Nullable List<JDbean.DataBean> data) {
        super(layoutResId, data);
    }

    /**
     * Null until set. It is read at tap time, so it also covers rows that were bound earlier.
     */
    public JdItemClickListener itemViewClickListener;

    @Override
    public void convert(BaseViewHolder holder, JDbean.DataBean item) {
        TextView tvTitle = holder.getView(R.id.tvTitle);
        TextView tvSubTitle = holder.getView(R.id.tvSubTitle);
        ImageView ivBg = holder.getView(R.id.ivBg);
        ImageView ivG = holder.getView(R.id.ivG);

        // An empty name leaves the previous title on a recycled row, while empty content clears
        // the subtitle.
        if (!TextUtils.isEmpty(item.getName())) {
            tvTitle.setText(item.getName());
        }
        if (!TextUtils.isEmpty(item.getContent())) {
            // Html.fromHtml turns tags in the content into styled text instead of showing them
            // literally.
            tvSubTitle.setText(Html.fromHtml(item.getContent()));
        } else {
            tvSubTitle.setText("");
        }

        // Cycles from 1 to 8 by position. Example: position 0 gives icon_jd1, 7 gives icon_jd8,
        // and 8 wraps back to icon_jd1. getIdentifier returns 0 when no drawable has that name.
        int imageNumber = holder.getAdapterPosition() % 8 + 1;
        String imgName = "icon_jd" + imageNumber;
        int resId = getContext().getResources().getIdentifier(imgName, "drawable", getContext().getPackageName());

        ivBg.setImageResource(resId);
        // The position is read at tap time, so it reflects the row's current place.
        ivG.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemViewClickListener != null) {
                    itemViewClickListener.onItemClick(ivG, holder.getAdapterPosition());
                }
            }
        });

    }

    public void setOnItemViewClickListener(JdItemClickListener clickListener) {
        this.itemViewClickListener = clickListener;
    }

    public interface JdItemClickListener {
        void onItemClick(View view, int position);
    }
}
