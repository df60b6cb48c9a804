/*
 * Exercises the spots tab of HomeActivity, reached through its third tab button, against a test
 * AppServer. One test follows the list into a spot's detail and, from both the detail's and a
 * row's map button, through the location permission to the route screen. The other checks that a
 * tap inside the click guard interval, a denied permission and disabled location providers each
 * open nothing. setUp resets static singletons and the click guard so no state carries across
 * tests, and waits until spots have loaded.
 */
package com.zy.gaode.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.zy.gaode.AppTestSupport;
import com.zy.gaode.R;
import com.zy.gaode.page.HomeActivity;
import com.zy.gaode.page.JdDeatilInfoActivity;
import com.zy.gaode.page.SearchResultActivity1;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import app.common.ClickGuard;
import app.common.LocationHelper;
import app.common.PreferenceHelper;
import appserver.AppServer;

@RunWith(RobolectricTestRunner.class)
public class JDFragmentTest {
    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    private static final int[] GRANTED = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED};
    /**
     * Fine denied, coarse granted; the first test shows this is enough to reach the route screen.
     */
    private static final int[] COARSE_ONLY = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED};
    /**
     * Toast expected both when permission is denied and when the providers are off.
     */
    private static final String NO_LOCATION = "请开启定位服务或者检查权限";

    private AppServer server;
    private ActivityController<HomeActivity> controller;
    private HomeActivity home;
    private JDFragment jd;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        PreferenceHelper.instance = null;
        // Clears the static client so each test's location flow starts without a client from an
        // earlier test.
        LocationHelper.locationClient = null;
        // Moves the recorded last click back one interval so the test's first tap is accepted by
        // the guard.
        ClickGuard.lastClickTime = -ClickGuard.MIN_INTERVAL;
        ads.AdManager.onPolicyAgreed();
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        home = controller.get();
        // The third tab selects pager page 2; the fragment is then read from the manager at that
        // same index.
        home.binding.linearTab3.performClick();
        assertEquals(2, home.binding.viewPager.getCurrentItem());
        jd = (JDFragment) home.getSupportFragmentManager().getFragments().get(2);
        assertTrue(AppTestSupport.idleUntil(() -> !jd.adapter.getData().isEmpty(), 10000));
    }

    @After
    public void tearDown() throws Exception {
        // The activity is destroyed before the server goes down.
        controller.close();
        server.stop();
    }

    /** Lets the click guard's second pass, as a user's pause would. */
    private static void pause() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ClickGuard.MIN_INTERVAL));
    }

    /** The next screen the activity opened, past the system's permission requests. */
    private static Intent nextScreen(Activity activity) {
        Intent intent;
        // Permission requests show up as started intents with no component and are skipped.
        // Returns null when no screen was started, which the negative checks assert.
        do intent = shadowOf(activity).getNextStartedActivity(); while (intent != null && intent.getComponent() == null);
        return intent;
    }

    @Test
    public void spotsNearTheCityOpenTheirDetailAndRoutesFromTheUser() {
        // Expected names come from the server's own answer for the default city point, so the list
        // must match in content and order.
        List<String> spots = server.scenicSpots(new double[]{30.25258003, 120.1650798}).getJSONArray("data").stream()
                .map(o -> ((com.alibaba.fastjson.JSONObject) o).getString("name")).collect(Collectors.toList());
        assertEquals("杭州", jd.binding.tvCity.getText().toString());
        assertEquals(spots, jd.adapter.getData().stream().map(b -> b.getName()).collect(Collectors.toList()));

        // A row opens the spot's detail: its title and its HTML text rendered.
        jd.binding.recyCler.getChildAt(1).performClick();
        Intent detail = nextScreen(home);
        assertEquals(JdDeatilInfoActivity.class.getName(), detail.getComponent().getClassName());
        try (ActivityController<JdDeatilInfoActivity> dc = Robolectric.buildActivity(JdDeatilInfoActivity.class, detail).setup()) {
            JdDeatilInfoActivity page = dc.get();
            assertEquals("西湖", page.binding.tvTitle.getText().toString());
            assertEquals("西湖位于杭州市西部，三面环山，湖中有白堤、苏堤、三潭印月等名胜。", page.binding.tvContent.getText().toString().trim());

            // Its map button asks for location; approximate location granted, the route screen opens for the spot.
            pause();
            page.binding.ivG.performClick();
            // 1000 is the request code used for location; the test replays the permission result
            // with it.
            assertEquals(1000, shadowOf(page).getLastRequestedPermission().requestCode);
            // The shadow's granted state is made to match the result array: coarse only.
            shadowOf(page.getApplication()).grantPermissions(LOCATION[1]);
            page.onRequestPermissionsResult(1000, LOCATION, COARSE_ONLY);
            // The route takes the spot's title and point, not the user's position.
            assertRoute(nextScreen(page), "西湖", 30.259, 120.148);
        }

        // A row's route button asks for location, locates the user (saved as the city) and opens the route.
        pause();
        jd.binding.recyCler.getChildAt(0).findViewById(R.id.ivG).performClick();
        assertEquals(1000, shadowOf(home).getLastRequestedPermission().requestCode);
        // The fix is in 上海, far from the spot, so the saved city name proves the fix was stored.
        AppTestSupport.locateAt(31.2304, 121.4737);
        home.onRequestPermissionsResult(1000, LOCATION, COARSE_ONLY);
        // The location result is handled through the main looper, which must run before the
        // started screen is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertRoute(nextScreen(home), "河坊街", 30.2418, 120.1687);
        assertEquals("上海", PreferenceHelper.getInstance().getCityList("city").get(0).getCityName());
    }

    /**
     * The 1e-9 tolerance means the route must carry the spot's exact coordinates.
     */
    private static void assertRoute(Intent route, String title, double latitude, double longitude) {
        assertEquals(SearchResultActivity1.class.getName(), route.getComponent().getClassName());
        assertEquals(title, route.getStringExtra("title"));
        LatLonPoint point = route.getParcelableExtra("bean");
        assertEquals(latitude, point.getLatitude(), 1e-9);
        assertEquals(longitude, point.getLongitude(), 1e-9);
    }

    @Test
    public void quickSecondTapDeniedPermissionAndLocationOffOpenNothing() {
        jd.binding.recyCler.getChildAt(0).performClick();
        Intent detail = nextScreen(home);
        // No pause since the first tap, so the click guard drops this one.
        jd.binding.recyCler.getChildAt(1).performClick();
        assertNull(nextScreen(home));

        try (ActivityController<JdDeatilInfoActivity> dc = Robolectric.buildActivity(JdDeatilInfoActivity.class, detail).setup()) {
            pause();
            dc.get().binding.ivG.performClick();
            // Both permissions denied: no route, only the toast.
            dc.get().onRequestPermissionsResult(1000, LOCATION, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
            assertNull(nextScreen(dc.get()));
            assertEquals(NO_LOCATION, ShadowToast.getTextOfLatestToast());
        }

        // Permission granted but both location providers off: the toast, no fix taken, no route.
        ShadowToast.reset();
        pause();
        jd.binding.recyCler.getChildAt(0).findViewById(R.id.ivG).performClick();
        LocationManager manager = home.getSystemService(LocationManager.class);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        shadowOf(home.getApplication()).grantPermissions(LOCATION);
        home.onRequestPermissionsResult(1000, LOCATION, GRANTED);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(nextScreen(home));
        assertEquals(NO_LOCATION, ShadowToast.getTextOfLatestToast());
        // An empty city list shows no fix was saved.
        assertTrue(PreferenceHelper.getInstance().getCityList("city").isEmpty());
    }
}
