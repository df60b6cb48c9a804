/*
 * Tests the two entry points of AdLoadingHelper using the shared fixture. It checks which settings
 * finish at once and which only after the main looper runs, how many loading ads each path
 * reports, and that a destroyed activity gets no callback. done counts calls to the shared
 * listener over the whole test.
 */
package app.ads;

import static org.junit.Assert.assertEquals;

import static java.util.Arrays.asList;

import config.AdConfig;
import listener.AdDoneListener;
import loader.LoadingAdLoader;
import report.AdReportType;

import org.junit.Test;

public class AdLoadingHelperTest extends AdsTestBase {
    private int done;
    private final AdDoneListener onDone = () -> done++;

    /**
     * Each round adds at most 2 to done, one for each entry point.
     */
    private void both() {
        AdLoadingHelper.loadAdWithLoading(activity, "p", onDone);
        AdLoadingHelper.loadAdWithRetry(activity, "p", onDone);
    }

    @Test
    public void blockedDisabledAndNoAdStillReachDone() {
        set("ad_blocked", true);
        both();
        // With ads blocked, both paths finish synchronously, before any idle.
        assertEquals(2, done);
        set("ad_blocked", false);
        set("ad_enabled", false);
        both();
        assertEquals(4, done);
        set("ad_enabled", true);
        both();
        // With ads enabled but no fill, finishing waits for queued work: done stays 4, then
        // reaches 6 after idle, and nothing is reported.
        assertEquals(4, done);
        idle();
        assertEquals(6, done);
        assertEquals(0, AdConfig.reportedAds.size());
    }

    @Test
    public void retryShowsAsManyLoadingAdsAsConfiguredUpToTwo() {
        LoadingAdLoader.setFill(true);
        set("loading_ad_count", 0);
        AdLoadingHelper.loadAdWithRetry(activity, "p", onDone);
        // A count of 0 finishes at once without showing an ad.
        assertEquals(1, done);
        set("loading_ad_count", 1);
        AdLoadingHelper.loadAdWithRetry(activity, "p", onDone);
        idle();
        assertEquals(2, done);
        assertEquals(1, AdConfig.reportedAds.size());
        set("loading_ad_count", 3);
        AdLoadingHelper.loadAdWithRetry(activity, "p", onDone);
        idle();
        // A count of 3 is capped at 2: one earlier report plus two more gives three LOADING_AD
        // entries.
        assertEquals(3, done);
        assertEquals(asList(AdReportType.LOADING_AD, AdReportType.LOADING_AD, AdReportType.LOADING_AD), reported());
        assertEquals("p", AdConfig.reportedAds.get(2).getValue().placeId);
    }

    @Test
    public void loadingShowsOneAdWhateverTheCount() {
        LoadingAdLoader.setFill(true);
        set("loading_ad_count", 2);
        AdLoadingHelper.loadAdWithLoading(activity, "p", onDone);
        idle();
        assertEquals(1, done);
        assertEquals(1, AdConfig.reportedAds.size());
    }

    @Test
    public void destroyedActivityGetsNoDone() {
        controller.pause().stop().destroy();
        both();
        idle();
        // After pause, stop and destroy, neither path calls done, even after idle.
        assertEquals(0, done);
    }
}
