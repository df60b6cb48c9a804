/*
 * Tests the stops tab: its map markers, the stop dialog, and how clicks and a location fix requery
 * the server. The markers helper reads marker titles from the map view's children in child order,
 * and these are compared with the server's nearBus answers. One test walks through the
 * default-city markers, a camera move plus tap to a new centre, a marker's dialog and its refresh,
 * then a granted fix. That fix returns the map to the stored city point at the same screen
 * position, and a second stop's dialog keeps its details through a refresh.
 */
package com.zy.gaode.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.zy.gaode.AppTestSupport;
import com.zy.gaode.R;
import com.zy.gaode.page.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import app.common.LocationHelper;
import app.common.PreferenceHelper;
import appserver.AppServer;

@RunWith(RobolectricTestRunner.class)
public class ZdFragmentTest {

    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        PreferenceHelper.instance = null;
        LocationHelper.locationClient = null;
        ads.AdManager.onPolicyAgreed();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    private static List<String> names(JSONArray items) {
        // Names in server order, the order markers and dialog rows are compared in.
        return items.stream().map(o -> ((JSONObject) o).getString("name")).collect(Collectors.toList());
    }

    /** The marker titles the map shows. */
    private static List<String> markers(ZdFragment zd) {
        List<String> titles = new ArrayList<>();
        ViewGroup map = zd.binding.mapView;
        // Every child of the map view is cast to TextView; any other child fails the cast.
        for (int i = 0; i < map.getChildCount(); i++) titles.add(((TextView) map.getChildAt(i)).getText().toString());
        return titles;
    }

    @Test
    public void stopsMapShowsCityStopsOpensLinesOfAMarkerAndRequeriesOnClicksAndFixes() throws Exception {
        try (ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup()) {
            HomeActivity home = controller.get();
            home.binding.linearTab2.performClick();
            assertEquals(1, home.binding.viewPager.getCurrentItem());
            ZdFragment zd = (ZdFragment) home.getSupportFragmentManager().getFragments().get(1);

            // No saved city: the map centres on Hangzhou's default point and shows the stops near it.
            List<String> cityStops = names(server.nearBus(new double[]{30.25258003, 120.1650798}).getJSONArray("data"));
            assertTrue(AppTestSupport.idleUntil(() -> markers(zd).equals(cityStops), 10000));
            assertEquals("杭州", zd.binding.tvCity.getText().toString());
            View nearest = zd.binding.mapView.getChildAt(0);
            // Screen position of the nearest marker, kept to check that the fix later restores the
            // same view.
            float x = nearest.getTranslationX(), y = nearest.getTranslationY();

            // The user drags the map to the east station and taps it: stops around there replace the others.
            zd.aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(30.2909, 120.2126), 17));
            // The requery follows the click on the map, using the camera centre just set as its
            // point.
            zd.binding.mapView.performClick();
            List<String> eastStops = names(server.nearBus(new double[]{30.2909, 120.2126}).getJSONArray("data"));
            // Without distinct answers the wait below could pass with no requery at all.
            assertNotEquals(cityStops, eastStops);
            assertTrue(AppTestSupport.idleUntil(() -> markers(zd).equals(eastStops), 10000));

            // A marker opens the dialog with the lines at that stop; the nearest one is marked.
            zd.binding.mapView.getChildAt(0).performClick();
            assertTrue(AppTestSupport.idleUntil(() -> zd.busDialog != null && zd.busDialog.isShowing()
                    && !zd.busDialog.adapter.getData().isEmpty(), 10000));
            // Expected lines come from the server's busDetail for that id, in server order.
            List<String> lines = names(server.busDetail("1009").getJSONObject("data").getJSONArray("buslines"));
            assertEquals("杭州东站", zd.busDialog.tvName.getText().toString());
            // ivM visible marks the nearest stop, which this first marker is.
            assertEquals(View.VISIBLE, zd.busDialog.ivM.getVisibility());
            assertEquals(lines, zd.busDialog.adapter.getData().stream().map(b -> b.getName()).collect(Collectors.toList()));

            // A row's refresh loads the lines of that stop again: fresh rows with the same lines.
            Object shown = zd.busDialog.adapter.getData().get(0);
            RecyclerView rows = zd.busDialog.findViewById(R.id.recyCler);
            rows.getChildAt(0).findViewById(R.id.ivRe).performClick();
            assertTrue(AppTestSupport.idleUntil(() -> zd.busDialog.adapter.getData().get(0) != shown, 10000));
            assertEquals(lines, zd.busDialog.adapter.getData().stream().map(b -> b.getName()).collect(Collectors.toList()));
            assertTrue(zd.busDialog.isShowing());

            // With permission granted, a fix recentres the map on the stored city point and queries it again.
            shadowOf(home.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
            AppTestSupport.locateAt(30.2909, 120.2126);
            // The granted result with code 1000 starts the location step that takes the fix.
            home.onRequestPermissionsResult(1000, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    new int[]{PackageManager.PERMISSION_GRANTED});
            // The fix is at the east station, yet the city stops return: the map recentres on the
            // stored city point, not on the fix.
            assertTrue(AppTestSupport.idleUntil(() -> markers(zd).equals(cityStops), 10000));
            nearest = zd.binding.mapView.getChildAt(0);
            // Half-pixel tolerance: the same marker at the same screen spot shows the camera is
            // back at the starting view.
            assertEquals(x, nearest.getTranslationX(), 0.5f);
            assertEquals(y, nearest.getTranslationY(), 0.5f);

            // Another stop's dialog keeps that stop's name, distance and mark through a refresh.
            zd.busDialog.dismiss();
            // Second stop near the city point in server order, expected behind marker 1.
            JSONObject second = server.nearBus(new double[]{30.25258003, 120.1650798}).getJSONArray("data").getJSONObject(1);
            zd.binding.mapView.getChildAt(1).performClick();
            assertTrue(AppTestSupport.idleUntil(() -> zd.busDialog.isShowing()
                    && zd.busDialog.tvName.getText().toString().equals(second.getString("name")), 10000));
            Object secondShown = zd.busDialog.adapter.getData().get(0);
            // Reusing rows works only because the same dialog instance is shown again.
            rows.getChildAt(0).findViewById(R.id.ivRe).performClick();
            assertTrue(AppTestSupport.idleUntil(() -> zd.busDialog.adapter.getData().get(0) != secondShown, 10000));
            assertEquals(second.getString("name"), zd.busDialog.tvName.getText().toString());
            assertEquals(second.getString("distance"), zd.busDialog.tvD.getText().toString());
            // Not the nearest stop, so its mark stays hidden after the refresh too.
            assertEquals(View.GONE, zd.busDialog.ivM.getVisibility());
        }
    }
}
