// Stand-in for the ad SDK's listener called when an ad flow is over.
package listener;

public interface AdDoneListener {
    void onDone();
}
