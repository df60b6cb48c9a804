// Stand-in for the ad SDK's remote ad config: refresh() re-reads the settings in the "ad_sdk" preferences
// (loading_ad_count, timer_interval in seconds, page_ad_closed, new_user_page_ad_closed,
// old_user_page_ad_closed, app_key), which a test may set; reports are kept in memory for a test to read.
package config;

import android.content.SharedPreferences;

import com.meldelor.admodule.AdModule;
import com.meldelor.admodule.bean.AdReportInfo;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import report.AdReportType;
import report.EventType;

public class AdConfig {
    public static final List<Map.Entry<AdReportType, AdReportInfo>> reportedAds = new ArrayList<>();
    public static final List<EventType> reportedEvents = new ArrayList<>();

    private static int loadingAdCount = 1;
    private static long timerInterval = 30;
    private static boolean pageAdClosed;
    private static boolean newUserPageAdClosed;
    private static boolean oldUserPageAdClosed;
    private static String appKey = "";

    public static void refresh() {
        SharedPreferences s = AdModule.settings();
        if (s == null) {
            return;
        }
        loadingAdCount = s.getInt("loading_ad_count", 1);
        timerInterval = s.getInt("timer_interval", 30);
        pageAdClosed = s.getBoolean("page_ad_closed", false);
        newUserPageAdClosed = s.getBoolean("new_user_page_ad_closed", false);
        oldUserPageAdClosed = s.getBoolean("old_user_page_ad_closed", false);
        appKey = s.getString("app_key", "");
    }

    public static int getLoadingAdCount() {
        return loadingAdCount;
    }

    public static long getTimerInterval() {
        return timerInterval;
    }

    public static boolean isPageAdClosed() {
        return pageAdClosed;
    }

    public static boolean isNewUserPageAdClosed() {
        return newUserPageAdClosed;
    }

    public static boolean isOldUserPageAdClosed() {
        return oldUserPageAdClosed;
    }

    public static String getAppKey() {
        return appKey;
    }

    public static void reportAd(AdReportType type, AdReportInfo info) {
        reportedAds.add(new AbstractMap.SimpleEntry<>(type, info));
    }

    public static void reportEvent(EventType type) {
        reportedEvents.add(type);
    }
}
