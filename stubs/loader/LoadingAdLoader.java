// Stand-in for the ad SDK's loading-screen ad loader: no ad unless a test's own call to setFill(true) makes it fill.
package loader;

import android.app.Activity;

import callback.AdCallback;

public class LoadingAdLoader {
    private static boolean fill;

    public static void setFill(boolean fill) {
        LoadingAdLoader.fill = fill;
    }

    public static void show(Activity activity, AdCallback callback) {
        AdLoader.deliver(fill, callback);
    }
}
