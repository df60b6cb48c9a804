// Stand-in for the ad SDK's interstitial loader: serves no ad (onResult(false) on the main looper) unless a
// test's own call to setFill(true) makes it fill (onShow(instanceId), then onResult(true)).
package loader;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import callback.AdCallback;

public class AdLoader {
    private static boolean fill;
    private static int shown;

    public static void setFill(boolean fill) {
        AdLoader.fill = fill;
    }

    public static boolean canShow() {
        return true;
    }

    public static void preload() {
    }

    public static void show(int index, Activity activity, AdCallback callback) {
        deliver(fill, callback);
    }

    static void deliver(boolean fill, AdCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fill) {
                callback.onShow("ad-" + (++shown));
            }
            callback.onResult(fill);
        });
    }
}
