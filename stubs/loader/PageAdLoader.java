// Stand-in for the ad SDK's page ad loader: no ad unless a test's own call to setFill(true) makes it fill;
// a filled ad is showing from its onShow until its onResult.
package loader;

import android.app.Activity;
import android.view.ViewGroup;

import callback.AdCallback;

public class PageAdLoader {
    private static boolean fill;
    private static boolean showing;

    public static void setFill(boolean fill) {
        PageAdLoader.fill = fill;
    }

    public static boolean isShowing() {
        return showing;
    }

    public static void reset() {
        showing = false;
    }

    public static void show(int index, Activity activity, ViewGroup container, AdCallback callback) {
        AdLoader.deliver(fill, new AdCallback() {
            @Override
            public void onShow(String instanceId) {
                showing = true;
                callback.onShow(instanceId);
            }

            @Override
            public void onResult(boolean isSuccess) {
                showing = false;
                callback.onResult(isSuccess);
            }
        });
    }
}
