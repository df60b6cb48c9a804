/*
 * Builds bus route plans by writing raw parcels and reading them back through the library's
 * creators. It then binds those plans to SearchResultAdapter and DhAdapter in a vertical
 * RecyclerView. Both row layouts show one tag per bus line, cut at the first "(", with an arrow
 * after every bus step but the last. Both also show a summary of duration, bus distance, walking
 * distance, fare and the boarding stop. The plan detail also shows the duration alone and the bus
 * and walking distances added together.
 */
package com.zy.gaode.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.busline.BusStationItem;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusStep;
import com.amap.api.services.route.RouteBusLineItem;
import com.zy.gaode.R;
import com.zy.gaode.view.FlowLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.function.Consumer;

/** Plans as the route search hands them over (parcelled), shown in the routes list and the plan detail. */
@RunWith(RobolectricTestRunner.class)
public class RoutePlanAdaptersTest {

    /**
     * The parcel is filled through write, then rewound to position 0 so the creator reads it from
     * the start.
     */
    static <T> T unparcel(Parcelable.Creator<T> creator, Consumer<Parcel> write) {
        Parcel parcel = Parcel.obtain();
        write.accept(parcel);
        parcel.setDataPosition(0);
        return creator.createFromParcel(parcel);
    }

    /**
     * The first station written is the one later shown as the boarding stop.
     */
    static RouteBusLineItem line(String name, String boarding) {
        return unparcel(RouteBusLineItem.CREATOR, p -> {
            p.writeString(name);
            new BusStationItem(boarding, new LatLonPoint(30.25, 120.16)).writeToParcel(p, 0);
            new BusStationItem("终点", new LatLonPoint(30.26, 120.17)).writeToParcel(p, 0);
        });
    }

    /**
     * With no lines the step stands for a walk and adds no tags.
     */
    static BusStep step(RouteBusLineItem... lines) {
        return unparcel(BusStep.CREATOR, p -> {
            p.writeFloat(100);
            p.writeTypedList(List.of(lines));
        });
    }

    /** Two bus steps (two lines, a walk, then one line) and a last walk: 5430 s, 2350 m by bus, 650 m on foot, 4 元. */
    static BusPath twoStepPlan() {
        BusStep first = step(line("12路(甲-乙)", "甲站"), line("K1路", "丙站"));
        return unparcel(BusPath.CREATOR, p -> {
            // Duration 5430 s, shown as 1小时30分钟 (3600 s plus 1830 s, with the 30 leftover seconds
            // dropped).
            p.writeLong(5430);
            // Order is two lines, a walk, one line, a walk; only 甲站, the first line's boarding
            // stop, shows as where the trip boards.
            p.writeTypedList(List.of(first, step(), step(line("(环线)", "乙站")), step()));
            // These three floats are the bus metres, fare and walking metres: 2350 m shows as
            // 2.35公里, 4 as 4.0元, 650 m as 0.65公里.
            p.writeFloat(2350);
            p.writeFloat(4);
            p.writeFloat(650);
        });
    }

    /**
     * The recycler must sit in a live activity and the looper must idle before any row is laid out
     * and bound.
     */
    static RecyclerView show(RecyclerView.Adapter<?> adapter, int orientation) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView recycler = new RecyclerView(activity);
        recycler.setLayoutManager(new LinearLayoutManager(activity, orientation, false));
        recycler.setAdapter(adapter);
        activity.setContentView(recycler);
        shadowOf(Looper.getMainLooper()).idle();
        return recycler;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static void assertTags(View row) {
        FlowLayout tags = row.findViewById(R.id.flow_layout);
        assertEquals(3, tags.getChildCount());
        // "12路(甲-乙)" is cut at "(", leaving 12路; "(环线)" starts with "(" and so leaves an empty
        // name.
        assertEquals("12路", text(tags.getChildAt(0), R.id.tvName));
        assertEquals("K1路", text(tags.getChildAt(1), R.id.tvName));
        assertEquals("", text(tags.getChildAt(2), R.id.tvName));
        // Only the last bus step's tags lose the arrow.
        assertEquals(View.VISIBLE, tags.getChildAt(1).findViewById(R.id.ivR).getVisibility());
        assertEquals(View.GONE, tags.getChildAt(2).findViewById(R.id.ivR).getVisibility());
    }

    @Test
    public void routesListCutsLineNamesAndNamesWhereTheTripBoardsInKm() {
        // A plan with only a walk step: 59 s gives 0分钟, 300 m gives 0.3公里, and there is no
        // boarding stop, so the text ends with "|".
        BusPath walkOnly = unparcel(BusPath.CREATOR, p -> {
            p.writeLong(59);
            p.writeTypedList(List.of(step()));
            p.writeFloat(0);
            p.writeFloat(0);
            p.writeFloat(300);
        });
        SearchResultAdapter adapter = new SearchResultAdapter(R.layout.item_search_result1, List.of(twoStepPlan(), walkOnly));
        RecyclerView recycler = show(adapter, RecyclerView.VERTICAL);
        View row = recycler.findViewHolderForAdapterPosition(0).itemView;
        assertTags(row);
        assertEquals("1小时30分钟|2.35公里|步行0.65公里|4.0元|甲站上车", text(row, R.id.tvTime));
        assertEquals("0分钟|0.0公里|步行0.3公里|0.0元|", text(recycler.findViewHolderForAdapterPosition(1).itemView, R.id.tvTime));
    }

    @Test
    public void planDetailSplitsTheDurationAndAddsBusAndWalkingKm() {
        DhAdapter adapter = new DhAdapter(R.layout.item_dh, List.of(twoStepPlan()));
        View row = show(adapter, RecyclerView.VERTICAL).findViewHolderForAdapterPosition(0).itemView;
        assertTags(row);
        assertEquals("1小时30分钟", text(row, R.id.tvTime));
        assertEquals("1小时30分钟|2.35公里|步行0.65公里|4.0元|甲站上车", text(row, R.id.tvAll));
        // Bus and walking distances added: 2.35 + 0.65 = 3.0公里.
        assertEquals("3.0公里", text(row, R.id.tvWa));
    }
}
