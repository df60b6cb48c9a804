// Stand-in for the ad SDK's policy dialog, built in code: the user agreement and privacy policy links,
// agree and refuse; it stays open until one of the two is chosen.
package dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import policy.PolicyDialogListener;

public class PolicyDialog {
    public static void show(Activity activity, PolicyDialogListener listener) {
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(48, 24, 48, 0);
        TextView message = new TextView(activity);
        message.setText("请阅读并同意《用户协议》和《隐私政策》后使用本应用。");
        content.addView(message);
        content.addView(link(activity, "《用户协议》", () -> listener.onUserAgreementClick()));
        content.addView(link(activity, "《隐私政策》", () -> listener.onPrivacyPolicyClick()));
        new AlertDialog.Builder(activity)
                .setTitle("用户协议与隐私政策")
                .setView(content)
                .setCancelable(false)
                .setPositiveButton("同意", (d, which) -> listener.onAgree())
                .setNegativeButton("不同意", (d, which) -> listener.onDisagree())
                .show();
    }

    private static TextView link(Activity activity, String text, Runnable onClick) {
        TextView link = new TextView(activity);
        link.setText(text);
        link.setTextColor(Color.BLUE);
        link.setPadding(0, 16, 0, 16);
        link.setOnClickListener(v -> onClick.run());
        return link;
    }
}
