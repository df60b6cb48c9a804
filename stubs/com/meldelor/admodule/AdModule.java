// Stand-in for the ad SDK's module state (no ad SDK here): initialized by ads.AdManager.init; its switches and
// settings live in the "ad_sdk" preferences, which a test may set (ads and page ads are on by default).
package com.meldelor.admodule;

import android.content.Context;
import android.content.SharedPreferences;

public class AdModule {
    public static Context context;

    /** The SDK's settings, or null before init. */
    public static SharedPreferences settings() {
        return context == null ? null : context.getSharedPreferences("ad_sdk", Context.MODE_PRIVATE);
    }

    public static boolean isInitialized() {
        return context != null;
    }

    public static boolean isAdEnabled() {
        return context == null || settings().getBoolean("ad_enabled", true);
    }

    public static boolean isPageAdEnabled() {
        return context == null || settings().getBoolean("page_ad_enabled", true);
    }
}
