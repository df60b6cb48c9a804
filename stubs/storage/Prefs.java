// Stand-in for the ad SDK's key-value store: the "ad_sdk" preferences (usable once ads.AdManager.init ran).
package storage;

import com.meldelor.admodule.AdModule;

public class Prefs {
    public static Prefs getInstance() {
        return new Prefs();
    }

    public void putBoolean(String key, boolean value) {
        AdModule.settings().edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return AdModule.isInitialized() ? AdModule.settings().getBoolean(key, defValue) : defValue;
    }
}
