// Stand-in for the ad SDK's banner loader: no ad unless a test's own call to setFill(true) makes it fill.
package loader;

import android.app.Activity;
import android.widget.FrameLayout;

import callback.AdCallback;

public class BannerLoader {
    private static boolean fill;

    public static void setFill(boolean fill) {
        BannerLoader.fill = fill;
    }

    public static void show(Activity activity, FrameLayout container, AdCallback callback) {
        AdLoader.deliver(fill, callback);
    }
}
