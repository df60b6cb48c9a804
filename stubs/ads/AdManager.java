// Stand-in for the ad SDK's facade (init, lifecycle, splash, policy dialog, back, web view): there is no ad to
// show, so the splash is done at once; checkPrivacy asks for the policy dialog until the policy is agreed, and
// showPolicyDialog shows it whenever it is called. The splash on a return from the background is off unless a
// test's own call to setShowSplash(true) turns it on.
package ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.meldelor.admodule.AdModule;

import java.util.Map;

import adcallback.AdLifecycleListener;
import config.AdConfig;
import config.AppConfig;
import dialog.PolicyDialog;
import dialog.PolicyDialogListener;
import dialog.PrivacyCheckCallback;
import lifecycle.ActivityTracker;
import storage.Prefs;

public class AdManager {
    public static final String KEY_OAID = "oaid";
    public static final String KEY_PERSONALIZED = "personalized";

    public static void init(Context context, Map<String, Object> options) {
        AdModule.context = context.getApplicationContext();
        ActivityTracker.register((Application) AdModule.context);
        AdConfig.refresh();
    }

    public static void init() {
    }

    private static boolean showSplash;

    public static void setShowSplash(boolean show) {
        showSplash = show;
    }

    public static boolean shouldShowSplash() {
        return showSplash;
    }

    public static void setAppInBackground(boolean background) {
    }

    public static void onResume(Activity activity) {
    }

    public static void checkPrivacy(Activity activity, PrivacyCheckCallback callback) {
        callback.onResult(!AppConfig.hasAgreedPolicy());
    }

    public static void showPolicyDialog(Activity activity, PolicyDialogListener listener) {
        PolicyDialog.show(activity, new policy.PolicyDialogListener() {
            @Override
            public void onDisagree() {
                listener.onRefuse();
            }

            @Override
            public void onPrivacyPolicyClick() {
                listener.onPrivacyClick();
            }

            @Override
            public void onUserAgreementClick() {
                listener.onAgreementClick();
            }

            @Override
            public void onAgree() {
                onPolicyAgreed();
                listener.onAgree();
            }
        });
    }

    public static void onPolicyAgreed() {
        Prefs.getInstance().putBoolean("policy_agreed", true);
    }

    public static void loadSplash(Activity activity) {
    }

    public static boolean isSplashReady(Activity activity) {
        return false;
    }

    public static void showSplash(Activity activity, ViewGroup container, AdLifecycleListener listener) {
        listener.onAdFinished();
    }

    public static boolean isSplashDone() {
        return true;
    }

    public static void onSplashTimeout() {
    }

    public static void onSplashFinished(Activity activity) {
    }

    public static void setupWebView(WebView webView, boolean enable) {
    }

    public static void handleBackPressed(Activity activity) {
        activity.finish();
    }

    public static void stop() {
    }

    public static void destroy() {
    }
}
