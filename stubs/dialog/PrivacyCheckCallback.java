// Stand-in for the ad SDK's privacy check callback: told whether the policy is still to be agreed.
package dialog;

public interface PrivacyCheckCallback {
    void onResult(boolean needShowDialog);
}
