/*
 * Shows the loading-style ad through LoadingAdLoader behind a "please wait" tip, and provides a
 * centred custom toast. Both load methods run the same gate: a missing or destroyed activity
 * returns silently, while each other refusal calls onDone at once. Before an ad is shown they
 * cancel the shared AdManager timer, and in every completion branch they restart it before calling
 * onDone, so periodic rotation pauses while a loading ad plays. Only one toast is tracked at a
 * time in currentToast, and each new toast cancels the one before it.
 */
package app.ads;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.Toast;

import callback.AdCallback;

import com.meldelor.admodule.AdModule;
import com.meldelor.admodule.bean.AdReportInfo;
import com.meldelor.admodule.databinding.ToastViewBinding;

import config.AdConfig;
import listener.AdDoneListener;
import loader.LoadingAdLoader;
import policy.AdPolicy;
import report.AdReportType;
import ui.Tips;

/**
 * 广告加载帮助工具类。
 *
 * <p>提供带加载提示的广告加载功能。
 */
public class AdLoadingHelper {
    /** 当前显示的 Toast */
    public static Toast currentToast;


    /**
     * 加载广告包装方法。
     *
     * <p>功能特点：
     * <ul>
     *   <li>显示加载提示</li>
     *   <li>配置数量不少于 2 时连续加载两次广告</li>
     * </ul>
     *
     * @param activity 当前 Activity
     * @param placeId  场景标识，用于统计上报
     * @param callback 广告加载结束回调
     */
    public static void loadAdWithRetry(Activity activity, final String placeId, AdDoneListener callback) {
        // This return skips onDone, unlike the refusals below, so a caller that waits on the
        // callback gets nothing for a null or destroyed activity.
        if (activity == null || activity.isDestroyed()) {
            return;
        }
        // Runs before every check below and before the loading-ad count is first read.
        AdConfig.refresh();
        if (AdPolicy.isAdBlocked()) {
            if (callback != null) {
                callback.onDone();
            }
            return;
        }
        if (!AdModule.isAdEnabled()) {
            if (callback != null) {
                callback.onDone();
            }
            return;
        }
        if (!AdModule.isInitialized()) {
            if (callback != null) {
                callback.onDone();
            }
            return;
        }

        // A count of zero or less means no loading ad is shown and the caller is released at once.
        // A count of 1 shows one ad, and 2 or more shows two.
        if (AdConfig.getLoadingAdCount() <= 0) {
            if (callback != null) {
                callback.onDone();
            }
            return;
        }

        Tips.show("加载中，请稍后...");
        // Cancelling the timer stops AdManager's periodic rotation from firing while the loading
        // ad is on screen. Each completion branch below restarts it.
        AdManager.cancelTimer();
        LoadingAdLoader.show(activity, new AdCallback() {
            @Override
            public void onResult(boolean isSuccess) {
                // The count is read again when the first ad ends, and the second ad follows
                // whether or not the first succeeded.
                if (AdConfig.getLoadingAdCount() >= 2) {
                    LoadingAdLoader.show(activity, new AdCallback() {
                        @Override
                        public void onResult(boolean isSuccess) {
                            // The timer restarts and onDone fires whatever the second ad's result
                            // was, so the caller is released exactly once per chain.
                            AdManager.startAdTimer();
                            if (callback != null) {
                                callback.onDone();
                            }
                        }

                        @Override
                        public void onShow(String instanceId) {
                            // Each ad that is shown is reported separately under the same placeId,
                            // so a two-ad run produces two LOADING_AD reports.
                            AdConfig.reportAd(AdReportType.LOADING_AD, new AdReportInfo(instanceId, placeId));
                        }
                    });
                } else {
                    AdManager.startAdTimer();
                    if (callback != null) {
                        callback.onDone();
                    }
                }
            }
            @Override
            public void onShow(String instanceId) {
                // This reports only the first ad. The second ad reports through its own callback.
                AdConfig.reportAd(AdReportType.LOADING_AD, new AdReportInfo(instanceId, placeId));
            }
        });

    }

    /**
     * 显示加载提示后加载一次广告。
     *
     * @param activity 当前 Activity
     * @param placeId  场景标识，用于统计上报
     * @param callback 广告加载结束回调
     */
    public static void loadAdWithLoading(Activity activity, final String placeId, AdDoneListener callback) {
        // This method has the same gate as the two-ad variant but no count check, so it shows
        // exactly one ad even when the configured count is zero.
        if (activity == null || activity.isDestroyed()) {
            return;
        }
        AdConfig.refresh();
        if (AdPolicy.isAdBlocked()) {
            if (callback != null) {
                callback.onDone();
            }
            return;
        }
        if (!AdModule.isAdEnabled()) {
            if (callback != null) {
                callback.onDone();
            }
            return;
        }
        if (!AdModule.isInitialized()) {
            if (callback != null) {
                callback.onDone();
            }
            return;
        }
        Tips.show("加载中，请稍后...");
        AdManager.cancelTimer();
        LoadingAdLoader.show(activity, new AdCallback() {
            @Override
            public void onResult(boolean isSuccess) {
                // The timer restarts before onDone, whether or not the ad succeeded.
                AdManager.startAdTimer();
                if (callback != null) {
                    callback.onDone();
                }
            }

            @Override
            public void onShow(String instanceId) {
                AdConfig.reportAd(AdReportType.LOADING_AD, new AdReportInfo(instanceId, placeId));

            }
        });

    }

    /**
     * 显示自定义 Toast。
     *
     *
     * @param activity Activity
     * @param message  提示消息
     */
    public static void showToast(Activity activity, String message) {
        if (activity == null || activity.isDestroyed()) {
            return;
        }
        // The previous toast is cancelled so that quick successive messages replace each other
        // instead of queueing.
        if (currentToast != null) {
            currentToast.cancel();
            currentToast = null;
        }
        // The layout is inflated from the activity's inflater, and its tvMessage view receives the
        // text before show is called.
        ToastViewBinding binding = ToastViewBinding.inflate(LayoutInflater.from(activity));
        Toast toast = new Toast(activity);
        toast.setView(binding.getRoot());
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        binding.tvMessage.setText(message);
        toast.show();
        // The toast is kept so the next call can cancel it.
        currentToast = toast;
    }
}
