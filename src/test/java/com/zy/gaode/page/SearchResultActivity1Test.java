/*
 * Tests the bus-route list. routesTo opens the screen with a target point and title, fixes the
 * device at 武林广场, and answers permission request 1000 with approximate location either granted or
 * refused. lines lists the first line name of each plan. The test covers routes from the located
 * point, the saved city, the sort tabs, the swap of start and end, opening a plan, and the refused
 * case, which searches from the default point and finds nothing. DhActivityTest reuses routesTo.
 */
package com.zy.gaode.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;


import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusPath;
import com.zy.gaode.AppTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.common.LocationHelper;
import app.common.PreferenceHelper;

@RunWith(RobolectricTestRunner.class)
public class SearchResultActivity1Test {
    /**
     * The order is fine then coarse, and the answer arrays built below line up with it index by
     * index.
     */
    static final String[] PERMS = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    @Before
    public void setUp() {
        PreferenceHelper.instance = null;
        LocationHelper.locationClient = null;
    }

    /**
     * The device stands at 武林广场; the place screen's go button hands on the target point and title;
     * the user grants approximate location, or nothing.
     */
    static SearchResultActivity1 routesTo(double lat, double lon, String title, boolean granted) {
        Context app = RuntimeEnvironment.getApplication();
        // The fix is set before the screen is built, so its location request finds it.
        AppTestSupport.locateAt(30.2722, 120.1637);
        Intent intent = new Intent(app, SearchResultActivity1.class)
                .putExtra("bean", new LatLonPoint(lat, lon)).putExtra("title", title);
        SearchResultActivity1 activity = Robolectric.buildActivity(SearchResultActivity1.class, intent).setup().get();
        int answer = granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        // Only coarse location is ever granted; fine is always reported as denied.
        if (granted) shadowOf(activity.getApplication()).grantPermissions(PERMS[1]);
        activity.onRequestPermissionsResult(1000, PERMS, new int[]{PackageManager.PERMISSION_DENIED, answer});
        return activity;
    }

    /**
     * Takes the first step's first bus line of each plan, so every plan must have at least one
     * step with one line.
     */
    static List<String> lines(SearchResultActivity1 activity) {
        List<String> names = new ArrayList<>();
        for (BusPath path : activity.adapter.getData()) names.add(path.getSteps().get(0).getBusLines().get(0).getBusLineName());
        return names;
    }

    @Test
    public void routesFromTheLocatedOrDefaultPointSortSwapAndOpenAPlan() {
        SearchResultActivity1 activity = routesTo(30.259, 120.148, "西湖风景名胜区", true);
        assertTrue(AppTestSupport.idleUntil(() -> activity.adapter.getData().size() == 3, 5000));
        assertEquals(30.2722, activity.startPoint.getLatitude(), 1e-6);
        // The located point is saved as the only city, with its latitude as a string.
        assertEquals("30.2722", PreferenceHelper.getInstance().getCityList("city").get(0).getLatitude());
        assertEquals(1, PreferenceHelper.getInstance().getCityList("city").size());
        List<String> returned = List.of("7路(城站-灵隐)", "4路(杭州东站-河坊街)", "28路(武林广场-文三路)");
        assertEquals(returned, lines(activity));

        activity.binding.tvResultTab3.performClick();
        assertEquals(List.of("4路(杭州东站-河坊街)", "7路(城站-灵隐)", "28路(武林广场-文三路)"), lines(activity));
        // The selected tab's text turns white.
        assertEquals(activity.getColor(com.zy.gaode.R.color.color_ffffff), activity.binding.tvResultTab3.getCurrentTextColor());
        activity.binding.tvResultTab2.performClick();
        // Tab 2 brings back the order the search returned.
        assertEquals(returned, lines(activity));
        activity.binding.tvResultTab3.performClick();
        activity.binding.tvResultTab4.performClick();
        assertEquals(returned, lines(activity)); // one line each: the stable sort keeps the order
        activity.binding.tvResultTab3.performClick();
        // Tab 1 also keeps the returned order.
        activity.binding.tvResultTab1.performClick();
        assertEquals(returned, lines(activity));

        // Swap: from the target back to the located point, boarding where the last plans alighted.
        activity.binding.ivRe.performClick();
        assertEquals("西湖风景名胜区", activity.binding.tv1.getText().toString());
        assertEquals("我的位置", activity.binding.tvResult.getText().toString());
        // The swap starts a new search; its first plan boarding at 断桥 shows that the results are
        // from it.
        assertTrue(AppTestSupport.idleUntil(() -> "断桥".equals(activity.adapter.getData().get(0).getSteps().get(0).getBusLines().get(0).getDepartureBusStation().getBusStationName()), 5000));
        assertEquals(3, activity.adapter.getData().size());
        // The start is now the former target.
        assertEquals(30.259, activity.startPoint.getLatitude(), 1e-6);

        DhActivityTest.row(activity.binding.recyCler, 1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DhActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("index", -1));
        // After the swap, the end is the located point, so endLa is 30.2722.
        assertEquals(30.2722, next.getDoubleExtra("endLa", 0), 1e-6);

        // Refused: from the default point; nothing serves the airport.
        SearchResultActivity1 refused = routesTo(30.2295, 120.4344, "杭州萧山国际机场", false);
        // The wait's result is not asserted; the toast is checked just below.
        AppTestSupport.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null, 5000);
        // With location refused, the current location falls back to the helper's default point.
        assertEquals(LocationHelper.defaultLatitude, refused.currentLocation.getLatitude(), 1e-9);
        assertEquals("查询无结果", ShadowToast.getTextOfLatestToast());
        assertEquals(0, refused.adapter.getData().size());
    }
}
