package app.common;

import android.os.SystemClock;

/**
 * Drops repeated clicks: a click within MIN_INTERVAL of the last allowed one is refused.
 */
public class ClickGuard {
    public static final long MIN_INTERVAL = 1000;
    /**
     * Starts one interval in the past, so the very first click always passes.
     */
    public static long lastClickTime = -MIN_INTERVAL;

    public static boolean isClickAllowed() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < MIN_INTERVAL) {
            return false;
        }
        // Only allowed clicks move the window; refused clicks leave it unchanged.
        lastClickTime = now;
        return true;
    }
}
