/*
 * Binds each PoiItem from a place search to a row, putting getTitle in tvTitle and getSnippet in
 * tvSubTitle. The class adds no click handling of its own.
 */
package com.zy.gaode.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zy.gaode.R;

import java.util.List;

/**
 * Shows a place result. An empty title leaves the previous text on recycled rows; an empty address
 * is shown empty.
 */
public class SearchAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> {
    public SearchAdapter(int layoutResId, @Nullable List<PoiItem> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder holder, PoiItem item) {
        TextView tvTitle = holder.getView(R.id.tvTitle);
        TextView tvSubTitle = holder.getView(R.id.tvSubTitle);
        if (!TextUtils.isEmpty(item.getTitle())) {
            tvTitle.setText(item.getTitle());
        }
        if (!TextUtils.isEmpty(item.getSnippet())) {
            tvSubTitle.setText(item.getSnippet());
        } else {
            tvSubTitle.setText("");
        }
    }
}
