/*
 * Binds one bus route plan per list row by filling a flow layout with a chip for each bus line in
 * the plan and writing a one-line summary under it. Two passes run over the same step list. The
 * first finds the last step that has any bus line. The second inflates the chips, using that index
 * to hide the arrow after the final bus step, and captures the first departure station. The
 * summary then joins duration, bus distance, walking distance, cost and boarding station with "|".
 */
package com.zy.gaode.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.amap.api.services.busline.BusStationItem;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusStep;
import com.amap.api.services.route.RouteBusLineItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zy.gaode.R;
import com.zy.gaode.view.FlowLayout;

import app.common.DurationFormatter;

import java.util.List;

public class SearchResultAdapter extends BaseQuickAdapter<BusPath, BaseViewHolder> {

    @Override
    public void convert(BaseViewHolder helper, BusPath item) {
        FlowLayout flowLayout = helper.getView(R.id.flow_layout);
        TextView tvTime = helper.getView(R.id.tvTime);

        List<BusStep> steps = item.getSteps();
        float distance = item.getBusDistance();
        float walkingDistance = item.getWalkDistance();
        float cost = item.getCost();

        // One past the index of the last step that contains a bus line
        int count = 0;
        // Must run before the chips are built, because each chip's arrow depends on the final bus
        // step. For steps [walk, bus, walk, bus, walk] count ends at 4, so step 3 is last; with no
        // bus steps it stays 0 and no chips are made.
        for (int i = 0; i < steps.size(); i++) {
            List<RouteBusLineItem> routeBusLineItems = steps.get(i).getBusLines();
            if (!routeBusLineItems.isEmpty()) {
                count = i + 1;
            }
        }

        // Rows are recycled, so chips from a previous binding are cleared before adding new ones.
        flowLayout.removeAllViews();
        String startRoot = "";
        for (int i = 0; i < steps.size(); i++) {
            List<RouteBusLineItem> routeBusLineItems = steps.get(i).getBusLines();
            for (int j = 0; j < routeBusLineItems.size(); j++) {
                RouteBusLineItem routeBusLineItem = routeBusLineItems.get(j);
                BusStationItem startStation = routeBusLineItem.getDepartureBusStation();
                // startRoot is filled once; the empty check stops later steps from overwriting the
                // first boarding station.
                if (j == 0 && TextUtils.isEmpty(startRoot)) {
                    // Only the first bus step's first line is read: where the trip boards.
                    startRoot = startStation.getBusStationName();
                }

                String name = routeBusLineItem.getBusLineName();
                View inflate = LayoutInflater.from(getContext()).inflate(R.layout.item_bus, null, false);
                TextView tvName = inflate.findViewById(R.id.tvName);
                ImageView imageView = inflate.findViewById(R.id.ivR);
                if (name.contains("(")) {
                    name = name.substring(0, name.indexOf("("));
                }
                tvName.setText(name);
                // Compares the step index, not the bus line index, so every line of the last bus
                // step hides its arrow.
                if (i == count - 1) {
                    imageView.setVisibility(View.GONE);
                } else {
                    imageView.setVisibility(View.VISIBLE);
                }

                flowLayout.addView(inflate);
            }
        }

        // The suffix is added only when a departure station was found, so a plan with no bus lines
        // ends with an empty last field.
        if (!TextUtils.isEmpty(startRoot)) {
            startRoot += "上车";
        }
        // Duration is cast to int before formatting, and both distances are divided by 1000f, so
        // 2500 prints as 2.5.
        tvTime.setText(DurationFormatter.formatDuration((int) item.getDuration())+"|"+
                distance / 1000f+"公里|步行"+walkingDistance / 1000f+"公里|"+cost+"元|"+startRoot);
    }

    public SearchResultAdapter(int layoutResId, @Nullable List<BusPath> data) {
        super(layoutResId, data);
    }

}
