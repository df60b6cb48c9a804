/*
 * Tests the page-ad flow by recording each lifecycle callback in calls and checking the reported
 * ad types and events. show runs one PageAdController to the end by idling the main looper.
 * Settings, the module context and AdConfig.refresh decide how far the flow gets.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import static java.util.Arrays.asList;

import android.os.Looper;
import android.widget.FrameLayout;

import com.meldelor.admodule.AdModule;

import config.AdConfig;
import listener.AdLifecycleListener;
import loader.PageAdLoader;
import report.AdReportType;
import report.EventType;

import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

public class PageAdControllerTest extends AdsTestBase {
    private final List<String> calls = new ArrayList<>();
    private final AdLifecycleListener listener = new AdLifecycleListener() {
        @Override
        public void onShow() {
            calls.add("show");
        }

        @Override
        public void onContinue() {
            calls.add("continue");
        }

        @Override
        public void onFinish() {
            calls.add("finish");
        }
    };

    private void show() {
        new PageAdController().showPageAd(activity, new FrameLayout(activity), listener);
        idle();
    }

    @Test
    public void filledFirstAdContinuesToOneNextAdThenFinishes() {
        PageAdLoader.setFill(true);
        show();
        // A filled first ad continues to exactly one next ad, and that one ends with finish.
        assertEquals(asList("show", "continue", "show", "finish"), calls);
        assertEquals(asList(AdReportType.PAGE_AD, AdReportType.PAGE_NEXT_AD), reported());
        assertEquals(asList(EventType.PAGE_AD_SHOW, EventType.PAGE_NEXT_AD_SHOW), AdConfig.reportedEvents);
    }

    @Test
    public void noAdOrBlockedFinishesAfterTheFirst() {
        show();
        assertEquals(asList("finish"), calls);
        PageAdLoader.setFill(true);
        set("ad_blocked", true);
        show();
        // With fill but ads blocked, the first ad shows and the flow finishes without continue.
        assertEquals(asList("finish", "show", "finish"), calls);
    }

    @Test
    public void closeSwitchOfTheUsersKindEndsBeforeTheNextAd() {
        PageAdLoader.setFill(true);
        set("old_user_page_ad_closed", true);
        show();
        set("new_user", true);
        show();
        // old_user_page_ad_closed stops an old user right after continue. Once new_user is set,
        // that switch no longer applies and the full sequence runs.
        assertEquals(asList("show", "continue", "finish", "show", "continue", "show", "finish"), calls);
    }

    @Test
    public void anUninitializedModuleOrPageAdsOffFinishAtOnce() {
        set("page_ad_enabled", false);
        show();
        assertEquals(asList("finish"), calls);
        // A null module context finishes at once, just as switching page ads off does.
        AdModule.context = null;
        show();
        assertEquals(asList("finish", "finish"), calls);
    }

    @Test
    public void disabledWithPageAdClosedFinishesAfterADelay() {
        set("ad_enabled", false);
        set("page_ad_closed", true);
        AdConfig.refresh();
        show();
        // Nothing is called synchronously; finish comes only after 100 ms of looper time.
        assertEquals(0, calls.size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(asList("finish"), calls);
    }
}
