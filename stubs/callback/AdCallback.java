// Stand-in for the ad SDK's ad callback: both calls are optional.
package callback;

public interface AdCallback {
    default void onShow(String instanceId) {
    }

    default void onResult(boolean isSuccess) {
    }
}
