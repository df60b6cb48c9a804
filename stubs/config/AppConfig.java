// Stand-in for the ad SDK's app config: the policy agreement ads.AdManager.onPolicyAgreed stored.
package config;

import storage.Prefs;

public class AppConfig {
    public static boolean hasAgreedPolicy() {
        return Prefs.getInstance().getBoolean("policy_agreed", false);
    }
}
