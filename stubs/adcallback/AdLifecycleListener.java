// Stand-in for the ad SDK's splash-ad lifecycle listener.
package adcallback;

public interface AdLifecycleListener {
    void onAdFinished();

    void onAdShowing();

    void onAdHidden();
}
