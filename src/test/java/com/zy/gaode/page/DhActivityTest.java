/*
 * Drives the route search to three plans, clicks the second, and starts DhActivity with the intent
 * that click produced, so the details screen is checked against the same data the route list
 * showed. The row helper idles the main looper before reading a view holder;
 * SearchResultActivity1Test reuses it. setUp clears the preference and location singletons so a
 * saved city or client from an earlier test does not leak in.
 */
package com.zy.gaode.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zy.gaode.AppTestSupport;
import com.zy.gaode.R;
import com.zy.gaode.view.FlowLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.common.LocationHelper;
import app.common.PreferenceHelper;

@RunWith(RobolectricTestRunner.class)
public class DhActivityTest {

    @Before
    public void setUp() {
        // Static fields outlive a single test in the same JVM, so they are cleared before each
        // run.
        PreferenceHelper.instance = null;
        LocationHelper.locationClient = null;
    }

    /**
     * findViewHolderForAdapterPosition returns null for a position that has not been laid out yet,
     * so pending layout is run first; without the idle the call below would throw a
     * NullPointerException.
     */
    static View row(RecyclerView recycler, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void aChosenPlanShowsItsLinesTimesDistancesFareAndBoardingStopBesideTheOthers() {
        SearchResultActivity1 routes = SearchResultActivity1Test.routesTo(30.259, 120.148, "西湖风景名胜区", true);
        assertTrue(AppTestSupport.idleUntil(() -> routes.adapter.getData().size() == 3, 5000));
        // Row 1 is the second plan; the intent it starts carries index 1, as
        // SearchResultActivity1Test checks.
        row(routes.binding.recyCler, 1).performClick();
        Intent intent = shadowOf(routes).getNextStartedActivity();

        DhActivity dh = Robolectric.buildActivity(DhActivity.class, intent).setup().get();
        assertEquals("乘车方案", dh.binding.tvName.getText().toString());
        assertEquals("共3个方案", dh.binding.tvD.getText().toString());
        View chosen = row(dh.binding.recyCler, 1);
        // The details list opens scrolled so the chosen plan, not the first one, is at the top.
        assertEquals(1, ((LinearLayoutManager) dh.binding.recyCler.getLayoutManager()).findFirstVisibleItemPosition());
        assertEquals("33分钟", ((TextView) chosen.findViewById(R.id.tvTime)).getText().toString());
        String all = ((TextView) chosen.findViewById(R.id.tvAll)).getText().toString();
        // The distances allow any further digits after 1.85 and 1.57, so the check does not depend
        // on how many decimals the screen prints.
        assertTrue(all, all.matches("33分钟\\|1\\.85\\d*公里\\|步行1\\.57\\d*公里\\|2\\.0元\\|武林广场上车"));
        // 3.42 is the two distances in tvAll added together: 1.85 + 1.57.
        assertTrue(((TextView) chosen.findViewById(R.id.tvWa)).getText().toString().matches("3\\.42\\d*公里"));
        FlowLayout lines = chosen.findViewById(R.id.flow_layout);
        assertEquals(1, lines.getChildCount());
        // The chip shows the short name: the route list's line is "4路(杭州东站-河坊街)", and only the
        // part before the bracket is shown here.
        assertEquals("4路", ((TextView) lines.getChildAt(0).findViewById(R.id.tvName)).getText().toString());

        // The others: scrolling back reaches the first plan.
        dh.binding.recyCler.scrollToPosition(0);
        // Scrolling only requests a layout, so row() idles the looper before position 0 can be
        // read.
        View first = row(dh.binding.recyCler, 0);
        assertEquals("7路", ((TextView) ((FlowLayout) first.findViewById(R.id.flow_layout)).getChildAt(0).findViewById(R.id.tvName)).getText().toString());
        assertEquals(3, dh.adapter.getItemCount());
        // Start and end of the search on the map.
        assertEquals("起点", ((TextView) dh.binding.mapView.getChildAt(0)).getText().toString());
        assertEquals("终点", ((TextView) dh.binding.mapView.getChildAt(1)).getText().toString());
    }
}
