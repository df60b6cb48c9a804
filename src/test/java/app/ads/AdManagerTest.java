/*
 * Tests AdManager's rotating and chained loads and its reload timer through adIndex,
 * countDownTimer and the reported ad types. TYPES maps each index from 0 to 2 to the type reported
 * for it.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import static java.util.Arrays.asList;

import config.AdConfig;
import loader.AdLoader;
import report.AdReportType;

import org.junit.Test;
import org.robolectric.shadows.ShadowCountDownTimer;

public class AdManagerTest extends AdsTestBase {
    private static final AdReportType[] TYPES = {AdReportType.FIRST_AD, AdReportType.SECOND_AD, AdReportType.THIRD_AD};

    @Test
    public void rotatingPicksAtRandomFirstThenCyclesAndReportsByIndex() {
        AdLoader.setFill(true);
        AdManager.loadRotatingAd(activity, "p");
        int first = AdManager.adIndex;
        assertTrue(first >= 0 && first <= 2);
        idle();
        for (int i = 1; i <= 3; i++) {
            AdManager.loadRotatingAd(activity, "p");
            // Each call advances the index by one modulo 3. For example, a first pick of 2 is
            // followed by 0, 1, 2, which report THIRD, FIRST, SECOND, THIRD.
            assertEquals((first + i) % 3, AdManager.adIndex);
            idle();
        }
        assertEquals(asList(TYPES[first], TYPES[(first + 1) % 3], TYPES[(first + 2) % 3], TYPES[first]), reported());
    }

    @Test
    public void chainedShowsTwoConsecutiveAdsOnlyAfterAFilledFirst() {
        AdManager.adIndex = 1;
        AdManager.loadChainedAd(activity, "p");
        idle();
        // An unfilled chained load still advances the index from 1 to 2, but it starts no timer
        // and reports nothing.
        assertEquals(2, AdManager.adIndex);
        assertNull(AdManager.countDownTimer);

        AdLoader.setFill(true);
        AdManager.loadChainedAd(activity, "p");
        idle();
        assertEquals(asList(AdReportType.FIRST_AD, AdReportType.SECOND_AD), reported());
        // From index 2, the filled chain shows index 0 and then 1. So FIRST and then SECOND are
        // reported, and the index ends at 1.
        assertEquals(1, AdManager.adIndex);
        assertNotNull(AdManager.countDownTimer);
    }

    @Test
    public void timerStartsAfterAFilledAdAndReloadsAfterItsInterval() {
        set("timer_interval", 5);
        AdManager.loadRotatingAd(activity, "p");
        idle();
        assertNull(AdManager.countDownTimer);

        AdLoader.setFill(true);
        AdManager.loadRotatingAd(activity, "p");
        idle();
        ShadowCountDownTimer timer = shadowOf(AdManager.countDownTimer);
        // timer_interval is in seconds, so 5 gives a 5000 ms timer.
        assertEquals(5000, timer.getMillisInFuture());
        timer.invokeFinish();
        idle();
        assertEquals(2, reported().size());
        // When the timer finishes, it reloads under the place id "timerAd".
        assertEquals("timerAd", AdConfig.reportedAds.get(1).getValue().placeId);
    }
}
