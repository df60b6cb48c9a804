/*
 * Shows ads through AdLoader by index 0, 1 or 2, and reports each shown ad as FIRST_AD, SECOND_AD
 * or THIRD_AD. Two static fields are shared: adIndex, which is -1 until the first pick, and
 * countDownTimer. The fixed-index loaders set adIndex directly and skip every gate. The rotating
 * and chained loaders first cancel the timer and check the block, enable, initialisation and
 * canShow gates, then advance adIndex cyclically. On success they call startAdTimer, whose finish
 * calls loadRotatingAd again, which forms a repeating rotation while the app is in the foreground.
 * AdLoadingHelper also pauses and restarts this same timer.
 */
package app.ads;

import android.app.Activity;
import android.os.CountDownTimer;

import callback.AdCallback;

import com.meldelor.admodule.AdModule;
import com.meldelor.admodule.bean.AdReportInfo;

import config.AdConfig;
import lifecycle.ActivityTracker;
import loader.AdLoader;
import policy.AdPolicy;
import report.AdReportType;

import java.util.Random;

/**
 * 业务层广告管理类，提供简洁的广告加载 API。
 *
 * <p>功能：
 * <ul>
 *   <li>管理广告索引，实现轮换加载</li>
 *   <li>管理定时器，定时加载广告</li>
 * </ul>
 *
 * <p>特点：封装 AdLoader，提供更简洁的 API。
 */
public class AdManager {
    /** 当前广告索引 */
    public static int adIndex = -1;

    /** 广告定时器 */
    public static CountDownTimer countDownTimer;

    /**
     * 取消广告定时器。
     */
    public static void cancelTimer() {
        // Clearing the field matters because startAdTimer builds a new timer only when the field
        // is null.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * 加载第一种广告（索引 0）。
     *
     * @param activity 当前 Activity，不能为空且不能已销毁
     * @param placeId  场景标识，用于统计上报
     */
     public static void loadFirstAd(Activity activity, final String placeId) {
         // A missing or destroyed activity returns here with no report and no callback.
         if (activity == null || activity.isDestroyed()) {
             return;
         }
         // Writing the shared index steers the next rotation. After this call, loadRotatingAd
         // picks 0 + 1 = 1.
         adIndex = 0;
         // Unlike the rotating loaders, this call checks no block, enable, initialisation or
         // canShow gate, and it leaves the timer alone.
         AdLoader.show(adIndex, activity, new AdCallback() {
             @Override
             public void onShow(String instanceId) {
                 AdConfig.reportAd(AdReportType.FIRST_AD, new AdReportInfo(instanceId, placeId));
             }
         });

    }

    /**
     * 加载第一种广告（索引 0）。
     *
     * @param activity 当前 Activity，不能为空且不能已销毁
     * @param placeId  场景标识，用于统计上报
     * @param callback 广告加载回调，在成功或失败时被调用
     */
    public static void loadFirstAdWithCallback(Activity activity, final String placeId, final AdCallback callback) {
        if (activity == null || activity.isDestroyed()) {
            return;
        }
        adIndex = 0;
        // The result is only forwarded to the caller, and no timer is started on success.
        AdLoader.show(adIndex, activity, new AdCallback() {

            @Override
            public void onResult(boolean isSuccess) {
                if (callback != null) {
                    callback.onResult(isSuccess);
                }
            }

            @Override
            public void onShow(String instanceId) {
                AdConfig.reportAd(AdReportType.FIRST_AD, new AdReportInfo(instanceId, placeId));
            }
        });
    }

    /**
     * 加载第二种广告（索引 1）。
     *
     * @param activity 当前 Activity，不能为空且不能已销毁
     * @param placeId  场景标识，用于统计上报
     */
    public static void loadSecondAd(Activity activity,final String placeId) {
        if (activity == null || activity.isDestroyed()) {
            return;
        }
        // After this, the next rotation picks (1 + 1) % 3 = 2.
        adIndex = 1;
        AdLoader.show(adIndex, activity, new AdCallback() {
            @Override
            public void onShow(String instanceId) {
                AdConfig.reportAd(AdReportType.SECOND_AD, new AdReportInfo(instanceId, placeId));
            }
        });
    }

    /**
     * 加载第二种广告（索引 1）。
     *
     * @param activity 当前 Activity，不能为空且不能已销毁
     * @param placeId  场景标识，用于统计上报
     * @param callback 广告加载回调，在成功或失败时被调用
     */
    public static void loadSecondAdWithCallback(Activity activity, final String placeId, final AdCallback callback) {
        if (activity == null || activity.isDestroyed()) {
            return;
        }
        adIndex = 1;
        // This behaves like loadFirstAdWithCallback but uses index 1 and reports SECOND_AD.
        AdLoader.show(adIndex, activity, new AdCallback() {
            @Override
            public void onResult(boolean isSuccess) {
                if (callback != null) {
                    callback.onResult(isSuccess);
                }
            }

            @Override
            public void onShow(String instanceId) {
                AdConfig.reportAd(AdReportType.SECOND_AD, new AdReportInfo(instanceId, placeId));
            }
        });
    }
    /**
     * 按顺序轮换加载广告，成功后启动定时器。
     *
     * @param activity 当前 Activity，不能为空且不能已销毁
     * @param placeId  场景标识，用于统计上报
     */
    public static void loadRotatingAd(Activity activity,String placeId) {
        if (activity == null || activity.isDestroyed()) {
            return;
        }
        // The timer is cancelled before the gates, and none of the early returns restarts it.
        // After a refusal, rotation stays stopped until a later load succeeds.
        cancelTimer();
        AdConfig.refresh();
        if (AdPolicy.isAdBlocked()) {
            return;
        }
        if (!AdModule.isAdEnabled()) {
            return;
        }
        if (!AdModule.isInitialized()) {
            return;
        }
        if (!AdLoader.canShow()) {
            return;
        }
        // The first pick is random in 0..2, and each later pick moves one step around the cycle.
        // For example, 2 becomes 3 % 3 = 0.
        if(adIndex == -1) {
            adIndex = new Random().nextInt(3);
        } else {
            adIndex++;
            adIndex = adIndex % 3;
        }
        final int index = adIndex;
        AdLoader.show(index, activity, new AdCallback() {
            @Override
            public void onShow(String instanceId) {
                // Reports the index chosen here, even if a load started in between has moved the
                // shared one.
                if (index == 0) {
                    AdConfig.reportAd(AdReportType.FIRST_AD, new AdReportInfo(instanceId, placeId));
                } else if (index == 1) {
                    AdConfig.reportAd(AdReportType.SECOND_AD, new AdReportInfo(instanceId, placeId));
                } else {
                    AdConfig.reportAd(AdReportType.THIRD_AD, new AdReportInfo(instanceId, placeId));
                }
            }

            @Override
            public void onResult(boolean isSuccess) {
                // A failed load does not restart the timer, so the periodic rotation ends until
                // another caller starts it.
                if (isSuccess) {
                    startAdTimer();
                }
            }
        });
    }

    /**
     * 按顺序轮换加载广告，成功后启动定时器。
     *
     * @param activity 当前 Activity，不能为空且不能已销毁
     * @param placeId  场景标识，用于统计上报
     * @param callback 广告加载回调，在成功或失败时被调用
     */
    public static void loadRotatingAdWithCallback(Activity activity,String placeId, AdCallback callback) {
        // A null or destroyed activity returns without calling the callback, while each refusal
        // below reports false to it.
        if (activity == null || activity.isDestroyed()) {
            return;
        }
        cancelTimer();
        AdConfig.refresh();
        if (AdPolicy.isAdBlocked()) {
            if(callback != null) {
                callback.onResult(false);
            }
            return;
        }
        if (!AdModule.isAdEnabled()) {
            if(callback != null) {
                callback.onResult(false);
            }
            return;
        }
        if (!AdModule.isInitialized()) {
            if(callback != null) {
                callback.onResult(false);
            }
            return;
        }
        if (!AdLoader.canShow()) {
            if(callback != null) {
                callback.onResult(false);
            }
            return;
        }

        if(adIndex == -1) {
            adIndex = new Random().nextInt(3);
        } else {
            adIndex++;
            adIndex = adIndex % 3;
        }
        final int index = adIndex;
        AdLoader.show(index, activity, new AdCallback() {
            @Override
            public void onShow(String instanceId) {
                if (index == 0) {
                    AdConfig.reportAd(AdReportType.FIRST_AD, new AdReportInfo(instanceId, placeId));
                } else if (index == 1) {
                    AdConfig.reportAd(AdReportType.SECOND_AD, new AdReportInfo(instanceId, placeId));
                } else {
                    AdConfig.reportAd(AdReportType.THIRD_AD, new AdReportInfo(instanceId, placeId));
                }
            }

            @Override
            public void onResult(boolean isSuccess) {
                // The caller hears the result before the timer is started.
                if(callback != null) {
                    callback.onResult(isSuccess);
                }
                if (isSuccess) {
                    startAdTimer();
                }
            }
        });
    }

    /**
     * 加载第三种广告（索引 2）。
     *
     * @param activity 当前 Activity，不能为空且不能已销毁
     * @param placeId  场景标识，用于统计上报
     */
    public static void loadThirdAd(Activity activity,final String placeId) {
        if (activity == null || activity.isDestroyed()) {
            return;
        }
        // After this, the next rotation picks (2 + 1) % 3 = 0.
        adIndex = 2;
        AdLoader.show(adIndex, activity, new AdCallback() {
            @Override
            public void onShow(String instanceId) {
                AdConfig.reportAd(AdReportType.THIRD_AD, new AdReportInfo(instanceId, placeId));
            }
        });
    }

    /**
     * 加载第三种广告（索引 2）。
     *
     * @param activity 当前 Activity，不能为空且不能已销毁
     * @param placeId  场景标识，用于统计上报
     * @param callback 广告加载回调，在成功或失败时被调用
     */
    public static void loadThirdAdWithCallback(Activity activity,final String placeId, final AdCallback callback) {
        if (activity == null || activity.isDestroyed()) {
            return;
        }
        adIndex = 2;
        // This behaves like the other fixed-index callback loaders, with index 2 and a THIRD_AD
        // report.
        AdLoader.show(adIndex, activity, new AdCallback() {
            @Override
            public void onResult(boolean isSuccess) {
                if(callback != null) {
                    callback.onResult(isSuccess);
                }
            }
            @Override
            public void onShow(String instanceId) {
                AdConfig.reportAd(AdReportType.THIRD_AD, new AdReportInfo(instanceId, placeId));
            }
        });
    }

    /**
     * 链式加载广告。
     *
     * <p>先轮换加载一个广告，成功后自动加载下一个广告。
     *
     * @param activity 当前 Activity，不能为空且不能已销毁
     * @param placeId  场景标识，用于统计上报
     */
    public static void loadChainedAd(Activity activity,final String placeId) {
        if (activity == null || activity.isDestroyed()) {
            return;
        }
        // This method runs the same gate and first pick as loadRotatingAd, but shows two ads in a
        // row.
        cancelTimer();
        AdConfig.refresh();
        if (AdPolicy.isAdBlocked()) {
            return;
        }
        if (!AdModule.isAdEnabled()) {
            return;
        }
        if (!AdModule.isInitialized()) {
            return;
        }
        if (!AdLoader.canShow()) {
            return;
        }
        // The first ad's index is chosen exactly as in loadRotatingAd.
        if(adIndex == -1) {
            adIndex = new Random().nextInt(3);
        } else {
            adIndex++;
            adIndex = adIndex % 3;
        }
        final int index = adIndex;
        AdLoader.show(index, activity, new AdCallback() {
            @Override
            public void onShow(String instanceId) {
                if (index == 0) {
                    AdConfig.reportAd(AdReportType.FIRST_AD, new AdReportInfo(instanceId, placeId));
                } else if (index == 1) {
                    AdConfig.reportAd(AdReportType.SECOND_AD, new AdReportInfo(instanceId, placeId));
                } else {
                    AdConfig.reportAd(AdReportType.THIRD_AD, new AdReportInfo(instanceId, placeId));
                }
            }

            @Override
            public void onResult(boolean isSuccess) {
                // If the first ad fails, the chain ends with no second ad and no timer.
                if (!isSuccess) {
                    return;
                }
                // The second pick advances the shared field rather than the captured index. For
                // example, a first index of 2 becomes 3 and then 3 % 3 = 0. If another load
                // changed adIndex in the meantime, the second pick follows that newer value.
                setAdIndex(nextAdIndex() % 3);
                final int nextIndex = getAdIndex();
                // The second ad runs through AdLoader directly, without repeating the gates or the
                // canShow check.
                AdLoader.show(nextIndex, activity, new AdCallback() {
                    @Override
                    public void onShow(String instanceId) {
                        if (nextIndex == 0) {
                            AdConfig.reportAd(AdReportType.FIRST_AD, new AdReportInfo(instanceId, placeId));
                        } else if (nextIndex == 1) {
                            AdConfig.reportAd(AdReportType.SECOND_AD, new AdReportInfo(instanceId, placeId));
                        } else {
                            AdConfig.reportAd(AdReportType.THIRD_AD, new AdReportInfo(instanceId, placeId));
                        }
                    }

                    @Override
                    public void onResult(boolean isSuccess) {
                        if (isSuccess) {
                            // The timer starts only once both ads have succeeded.
                            startAdTimer();
                        }
                    }
                });
            }
        });
    }

    /**
     * 链式加载广告。
     *
     * @param activity 当前 Activity，不能为空且不能已销毁
     * @param placeId  场景标识，用于统计上报
     * @param callback 广告加载回调，在成功或失败时被调用
     */
    public static void loadChainedAdWithCallback(Activity activity,final String placeId, final AdCallback callback) {
        if (activity == null || activity.isDestroyed()) {
            return;
        }
        cancelTimer();
        AdConfig.refresh();
        if (AdPolicy.isAdBlocked()) {
            if (callback != null) {
                callback.onResult(false);
            }
            return;
        }
        if (!AdModule.isAdEnabled()) {
            if (callback != null) {
                callback.onResult(false);
            }
            return;
        }
        if (!AdModule.isInitialized()) {
            if (callback != null) {
                callback.onResult(false);
            }
            return;
        }
        // Every refusal reports false, so the caller gets exactly one result whichever way the
        // chain ends.
        if (!AdLoader.canShow()) {
            if (callback != null) {
                callback.onResult(false);
            }
            return;
        }
        if(adIndex == -1) {
            adIndex = new Random().nextInt(3);
        } else {
            adIndex++;
            adIndex = adIndex % 3;
        }
        final int index = adIndex;
        AdLoader.show(index, activity, new AdCallback() {
            @Override
            public void onShow(String instanceId) {
                if (index == 0) {
                    AdConfig.reportAd(AdReportType.FIRST_AD, new AdReportInfo(instanceId, placeId));
                } else if (index == 1) {
                    AdConfig.reportAd(AdReportType.SECOND_AD, new AdReportInfo(instanceId, placeId));
                } else {
                    AdConfig.reportAd(AdReportType.THIRD_AD, new AdReportInfo(instanceId, placeId));
                }
            }

            @Override
            public void onResult(boolean isSuccess) {
                // A failed first ad is reported as false, and the second ad is never attempted.
                if (!isSuccess) {
                    if (callback != null) {
                        callback.onResult(false);
                    }
                    return;
                }
                setAdIndex(nextAdIndex() % 3);
                final int nextIndex = getAdIndex();
                AdLoader.show(nextIndex, activity, new AdCallback() {
                    @Override
                    public void onShow(String instanceId) {
                        if (nextIndex == 0) {
                            AdConfig.reportAd(AdReportType.FIRST_AD, new AdReportInfo(instanceId, placeId));
                        } else if (nextIndex == 1) {
                            AdConfig.reportAd(AdReportType.SECOND_AD, new AdReportInfo(instanceId, placeId));
                        } else {
                            AdConfig.reportAd(AdReportType.THIRD_AD, new AdReportInfo(instanceId, placeId));
                        }
                    }

                    @Override
                    public void onResult(boolean isSuccess) {
                        // The caller is told only the second ad's result. The first ad's success
                        // is not reported separately.
                        if(callback != null) {
                            callback.onResult(isSuccess);
                        }
                        if (isSuccess) {
                            startAdTimer();
                        }
                    }
                });
            }
        });
    }

    /**
     * 启动广告定时器。
     *
     * <p>根据配置的间隔秒数启动定时器，结束时若应用在前台则轮换加载广告。
     */
    public static void startAdTimer() {
        // The interval is read in seconds, and zero or less disables the timer. For example, 30
        // gives a 30000 ms countdown that ticks each 1000 ms, with an empty onTick.
        long interval = AdConfig.getTimerInterval();
        if (interval <= 0) {
            return;
        }
        // If a timer object is still held, this call does nothing. A finished timer stays in the
        // field, so a new countdown starts only after cancelTimer has cleared it, as the rotating
        // and chained loaders do first.
        if (countDownTimer == null) {
            countDownTimer = new CountDownTimer(interval * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    // In the background the countdown simply ends, and nothing reschedules it
                    // here.
                    if (ActivityTracker.isForeground()) {
                        // The top activity is passed straight through, and loadRotatingAd returns
                        // at once if it is null or destroyed.
                        loadRotatingAd(ActivityTracker.getTopActivity(),"timerAd");
                    }
                }
            }.start();
        }
    }

    /**
     * 获取当前广告索引。
     *
     * @return 当前广告索引
     */
    public static int getAdIndex() {
        // The value is -1 before any ad has been picked.
        return adIndex;
    }

    /**
     * 设置广告索引。
     *
     * @param index 新的广告索引
     * @return 设置后的索引值
     */
    public static int setAdIndex(int index) {
        // The assignment's value is returned, and no range check is applied, so callers must keep
        // the index within 0..2 themselves.
        return adIndex = index;
    }

    /**
     * 将广告索引加一。
     *
     * @return 加一后的广告索引
     */
    public static int nextAdIndex() {
        // This has no wraparound: the chained loaders apply % 3 after calling it.
        adIndex = adIndex + 1;
        return adIndex;
    }

    /**
     * 预加载广告。
     */
    public static void preloadAds() {
        // This delegates to AdLoader and neither picks an index nor touches the timer.
        AdLoader.preload();
    }
}
