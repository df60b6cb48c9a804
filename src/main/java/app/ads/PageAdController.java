/*
 * Runs a two-step page ad sequence through PageAdLoader, alternating between indexes 0 and 1, and
 * tells an AdLifecycleListener through onShow, onContinue and onFinish. A single shared instance
 * holds the progress flags. requested blocks a second first ad until reset, pending marks that a
 * follow-up ad is owed, and loading is true while a sequence is under way. showPageAd routes to
 * the first ad or the follow-up. After a successful first ad, when ads are not blocked, the code
 * sets pending and chains straight into loadNextPageAd. That method consumes pending, shows the
 * other index and finishes the sequence.
 */
package app.ads;

import android.app.Activity;
import android.view.ViewGroup;

import callback.AdCallback;

import com.meldelor.admodule.AdModule;
import com.meldelor.admodule.bean.AdReportInfo;
import com.meldelor.admodule.oututils.ThreadUtils;

import config.AdConfig;
import listener.AdLifecycleListener;
import loader.PageAdLoader;
import policy.AdPolicy;
import report.AdReportType;
import report.EventType;
import user.UserState;

import java.util.Random;

/**
 * 页面广告控制器。
 *
 * <p>功能：
 * <ul>
 *   <li>管理页面广告加载</li>
 *   <li>控制广告显示时机</li>
 *   <li>处理广告轮换逻辑</li>
 * </ul>
 *
 * <p>采用单例模式。
 */
public class PageAdController {
    /** 是否正在加载 */
    public boolean loading;

    /** 是否已请求 */
    public boolean requested;

    /** 是否等待加载下一个广告 */
    public boolean pending;

    /** 当前广告索引 */
    public int adIndex;

    /** 广告生命周期监听器 */
    public AdLifecycleListener callback;

    /**
     * pending is not set here, so it starts as false and the first showPageAd goes to loadPageAd.
     */
    public PageAdController() {
        loading = false;
        requested = false;
        adIndex = 0;
    }

    /**
     * 获取单例实例。
     *
     * @return PageAdController 实例
     */
    public static PageAdController getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * 显示页面广告。
     *
     * <p>如果没有在等待则加载首次广告，否则加载下一个广告。
     *
     * @param activity           当前 Activity
     * @param adContainerLayout  广告容器布局
     * @param listener          广告状态回调
     */
    public void showPageAd(Activity activity, ViewGroup adContainerLayout, AdLifecycleListener listener) {
        // The listener replaces the previous one on the shared instance. Callbacks from an ad
        // already in progress read this field, so they reach the newest listener.
        this.callback = listener;
        // Both conditions must hold for this early finish. Here onFinish is handed to
        // ThreadUtils.t0 with 100 rather than being called directly as in the check below.
        if (!AdModule.isAdEnabled() && AdConfig.isPageAdClosed()) {
            ThreadUtils.t0(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onFinish();
                    }
                }
            }, 100);
            return;
        }
        // Before the module is initialized there is no ad, so the page is told to finish.
        if (!AdModule.isInitialized()) {
            if (callback != null) {
                callback.onFinish();
            }
            return;
        }
        // pending is true only after a first ad succeeded and the follow-up has not been shown
        // yet. Calling showPageAd again then resumes with the follow-up.
        if (!pending) {
            loadPageAd(activity, adContainerLayout);
        } else {
            loadNextPageAd(activity, adContainerLayout);
        }
    }

    /**
     * 检查是否应该跳过广告显示。
     *
     * @return true 表示应跳过
     */
    public boolean shouldSkipAd() {
        // Disabled or uninitialised ads always mean skip.
        if (!AdModule.isAdEnabled()) {
            return true;
        }
        if (!AdModule.isInitialized()) {
            return true;
        }

        // Otherwise the method returns true while nothing is loading, and false only while a
        // sequence is in progress.
        return loading == false;

    }

    /**
     * 重置页面广告控制器。
     */
    public void reset() {
        requested = false;
        loading = false;
        adIndex = 0;
        // pending is cleared too, so a later showPageAd starts again with the first ad.
        pending = false;
        // The loader is reset as well, so both layers start clean.
        PageAdLoader.reset();
    }

    /**
     * 清除加载标志。
     */
    public void clearLoading() {
        loading = false;
    }

    /**
     * 加载页面广告（首次）。
     *
     * @param activity           当前 Activity
     * @param adContainerLayout  广告容器
     */
    public final void loadPageAd(Activity activity, ViewGroup adContainerLayout) {
        // Once a first ad has been requested, further calls return without onFinish until reset
        // clears the flag.
        if (requested) {
            return;
        }
        if (!AdModule.isPageAdEnabled()) {
            if (callback != null) {
                callback.onFinish();
            }
            return;
        }
        // This return skips onFinish and leaves requested false, so a later call with a live
        // activity can still start.
        if (activity == null || activity.isDestroyed()) {
            loading = false;
            return;
        }
        requested = true;
        loading = true;
        // The first index is 0 or 1. The follow-up uses ++adIndex % 2, which is always the other
        // slot. For example, 1 becomes 2 % 2 = 0.
        adIndex = new Random().nextInt(2);
        PageAdLoader.show(adIndex, activity, adContainerLayout, new AdCallback() {
            @Override
            public void onShow(String instanceId) {
                if (callback != null) {
                    callback.onShow();
                }
                AdConfig.reportEvent(EventType.PAGE_AD_SHOW);
                AdConfig.reportAd(AdReportType.PAGE_AD, new AdReportInfo(instanceId, "page_loading"));

            }

            @Override
            public void onResult(boolean isSuccess) {
                if (!isSuccess) {
                    loading = false;
                    if (callback != null) {
                        callback.onFinish();
                    }
                    return;
                }
                // The block check runs after the first ad succeeded, and a block ends the sequence
                // without a follow-up.
                if (AdPolicy.isAdBlocked()) {
                    loading = false;
                    if (callback != null) {
                        callback.onFinish();
                    }
                }else {
                    // pending must be set before the chained call, because loadNextPageAd returns
                    // without showing anything unless pending is true.
                    pending = true;
                    if (callback != null) {
                        callback.onContinue();

                    }
                    loadNextPageAd(activity, adContainerLayout);
                }
            }
        });
    }

    /**
     * 加载下一个页面广告。
     *
     * @param activity           当前 Activity
     * @param adContainerLayout  广告容器
     */
    public final void loadNextPageAd(Activity activity, ViewGroup adContainerLayout) {
        if (activity == null || activity.isDestroyed()) {
            loading = false;
            return;
        }
        AdConfig.refresh();
        // When ads are disabled, the sequence finishes only if nothing is showing and page ads are
        // closed. Otherwise loading and pending stay as they are, so a later showPageAd retries
        // the follow-up.
        if (!AdModule.isAdEnabled()) {
            if (!PageAdLoader.isShowing() && AdConfig.isPageAdClosed()) {
                loading = false;
                pending = false;
                if (callback != null) {
                    callback.onFinish();
                }
            }
            return;
        }
        // New users are checked against the new-user closure flag, and everyone else against the
        // old-user flag. Either closure ends the sequence and clears pending.
        if(UserState.isNewUser()) {
            if(AdConfig.isNewUserPageAdClosed()){
                loading = false;
                pending = false;
                if (callback != null) {
                    callback.onFinish();
                }
                return;
            }

        } else if(AdConfig.isOldUserPageAdClosed()){
            loading = false;
            pending = false;
            if (callback != null) {
                callback.onFinish();
            }
            return;
        }
        // pending is consumed here, so a second call cannot show the follow-up twice.
        if (!pending) {
            return;
        }else {
            pending = false;
        }
        // The increment is kept in the field, so adIndex keeps growing while % 2 alternates the
        // slot actually shown.
        PageAdLoader.show(++adIndex % 2, activity, adContainerLayout, new AdCallback() {
            @Override
            public void onShow(String instanceId) {
                if (callback != null) {
                    callback.onShow();
                }
                AdConfig.reportEvent(EventType.PAGE_NEXT_AD_SHOW);
                AdConfig.reportAd(AdReportType.PAGE_NEXT_AD, new AdReportInfo(instanceId, "page_loading"));

            }
            @Override
            public void onResult(boolean isSuccess) {
                // Success or failure alike ends the sequence. requested stays true, so no new
                // first ad runs until reset.
                loading = false;
                if (callback != null) {
                    callback.onFinish();
                }
            }
        });
    }

    /**
     * 单例持有者。
     */
    public static class InstanceHolder {
        /** 唯一实例 */
        public static PageAdController INSTANCE = new PageAdController();
    }
}
