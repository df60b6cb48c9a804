// Stand-in for the ad SDK's block policy: a setting ("ad_blocked" in the "ad_sdk" preferences), false by default.
package policy;

import com.meldelor.admodule.AdModule;

public class AdPolicy {
    public static boolean isAdBlocked() {
        return AdModule.isInitialized() && AdModule.settings().getBoolean("ad_blocked", false);
    }
}
