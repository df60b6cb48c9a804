/*
 * Shared Robolectric fixture for the app.ads tests. setUpAds resets the static state those classes
 * keep between tests and builds a resumed activity. The helpers set, idle and reported let a test
 * change settings, run queued main-thread work and read back what was reported.
 */
package app.ads;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.meldelor.admodule.AdModule;

import config.AdConfig;
import loader.AdLoader;
import loader.BannerLoader;
import loader.LoadingAdLoader;
import loader.PageAdLoader;
import report.AdReportType;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Ad SDK stand-in set up with no ad, a resumed activity and app.ads' shared state cleared. */
@RunWith(RobolectricTestRunner.class)
public abstract class AdsTestBase {
    ActivityController<Activity> controller;
    Activity activity;

    @Before
    public void setUpAds() {
        ads.AdManager.init(RuntimeEnvironment.getApplication(), new HashMap<>());
        // Static fields outlive a single test, so each test starts with no index, no timer and no
        // banner shown.
        AdManager.adIndex = -1;
        AdManager.cancelTimer();
        BannerAdManager.bannerShown = false;
        AdConfig.reportedAds.clear();
        AdConfig.reportedEvents.clear();
        // Every loader starts unfilled, and a test turns on fill only for the loader it exercises.
        AdLoader.setFill(false);
        BannerLoader.setFill(false);
        LoadingAdLoader.setFill(false);
        PageAdLoader.setFill(false);
        // setup() takes the activity to the resumed state; tests can move it further through
        // controller.
        controller = Robolectric.buildActivity(Activity.class).setup();
        activity = controller.get();
    }

    static void set(String key, boolean value) {
        // commit writes synchronously, so the next read of the setting sees the new value.
        AdModule.settings().edit().putBoolean(key, value).commit();
    }

    static void set(String key, int value) {
        AdModule.settings().edit().putInt(key, value).commit();
    }

    static void idle() {
        // Runs the tasks queued on the main looper; asynchronous ad callbacks are delivered only
        // here.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static List<AdReportType> reported() {
        // Collects the keys of reportedAds in the order they were reported.
        List<AdReportType> types = new ArrayList<>();
        for (Map.Entry<AdReportType, ?> e : AdConfig.reportedAds) {
            types.add(e.getKey());
        }
        return types;
    }
}
