/*
 * Binds each transit route to a card. The card shows the route's bus lines as tags joined by
 * arrows in a FlowLayout, its duration, a summary of bus distance, walking distance, fare and
 * boarding stop, and the combined distance. Steps without bus lines add no tag. Distances are
 * divided by 1000 and labelled 公里.
 */
package com.zy.gaode.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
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

public class DhAdapter extends BaseQuickAdapter<BusPath, BaseViewHolder> {
    public DhAdapter(int layoutResId, @Nullable List<BusPath> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder holder, BusPath item) {
        FlowLayout flowLayout = holder.getView(R.id.flow_layout);
        TextView tvTime = holder.getView(R.id.tvTime);
        TextView tvDes = holder.getView(R.id.tvWa);
        TextView tvDes2 = holder.getView(R.id.tvAll);

        List<BusStep> busSteps = item.getSteps();
        float distance = item.getBusDistance();
        float walkDistance = item.getWalkDistance();
        float allCost = item.getCost();


        // count is one past the index of the last step that has a bus line. It decides which tags
        // hide their trailing arrow.
        int count = 0;
        // Example: steps walk, bus, walk, bus, walk give count 4, so only the tags from the step
        // at index 3 hide the arrow.
        for (int j = 0; j < busSteps.size(); j++) {
            BusStep busStep = busSteps.get(j);
            if (!busStep.getBusLines().isEmpty()) {
                count = j + 1;
            }
        }
        String firstStopName = "";
        // Clearing first keeps a recycled card from holding the tags of its previous route.
        flowLayout.removeAllViews();
        for (int i = 0; i < busSteps.size(); i++) {
            BusStep busStep = busSteps.get(i);
            List<RouteBusLineItem> busLines = busStep.getBusLines();
            // A step with several lines adds one tag per line, and all of them follow the same
            // arrow rule.
            for (int j = 0; j < busLines.size(); j++) {
                RouteBusLineItem busLine = busLines.get(j);
                BusStationItem busStationItem = busLine.getDepartureBusStation();
                // firstStopName is set from the first bus step's first line only, where the trip
                // boards.
                if (j == 0 && TextUtils.isEmpty(firstStopName)) {
                    firstStopName = busStationItem.getBusStationName();
                }
                StringBuilder name = new StringBuilder(busLine.getBusLineName());
                // Inflating with a null parent means the root layout params of item_bus are not
                // applied, so the FlowLayout's defaults are used.
                View view = LayoutInflater.from(getContext()).inflate(R.layout.item_bus, null, false);
                TextView textView = view.findViewById(R.id.tvName);
                ImageView ivR = view.findViewById(R.id.ivR);
                // Cuts the name at the first ASCII ( only. Example: 1路(东站--西站) is shown as 1路.
                if (name.toString().contains("(")) {
                    int index = name.indexOf("(");
                    name = new StringBuilder(name.substring(0, index));
                }
                textView.setText(name.toString());
                // The lines of the last bus step lose their arrow.
                if (i == count - 1) {
                    ivR.setVisibility(View.GONE);
                } else {
                    ivR.setVisibility(View.VISIBLE);
                }

                flowLayout.addView(view);
            }
        }
        String boarding = firstStopName;
        // Adds the 上车 suffix only when a boarding stop was found. With no bus line, the summary
        // ends in an empty field after the last |.
        if (!TextUtils.isEmpty(firstStopName)) {
            boarding = boarding + "上车";
        }
        // The duration is truncated to int before it is formatted.
        String duration = DurationFormatter.formatDuration((int) item.getDuration());
        tvTime.setText(duration);
        // Float division keeps decimals. Example: a bus distance of 5300 prints as 5.3, and a cost
        // of 2 prints as 2.0元.
        tvDes2.setText(duration + "|" + distance / 1000 + "公里|步行" + walkDistance / 1000 + "公里|" + allCost + "元|" + boarding);
        // The total is bus distance plus walking distance. Example: 5300 + 800 gives 6.1公里.
        tvDes.setText((distance + walkDistance) / 1000 + "公里");

    }
}
