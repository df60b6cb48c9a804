// Stand-in for the analytics SDK's small helpers.
package app.core;

import android.util.Log;

public class Utils {
    public static boolean isEmpty(String str) {
        return str == null || str.isEmpty();
    }

    /** Logs the message as a warning when the condition holds; returns the condition. */
    public static boolean warnIf(boolean condition, String message) {
        if (condition) {
            Log.w("AppLog", message);
        }
        return condition;
    }
}
