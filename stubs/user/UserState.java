// Stand-in for the ad SDK's user state: a setting ("new_user" in the "ad_sdk" preferences), false by default.
package user;

import com.meldelor.admodule.AdModule;

public class UserState {
    public static boolean isNewUser() {
        return AdModule.isInitialized() && AdModule.settings().getBoolean("new_user", false);
    }
}
