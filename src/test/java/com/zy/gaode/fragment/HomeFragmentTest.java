/*
 * Drives HomeActivity against a test AppServer started for each test, reading the first three
 * fragments of its manager as the home, stops and spots tabs. One test follows a saved city, then
 * one picked in SearActivity, into every tab's label and data, and checks that a stop row and the
 * search bar start their screens. Another moves the home tab to a new point and checks that reused
 * rows list only their own stop's lines. A third checks that every city in BaseApplication.cities
 * gets weather. Anything that depends on the server is polled with AppTestSupport.idleUntil under
 * a time limit.
 */
package com.zy.gaode.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zy.gaode.AppTestSupport;
import com.zy.gaode.R;
import com.zy.gaode.base.BaseApplication;
import com.zy.gaode.bean.BusBean;
import com.zy.gaode.bean.CityBean;
import com.zy.gaode.page.BusInfoActivity;
import com.zy.gaode.page.HisActivity;
import com.zy.gaode.page.HomeActivity;
import com.zy.gaode.page.SearActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.common.PreferenceHelper;
import appserver.AppServer;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        ads.AdManager.onPolicyAgreed();
        // Dropping the cached helper makes getInstance build a new one, so no city saved through
        // an earlier test's helper is read.
        PreferenceHelper.instance = null;
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    private static CityBean city(String name) {
        // Exact-name lookup; get() throws NoSuchElementException if the name is absent, failing
        // the test at once.
        return BaseApplication.cities.stream().filter(c -> c.getCityName().equals(name)).findFirst().get();
    }

    @Test
    public void savedCityThenPickedCityFeedAllTabsAndAStopAndTheSearchBarOpenTheirScreens() {
        // Saved before the activity is built so the home tab starts on this city.
        PreferenceHelper.getInstance().putCityList("city", Collections.singletonList(city("北京")));
        try (ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup()) {
            HomeActivity activity = controller.get();
            // The casts rely on the manager listing the tab fragments in this order; any other
            // order fails with ClassCastException.
            HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().getFragments().get(0);
            ZdFragment zd = (ZdFragment) activity.getSupportFragmentManager().getFragments().get(1);
            JDFragment jd = (JDFragment) activity.getSupportFragmentManager().getFragments().get(2);
            assertEquals("北京", home.binding.tvCity.getText().toString());
            // Polled for up to 10 s because the weather text appears only after the server answers
            // for the saved city.
            assertTrue(AppTestSupport.idleUntil(() -> home.binding.tvWa.getText().toString().equals("晴2~12℃"), 10000));

            // The city label opens the picker; its choice comes back to the home screen.
            home.binding.tvCity.performClick();
            ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals(SearActivity.class.getName(), picker.intent.getComponent().getClassName());
            // 300 is the request code the picker result is matched to; 200 is the result code
            // SearActivity sets on a pick.
            assertEquals(300, picker.requestCode);
            Intent result;
            try (ActivityController<SearActivity> pick = Robolectric.buildActivity(SearActivity.class, picker.intent).setup()) {
                SearActivity sear = pick.get();
                // The city's index in the adapter's items is its adapter position; that row must
                // be laid out for findViewHolderForAdapterPosition not to return null.
                int hangzhou = sear.cityAdapter.items.indexOf(city("杭州"));
                sear.binding.recyClerView.findViewHolderForAdapterPosition(hangzhou).itemView.performClick();
                assertTrue(sear.isFinishing());
                assertEquals(200, shadowOf(sear).getResultCode());
                result = shadowOf(sear).getResultIntent();
            }
            // Delivers the picker's result back to the home activity; a single pick must update
            // the label on all three tabs.
            shadowOf(activity).receiveResult(picker.intent, 200, result);
            assertEquals("杭州", home.binding.tvCity.getText().toString());
            assertEquals("杭州", zd.binding.tvCity.getText().toString());
            assertEquals("杭州", jd.binding.tvCity.getText().toString());
            // All data for the new city must arrive: weather, stop rows on home, markers on the
            // stops tab, and spots with 西湖 first.
            assertTrue(AppTestSupport.idleUntil(() -> home.binding.tvWa.getText().toString().equals("多云16~23℃")
                    && home.binding.recyHome.getChildCount() > 0 && zd.busMarkers.size() > 0
                    && jd.adapter.getData().size() > 0 && jd.adapter.getData().get(0).getName().equals("西湖"), 10000));

            // A stop opens its lines; the search bar opens the search history.
            home.binding.recyHome.getChildAt(0).performClick();
            // The result is ignored; the wait only lets the click's work run before the started
            // activity is read.
            AppTestSupport.idleUntil(() -> false, 200);
            Intent info = shadowOf(activity).getNextStartedActivity();
            assertEquals(BusInfoActivity.class.getName(), info.getComponent().getClassName());
            assertEquals(home.adapter.getData().get(0).getName(), ((BusBean.DataBean) info.getSerializableExtra("bean")).getName());
            // The stop travels as a serializable bean and its position as index; the -1 default
            // would expose a missing extra.
            assertEquals(0, info.getIntExtra("index", -1));
            home.binding.tvSearch.performClick();
            AppTestSupport.idleUntil(() -> false, 200);
            assertEquals(HisActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void aNewPointListsOnlyTheLinesOfEachStopInReusedRows() {
        try (ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup()) {
            HomeFragment home = (HomeFragment) controller.get().getSupportFragmentManager().getFragments().get(0);
            assertTrue(AppTestSupport.idleUntil(() -> home.binding.recyHome.getChildCount() > 0, 10000));

            // A fix near Lingyin, as the picker's 点击定位 hands it back.
            CityBean fix = new CityBean();
            fix.setCityName("杭州");
            fix.setCityId("1185");
            fix.setLatitude("30.2412");
            fix.setLongitude("120.1005");
            // A fix with coordinates, set directly as the picker would return it, replaces the
            // stops in rows that are already on screen.
            home.setCity(fix);
            ViewGroup rows = home.binding.recyHome;
            // Waiting for 灵隐寺 in the first row ensures the list reflects the new point before tags
            // are compared.
            assertTrue(AppTestSupport.idleUntil(() -> rows.getChildCount() > 0
                    && ((TextView) rows.getChildAt(0).findViewById(R.id.tvName)).getText().toString().equals("灵隐寺"), 10000));
            for (int i = 0; i < rows.getChildCount(); i++) {
                View row = rows.getChildAt(i);
                ViewGroup flow = row.findViewById(R.id.flow_layout);
                List<String> tags = new ArrayList<>();
                for (int t = 0; t < flow.getChildCount(); t++) tags.add(((TextView) flow.getChildAt(t)).getText().toString());
                // Each row's tags must equal its own stop's busstops in order; tags left from the
                // row's earlier stop would break the match. The position comes from the
                // RecyclerView because child index and adapter position need not agree.
                assertEquals(home.adapter.getData().get(home.binding.recyHome.getChildAdapterPosition(row)).getBusstops(), tags);
            }
        }
    }

    @Test
    public void everyCityOfTheListGetsItsWeather() {
        try (ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup()) {
            HomeFragment home = (HomeFragment) controller.get().getSupportFragmentManager().getFragments().get(0);
            assertTrue(AppTestSupport.idleUntil(() -> home.binding.tvWa.getText().length() > 0, 10000));
            for (CityBean city : BaseApplication.cities) {
                // Clearing the text first makes the wait see this city's weather, not the previous
                // one; a city that gets none fails with its name as the message.
                home.binding.tvWa.setText("");
                home.setCity(city);
                assertTrue(city.getCityName(), AppTestSupport.idleUntil(() -> home.binding.tvWa.getText().length() > 0, 5000));
            }
        }
    }
}
