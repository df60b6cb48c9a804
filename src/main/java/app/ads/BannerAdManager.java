package app.ads;

import android.app.Activity;
import android.widget.FrameLayout;

import callback.AdCallback;

import com.meldelor.admodule.AdModule;
import com.meldelor.admodule.bean.AdReportInfo;

import config.AdConfig;
import loader.BannerLoader;
import policy.AdPolicy;
import report.AdReportType;

/**
 * Banner 广告管理类。
 *
 * <p>功能：
 * <ul>
 *   <li>管理 Banner 广告加载</li>
 *   <li>记录 Banner 广告是否已展示</li>
 * </ul>
 */
public class BannerAdManager {
    /** Banner 广告是否已展示 */
    public static boolean bannerShown = false;

    /**
     * 显示 Banner 广告。
     *
     * @param activity 当前 Activity
     * @param adView   广告容器
     * @param placeId  场景标识，用于统计上报
     */
     public static void showBannerAd(Activity activity, FrameLayout adView, final String placeId) {
         AdConfig.refresh();
         if (!AdModule.isInitialized()) {
             return;
         }
         // When blocked, one banner may still show until a show has been recorded, since both
         // conditions must hold to return.
         if (AdPolicy.isAdBlocked() && bannerShown) {
             return;
         }
         BannerLoader.show(activity, adView, new AdCallback() {
             @Override
             public void onShow(String instanceId) {
                 // Set on every show and never reset in this class, so after the first show the
                 // block policy applies from then on.
                 setBannerShown(true);
                 AdConfig.reportAd(AdReportType.BANNER_AD, new AdReportInfo(instanceId, placeId));
             }
         });

    }

    /**
     * 显示 Banner 广告。
     *
     * @param activity 当前 Activity
     * @param adView   广告容器
     * @param placeId  场景标识，用于统计上报
     * @param callback 广告回调
     */
    public static void showBannerAdWithCallback(Activity activity, FrameLayout adView, final String placeId,final AdCallback callback) {
        AdConfig.refresh();
        // Returns without calling the callback, so a caller waiting on it gets no result if the
        // module is not initialized or the banner is blocked.
        if (!AdModule.isInitialized()) {
            return;
        }
        if (AdPolicy.isAdBlocked() && bannerShown) {
            return;
        }
        BannerLoader.show(activity, adView, new AdCallback() {
            @Override
            public void onResult(boolean isSuccess) {
                if(callback != null) {
                    callback.onResult(isSuccess);
                }
            }

            @Override
            public void onShow(String instanceId) {
                // The caller's onShow runs before the shown flag and the report are updated.
                if(callback != null) {
                    callback.onShow(instanceId);
                }
                setBannerShown(true);
                AdConfig.reportAd(AdReportType.BANNER_AD, new AdReportInfo(instanceId, placeId));
            }
        });
    }

    /**
     * 设置 Banner 广告展示状态。
     *
     * @param shown 是否已展示
     * @return 设置后的值
     */
    public static boolean setBannerShown(boolean shown) {
        bannerShown = shown;
        return shown;
    }
}
