/*
 * Reads and writes app settings in Android SharedPreferences through one lazily created instance.
 * Every call opens the named preferences file through BaseApplication.app with the static mode, so
 * that application object must be set before first use. The short methods all target the "USER"
 * file. City and POI lists are stored there as Gson JSON strings under a key the caller picks.
 * Writes use commit, which saves to disk on the calling thread before returning.
 */
package app.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.amap.api.services.core.PoiItem;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zy.gaode.base.BaseApplication;
import com.zy.gaode.bean.CityBean;

import java.util.ArrayList;
import java.util.List;

public class PreferenceHelper {

    public static PreferenceHelper instance;

    /**
     * Read on every getPrefs call, so changing it affects all later reads and writes.
     */
    public static int mode = Context.MODE_PRIVATE;

    public static final String PREFS_USER = "USER";
    public static final String KEY_CITY = "city";
    public static final String KEY_SEARCH_LIST = "searchList";

    public static PreferenceHelper getInstance() {
        if (instance == null) {
            synchronized (PreferenceHelper.class) {
                if (instance == null) {
                    instance = new PreferenceHelper();
                }
            }
        }
        return instance;
    }



    public float getFloatInPrefs(String prefKey, String propertyKey, float defValue) {
        SharedPreferences prefs = getPrefs(prefKey);
        return prefs.getFloat(propertyKey, defValue);
    }



    /**
     * A key stored under another type makes SharedPreferences throw ClassCastException here, as in
     * the other typed getters.
     */
    public int getIntInPrefs(String prefKey, String propertyKey, int defValue) {
        SharedPreferences prefs = getPrefs(prefKey);
        return prefs.getInt(propertyKey, defValue);
    }

    public List<CityBean> getCityList(String key) {
        SharedPreferences prefs = getPrefs(PREFS_USER);
        String json = prefs.getString(key, null);
        // A missing key gives a new empty list. A list saved as null is stored as "null", though,
        // and Gson turns that back into null.
        if (json == null) {
            return new ArrayList<>();
        }
        // The anonymous TypeToken subclass keeps the List<CityBean> element type, so Gson builds
        // CityBean objects instead of maps.
        return new Gson().fromJson(json, new TypeToken<List<CityBean>>(){}.getType());
    }

    public Long getLongInPrefs(String prefKey, String propertyKey, long defValue) {
        SharedPreferences prefs = getPrefs(prefKey);
        // The primitive result is boxed, so this never returns null.
        return prefs.getLong(propertyKey, defValue);
    }

    public List<PoiItem> getPoiList(String key) {
        SharedPreferences prefs = getPrefs(PREFS_USER);
        String json = prefs.getString(key, null);
        if (json == null) {
            return new ArrayList<>();
        }
        return new Gson().fromJson(json, new TypeToken<List<PoiItem>>(){}.getType());
    }

    public String getStringInPrefs(String prefKey, String propertyKey, String defValue) {
        SharedPreferences prefs = getPrefs(prefKey);
        return prefs.getString(propertyKey, defValue);
    }

    // 按参数类型决定存储方式，仅处理 String 与 Integer
    public void putValue(String key, Object value) {
        // A null value or any other type, such as Long or Boolean, matches neither branch and
        // leaves the stored entry unchanged.
        if (value instanceof String) {
            putStringInPrefs(PREFS_USER, key, (String) value);
        } else if (value instanceof Integer) {
            putIntInPrefs(PREFS_USER, key, (Integer) value);
        }
    }

    public void putFloatInPrefs(String prefKey, String propertyKey, float value) {
        SharedPreferences.Editor editor = getPrefs(prefKey).edit();
        editor.putFloat(propertyKey, value);
        // commit's boolean result is ignored; the write has finished, successfully or not, by the
        // time this returns.
        editor.commit();
    }

    public void putIntInPrefs(String prefKey, String propertyKey, int value) {
        SharedPreferences.Editor editor = getPrefs(prefKey).edit();
        editor.putInt(propertyKey, value);
        editor.commit();
    }

    public void putCityList(String key, List<CityBean> cityList) {
        Gson gson = new Gson();
        SharedPreferences.Editor editor = getPrefs(PREFS_USER).edit();
        editor.putString(key, gson.toJson(cityList));
        editor.commit();
    }

    public void putLongInPrefs(String prefKey, String propertyKey, long value) {
        SharedPreferences.Editor editor = getPrefs(prefKey).edit();
        editor.putLong(propertyKey, value);
        editor.commit();
    }

    public void putPoiList(String key, List<PoiItem> poiList) {
        Gson gson = new Gson();
        SharedPreferences.Editor editor = getPrefs(PREFS_USER).edit();
        // PoiItem is serialized by Gson reflection over its fields and read back the same way by
        // getPoiList.
        editor.putString(key, gson.toJson(poiList));
        editor.commit();
    }

    public void putStringInPrefs(String prefKey, String propertyKey, String value) {
        SharedPreferences.Editor editor = getPrefs(prefKey).edit();
        editor.putString(propertyKey, value);
        editor.commit();
    }

    public float getFloat(String propertyKey, float defValue) {
        return getFloatInPrefs(PREFS_USER, propertyKey, defValue);
    }

    public int getInt(String propertyKey, int defValue) {
        return getIntInPrefs(PREFS_USER, propertyKey, defValue);
    }

    public Long getLong(String propertyKey, long defValue) {
        return getLongInPrefs(PREFS_USER, propertyKey, defValue);
    }

    public final SharedPreferences getPrefs(String prefKey) {
        // Android caches the SharedPreferences object per file name, so opening it on every call
        // does not reread the file each time.
        return BaseApplication.app.getSharedPreferences(prefKey, mode);
    }

    public String getString(String propertyKey) {
        // Returns "" when the key is absent, while getStringOrDefault lets the caller pick the
        // fallback.
        return getStringInPrefs(PREFS_USER, propertyKey, "");
    }

    public String getStringOrDefault(String propertyKey, String defValue) {
        return getStringInPrefs(PREFS_USER, propertyKey, defValue);
    }

    public void putFloat(String propertyKey, float value) {
        putFloatInPrefs(PREFS_USER, propertyKey, value);
    }

    public void putInt(String propertyKey, int value) {
        putIntInPrefs(PREFS_USER, propertyKey, value);
    }

    public void putLong(String propertyKey, long value) {
        putLongInPrefs(PREFS_USER, propertyKey, value);
    }

    public void putString(String propertyKey, String value) {
        putStringInPrefs(PREFS_USER, propertyKey, value);
    }
}
