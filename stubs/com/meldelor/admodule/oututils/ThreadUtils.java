// Stand-in for the ad SDK's thread helper: t0 posts on the main looper after the delay.
package com.meldelor.admodule.oututils;

import android.os.Handler;
import android.os.Looper;

public class ThreadUtils {
    public static void t0(Runnable runnable, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
    }
}
