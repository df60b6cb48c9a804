/*
 * Checks that blocking ads still lets one banner through, and that another banner is shown only
 * after ads are unblocked.
 */
package app.ads;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;

import loader.BannerLoader;

import org.junit.Test;

public class BannerAdManagerTest extends AdsTestBase {

    @Test
    public void blockedStillShowsOneBanner() {
        set("ad_blocked", true);
        BannerLoader.setFill(true);
        FrameLayout container = new FrameLayout(activity);
        BannerAdManager.showBannerAd(activity, container, "p");
        idle();
        BannerAdManager.showBannerAd(activity, container, "p");
        idle();
        // The second call while blocked reports nothing, so only one banner is counted.
        assertEquals(1, reported().size());
        set("ad_blocked", false);
        BannerAdManager.showBannerAd(activity, container, "p");
        idle();
        assertEquals(2, reported().size());
    }
}
