// Stand-in for the ad SDK's activity tracker: the top resumed activity and whether the app is in the
// foreground, fed by the activity lifecycle callbacks ads.AdManager.init registers.
package lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    private static Activity topActivity;
    private static int started;

    public static void register(Application application) {
        topActivity = null;
        started = 0;
        application.registerActivityLifecycleCallbacks(new ActivityTracker());
    }

    public static Activity getTopActivity() {
        return topActivity;
    }

    public static boolean isForeground() {
        return started > 0;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        started++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        topActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        started--;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (topActivity == activity) {
            topActivity = null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
