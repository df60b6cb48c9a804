// Stand-in for the ad SDK's policy dialog listener as ads.AdManager.showPolicyDialog takes it.
package dialog;

public interface PolicyDialogListener {
    void onAgree();

    void onRefuse();

    void onAgreementClick();

    void onPrivacyClick();
}
