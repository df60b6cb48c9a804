// Stand-in for the ad SDK's policy dialog listener as dialog.PolicyDialog.show takes it.
package policy;

public interface PolicyDialogListener {
    void onDisagree();

    void onPrivacyPolicyClick();

    void onUserAgreementClick();

    void onAgree();
}
