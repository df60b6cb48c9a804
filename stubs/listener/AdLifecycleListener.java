// Stand-in for the ad SDK's page-ad lifecycle listener.
package listener;

public interface AdLifecycleListener {
    void onShow();

    void onContinue();

    void onFinish();
}
