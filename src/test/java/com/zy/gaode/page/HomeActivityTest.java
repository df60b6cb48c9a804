/*
 * Tests the four-tab home screen against a local AppServer started for each test. The first test
 * checks that a tab change moves the pager, recolours the labels, swaps the icons and advances a
 * shared ad index by one, modulo 3, only when the tab actually changes; it then checks that a
 * scenic spot's route button asks for location and that granting it starts location and saves the
 * city. The second test checks that a return from the background starts the splash, whose way home
 * reaches the same screen as a new intent that loads a "home_page" ad. setUp and tearDown reset
 * the static state the tests share.
 */
package com.zy.gaode.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zy.gaode.AppTestSupport;
import com.zy.gaode.R;
import com.zy.gaode.base.BaseApplication;
import com.zy.gaode.databinding.ActivityHomeBinding;
import com.zy.gaode.fragment.JDFragment;
import com.zy.gaode.fragment.ZdFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import app.common.ClickGuard;
import app.common.LocationHelper;
import app.common.PreferenceHelper;
import appserver.AppServer;
import config.AdConfig;
import loader.AdLoader;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    private AppServer server;

    @Before
    public void setUp() throws Exception {
        // The server is stopped again in tearDown.
        server = AppTestSupport.startServer();
        // Stores policy_agreed in Prefs, so checkPrivacy reports that no policy dialog is needed.
        ads.AdManager.onPolicyAgreed();
        // -1 marks no ad shown yet, so the first tab change's ad is seen as a value of 0 or more.
        app.ads.AdManager.adIndex = -1;
        // Puts the guard's last click a full interval back, so its state from an earlier test does
        // not carry over.
        ClickGuard.lastClickTime = -ClickGuard.MIN_INTERVAL;
        LocationHelper.locationClient = null;
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        // The splash flag and the ad fill are static, and the second test turns both on.
        ads.AdManager.setShowSplash(false);
        AdLoader.setFill(false);
    }

    /**
     * icons must hold four resource ids, one per tab in order. The selected tab gets colour_4C71FF
     * and the others colour_C0C8D1.
     */
    private static void assertTab(HomeActivity home, int tab, int... icons) {
        ActivityHomeBinding b = home.binding;
        TextView[] texts = {b.tvTab1, b.tvTab2, b.tvTab3, b.tvTab4};
        ImageView[] views = {b.ivTab1, b.ivTab2, b.ivTab3, b.ivTab4};
        assertEquals(tab, b.viewPager.getCurrentItem());
        for (int i = 0; i < 4; i++) {
            int colour = i == tab ? R.color.color_4C71FF : R.color.color_C0C8D1;
            assertEquals(ContextCompat.getColor(home, colour), texts[i].getCurrentTextColor());
            // The icon is read from the view's background drawable, so it must be set as a
            // background and not as the image source.
            assertEquals(icons[i], shadowOf(views[i].getBackground()).getCreatedFromResId());
        }
    }

    @Test
    public void tabsSwitchWithAnAdAndTheGrantedAnswerStartsLocation() {
        try (ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup()) {
            HomeActivity home = controller.get();
            home.binding.linearTab2.performClick();
            assertTab(home, 1, R.drawable.icon_tab11, R.drawable.icon_tab2, R.drawable.icon_tab33, R.drawable.icon_tab44);
            int ad = app.ads.AdManager.adIndex;
            assertTrue(ad >= 0);
            home.binding.linearTab2.performClick();
            // Clicking the tab that is already selected leaves the ad index as it was.
            assertEquals(ad, app.ads.AdManager.adIndex);
            home.binding.linearTab3.performClick();
            assertTab(home, 2, R.drawable.icon_tab11, R.drawable.icon_tab22, R.drawable.icon_tab3, R.drawable.icon_tab44);
            // Example: if the first change set the index to 2, this change gives (2 + 1) % 3 = 0.
            assertEquals((ad + 1) % 3, app.ads.AdManager.adIndex);

            // A scenic spot's route button asks for location while neither permission is held.
            JDFragment jd = (JDFragment) home.getSupportFragmentManager().getFragments().get(2);
            assertTrue(AppTestSupport.idleUntil(() -> jd.binding.recyCler.getChildCount() > 0, 10000));
            jd.binding.recyCler.getChildAt(0).findViewById(R.id.ivG).performClick();
            assertEquals(View.VISIBLE, home.binding.layerPermission.getVisibility());
            // 1000 is the request code that the callback below must echo.
            assertEquals(1000, shadowOf(home).getLastRequestedPermission().requestCode);

            String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
            // Robolectric does not answer permission requests itself, so the permissions are
            // granted first and the callback is invoked by hand.
            shadowOf(home.getApplication()).grantPermissions(perms);
            // Fixes the device in Shanghai; the city saved below is expected to come from this
            // fix.
            AppTestSupport.locateAt(31.2304, 121.4737);
            home.onRequestPermissionsResult(1000, perms, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
            assertEquals(View.GONE, home.binding.layerPermission.getVisibility());
            ZdFragment zd = (ZdFragment) home.getSupportFragmentManager().getFragments().get(1);
            assertNotNull(zd.locationClient);
            // The scenic-spot tab's locate saves the located city.
            assertTrue(AppTestSupport.idleUntil(() -> !PreferenceHelper.getInstance().getCityList("city").isEmpty(), 2000));
            assertEquals("上海", PreferenceHelper.getInstance().getCityList("city").get(0).getCityName());
        }
    }

    @Test
    public void aReturnFromTheBackgroundShowsTheSplashWhichHandsTheSameHomeAChainedAd() throws Exception {
        // Both are static, so they are reset so that setting up the activity counts one foreground
        // activity from zero.
        BaseApplication.activityCount = 0;
        BaseApplication.background = false;
        try (ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup()) {
            HomeActivity home = controller.get();
            shadowOf(home).clearNextStartedActivities();
            // With the splash flag off, going to the background and back starts nothing.
            controller.pause().stop().restart();
            assertNull(shadowOf(home).getNextStartedActivity());

            // The stub's shouldShowSplash returns this flag.
            ads.AdManager.setShowSplash(true);
            controller.pause().stop();
            // The only activity has stopped, so the app counts as in the background.
            assertTrue(BaseApplication.background);
            controller.restart();
            Intent awake = shadowOf(home).getNextStartedActivity();
            assertEquals(SplashActivity.class.getName(), awake.getComponent().getClassName());
            assertTrue(awake.getBooleanExtra("isFromAwake", false));
            controller.pause().stop();

            // The splash's way home reaches this screen again, as a new intent to a single task.
            ActivityInfo info = home.getPackageManager().getActivityInfo(home.getComponentName(), 0);
            assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, info.launchMode);
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, awake).setup().get();
            // Moves the looper's clock on by seven seconds, so a delayed step away from the splash
            // has run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
            Intent back = shadowOf(splash).getNextStartedActivity();
            assertEquals(HomeActivity.class.getName(), back.getComponent().getClassName());
            // Cleared so that entry 0 can only come from the new intent below.
            AdConfig.reportedAds.clear();
            AdLoader.setFill(true);
            controller.newIntent(back);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("home_page", AdConfig.reportedAds.get(0).getValue().placeId);
        }
    }
}
