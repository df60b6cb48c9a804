// Stand-in for the analytics SDK's default instance: keeps every setting in memory and hands tracked events to its listeners.
package app.core;

import android.accounts.Account;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.applog.Level;
import com.bytedance.applog.exposure.ViewExposureManager;
import com.bytedance.applog.oneid.IDBindCallback;

import app.api.Api;
import app.api.Config;
import app.api.EncryptorCallback;
import app.api.EventCallback;
import app.api.EventListener;
import app.api.IdentityCallback;
import app.api.LegacyListener;
import app.api.OaidInfo;
import app.api.ParamsProvider;
import app.api.RetryPolicy;
import app.api.TrackCallback;
import app.api.TrackListener;
import app.crash.CrashListener;
import app.data.BuildInfo;
import app.data.DataObserver;
import app.net.NetClient;
import app.request.RequestCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps every setting in maps and every tracked event in an in-memory queue, and calls the
 * registered listeners from track. Nothing is uploaded over the network, unlike the analytics SDK,
 * which sends its events to its server.
 */
public class DefaultApi implements Api {
    /** Settings by name. */
    public final Map<String, Object> values = new HashMap<>();
    /** What setCustomValue, setCustomMap, setKeyValue and setStringPair stored. */
    public final Map<String, Object> custom = new HashMap<>();
    /** Tracked events not yet flushed. */
    public final List<JSONObject> queue = new ArrayList<>();
    public final Map<TrackCallback, EventListener> trackCallbacks = new LinkedHashMap<>();
    public final List<EventCallback> eventCallbacks = new ArrayList<>();
    public final List<TrackListener> trackListeners = new ArrayList<>();
    public final Set<Object> ignoredClasses = new HashSet<>();
    public final Set<Object> autoTrackClasses = new HashSet<>();
    public final Set<View> exposedViews = new HashSet<>();
    public final Set<View> trackedViews = new HashSet<>();
    /** Tags, keys, names and extras bound to views and other objects. */
    public final Map<Object, JSONObject> bindings = new HashMap<>();
    public final Store store = new Store();
    public final NetClient netClient = new NetClient();
    public final ViewExposureManager exposureManager = new ViewExposureManager();
    public boolean initialized;
    public boolean started;
    public long trackNo;

    @SuppressWarnings("unchecked")
    public <T> T get(String key, T defaultValue) {
        Object value = values.get(key);
        return value == null ? defaultValue : (T) value;
    }

    /** Builds the event as JSON, queues it and hands it to every listener. */
    public void track(String name, JSONObject params) {
        JSONObject event = new JSONObject();
        put(event, "event", name);
        put(event, "params", params == null ? new JSONObject() : params);
        queue.add(event);
        long no = ++trackNo;
        for (Map.Entry<TrackCallback, EventListener> entry : new ArrayList<>(trackCallbacks.entrySet())) {
            entry.getKey().onEventV3(name, params);
            if (entry.getValue() != null) entry.getValue().onSuccess(event);
        }
        for (EventCallback callback : new ArrayList<>(eventCallbacks)) callback.onFlagJson(false, event);
        for (TrackListener listener : new ArrayList<>(trackListeners)) {
            listener.onTrackStart(no, name, params);
            listener.onTrackResult(no, name, event);
            listener.onTrackEnd(no, name);
        }
        if (getDataObserver() != null) getDataObserver().onEvent(event);
        if (getLogger() != null) getLogger().onLegacyEvent(event);
    }

    public static JSONObject put(JSONObject json, String key, Object value) {
        try {
            return json.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public void bind(Object obj, String key, Object value) {
        if (!bindings.containsKey(obj)) bindings.put(obj, new JSONObject());
        put(bindings.get(obj), key, value);
    }

    // init and lifecycle

    @Override public void init(@NonNull Context context, @NonNull Config config) {
        values.put("context", context);
        values.put("config", config);
        initialized = true;
        InstanceRegistry.instances.put(getName(), this);
    }

    @Override public void initWithActivity(@NonNull Context context, @NonNull Config config, Activity activity) {
        init(context, config);
        values.put("activity", activity);
    }

    @Override public void initLite(@NonNull Context context) {
        values.put("context", context);
        initialized = true;
    }

    @Override public void initWithParams(Context context, Map<String, String> map, boolean enabled, Level level) {
        values.put("customParams", map);
        values.put("level", level);
        initLite(context);
    }

    @Override public String getEncodedValue(Context context, String str, boolean enabled, Level level) { return str; }
    @Override public boolean isInitialized() { return initialized; }
    @Override public boolean isStarted() { return started; }
    @Override public int getStatus() { return started ? 2 : initialized ? 1 : 0; }
    @Override public void start() { started = true; values.put("sessionId", UUID.randomUUID().toString()); }
    @Override public void stop() { started = false; }
    @Override public void stopTracking() { started = false; }

    @Override public void reset() {
        values.clear(); custom.clear(); queue.clear(); trackCallbacks.clear(); eventCallbacks.clear(); trackListeners.clear();
        ignoredClasses.clear(); autoTrackClasses.clear(); exposedViews.clear(); trackedViews.clear(); bindings.clear();
        initialized = false; started = false; trackNo = 0;
    }

    @Override public void onResume(Activity activity) { values.put("resumed", activity); }
    @Override public void onActivityPause() { values.remove("resumed"); }
    @Override public void attachContext(@NonNull Context context) { values.put("context", context); }
    @Override public void setAppContext(@NonNull Context context) { values.put("context", context); }
    @Override public Context getContext() { return get("context", null); }
    @Nullable @Override public Config getConfig() { return get("config", null); }
    @Override public String getName() { return "default"; }
    @Override public Store getStore() { return store; }
    @Nullable @Override public Engine getEngine() { return null; }
    @NonNull @Override public NetClient getNetClient() { return netClient; }
    @Override public ViewExposureManager getExposureManager() { return exposureManager; }

    // tracking

    @Override public void onEventV3(@NonNull String event, @Nullable JSONObject params) { track(event, params); }
    @Override public void trackEventNamed(@NonNull String eventName, @Nullable JSONObject properties) { track(eventName, properties); }
    @Override public void trackNamedEvent(String eventName, JSONObject eventJson) { track(eventName, eventJson); }
    @Override public void trackEventWithFlag(@NonNull String event, @Nullable JSONObject json, int flag) { track(event, json); }
    @Override public void trackBundleEventWithFlag(@NonNull String event, @Nullable Bundle bundle, int flag) { trackBundleEvent(event, bundle); }
    @Override public void trackViewEvent(View view, JSONObject extras) { track("view", extras); }
    @Override public void trackViewExtras(View view, JSONObject extras) { track("view", extras); }
    @Override public void trackActivityEvent(Activity activity, JSONObject properties) { track("activity", properties); }
    @Override public void handleDeepLink(Uri uri) { track("deep_link", put(new JSONObject(), "uri", String.valueOf(uri))); }

    @Override public void trackBundleEvent(@NonNull String event, @Nullable Bundle bundle) {
        JSONObject params = new JSONObject();
        if (bundle != null) for (String key : bundle.keySet()) put(params, key, bundle.get(key));
        track(event, params);
    }

    @Override public void sendWithCallback(JSONObject json, RequestCallback callback) { queue.add(json); }
    @Override public void sendAsync(JSONObject json, RequestCallback callback) { queue.add(json); }
    /**
     * Both flush calls only discard the queued events, where the SDK would send them to its
     * server.
     */
    @Override public void flush() { queue.clear(); }
    @Override public void flushNow() { queue.clear(); }

    // listeners

    @Override public void addEventListenerWithCallback(TrackCallback callback, EventListener listener) { trackCallbacks.put(callback, listener); }
    @Override public void removeEventListenerWithCallback(TrackCallback callback, EventListener listener) { trackCallbacks.remove(callback); }
    @Override public void removeEventListener(TrackCallback callback) { trackCallbacks.remove(callback); }
    @Override public void removeCallback(TrackCallback callback) { trackCallbacks.remove(callback); }
    @Override public void addEventCallback(EventCallback callback) { eventCallbacks.add(callback); }
    @Override public void removeEventCallback(EventCallback callback) { eventCallbacks.remove(callback); }
    @Override public void addTrackListener(TrackListener listener) { trackListeners.add(listener); }
    @Override public void removeTrackListener(TrackListener listener) { trackListeners.remove(listener); }
    @Override public void setDataObserver(DataObserver observer) { values.put("dataObserver", observer); }
    @Override public DataObserver getDataObserver() { return get("dataObserver", null); }
    @Override public void setLegacyListener(LegacyListener listener) { values.put("legacyListener", listener); }
    @Override public LegacyListener getLogger() { return get("legacyListener", null); }
    @Override public void setCrashListener(CrashListener listener) { values.put("crashListener", listener); }
    @Override public CrashListener getCrashListener() { return get("crashListener", null); }
    @Override public void setSessionListener(@NonNull SessionListener listener) { values.put("sessionListener", listener); }
    @Nullable @Override public SessionListener getSessionInfo() { return get("sessionListener", null); }
    @Override public void setParamsProvider(ParamsProvider provider) { values.put("paramsProvider", provider); }
    @Nullable @Override public ParamsProvider getExtraInfo() { return get("paramsProvider", null); }
    @Override public void setIdentityCallback(@Nullable IdentityCallback identityCallback) { values.put("identityCallback", identityCallback); }
    @Override public void setAsyncCallback(@Nullable IdentityCallback identityCallback) { values.put("asyncCallback", identityCallback); }
    @Override public void setEncryptor(EncryptorCallback encryptor) { values.put("encryptor", encryptor); }
    @Override public void setRetryPolicy(int retries, RetryPolicy policy) { values.put("retries", retries); values.put("retryPolicy", policy); }
    @Override public void bindIdentity(Map<String, String> map, IDBindCallback callback) { values.put("identity", map); }

    // custom values

    @Override public void setCustomValue(String key, Object value) { custom.put(key, value); }
    @Override public void setCustomMap(HashMap<String, Object> map) { custom.putAll(map); }
    @Override public void setKeyValue(@Nullable String key, @Nullable String value) { custom.put(key, value); }
    @Override public void setStringPair(@NonNull String key, @NonNull String value) { custom.put(key, value); }

    @SuppressWarnings("unchecked")
    @Nullable @Override public <T> T getConfigValue(String key, T defaultValue) {
        return custom.containsKey(key) ? (T) custom.get(key) : defaultValue;
    }

    @Override public <T> T getTypedValue(String key, T defaultValue, Class<T> cls) {
        return cls.isInstance(custom.get(key)) ? cls.cast(custom.get(key)) : defaultValue;
    }

    @Override public void setCustomParams(Map<String, String> map) { values.put("customParams", map); }
    @Override public Map<String, String> getParams() { return get("customParams", new HashMap<>()); }

    // views and objects

    @Override public void bindViewTag(@NonNull View view, @NonNull String label) { bind(view, "tag", label); }
    @Override public void bindViewKey(@NonNull View view, @NonNull String label) { bind(view, "key", label); }
    @Override public void bindViewName(View view, String label) { bind(view, "name", label); }
    @Override public void bindObjectTag(Object obj, String tag) { bind(obj, "tag", tag); }
    @Override public void bindDialogTag(Dialog dialog, String tag) { bind(dialog, "tag", tag); }
    @Override public void setObjectExtras(Object obj, JSONObject extras) { bind(obj, "extras", extras); }
    @Override public JSONObject getViewInfo(View view) { return bindings.containsKey(view) ? bindings.get(view) : new JSONObject(); }
    @Override public void markViewExposed(View view) { exposedViews.add(view); }
    @Override public boolean isViewExposed(View view) { return exposedViews.contains(view); }
    @Override public void setViewTracked(View view) { trackedViews.add(view); }
    @Override public void addIgnoredClasses(Class<?>... classes) { ignoredClasses.addAll(Arrays.asList(classes)); }
    @Override public boolean isClassIgnored(Class<?> clazz) { return ignoredClasses.contains(clazz); }
    @Override public void addAutoTrackClasses(Class<?>... classes) { autoTrackClasses.addAll(Arrays.asList(classes)); }
    @Override public void setActivityFlag(@NonNull Activity activity, int flag) { bind(activity, "flag", flag); }
    @Override public void setObjectData(Object obj) { values.put("objectData", obj); }

    // plain settings

    @Override public void setHeaderInfo(JSONObject headers) { values.put("headerInfo", headers); }
    @NonNull @Override public JSONObject getHeaderInfo() { return get("headerInfo", new JSONObject()); }
    @Nullable @Override public JSONObject getHeader() { return get("headerInfo", null); }
    @Override public boolean isHeaderReady() { return values.containsKey("headerInfo"); }
    @Override public void setChannel(@NonNull String channel) { values.put("channel", channel); }
    @NonNull @Override public String getSdkChannel() { return get("channel", ""); }
    @Override public void setEncryptEnabled(boolean enabled) { values.put("encrypt", enabled); }
    @Override public boolean isEncryptEnabled() { return get("encrypt", false); }
    @Override public void setDebugEnabled(boolean enabled) { values.put("debug", enabled); }
    @Override public boolean isDebugMode() { return get("debug", false); }
    @Override public boolean isDebugDevice() { return false; }
    @Override public void setAutoTrackEnabled(boolean enabled) { values.put("autoTrack", enabled); }
    @Override public boolean isPageTrackingEnabled() { return get("autoTrack", false); }
    @Override public boolean isAutoStartEnabled() { return false; }
    @Override public boolean isSamplingEnabled() { return false; }
    @Override public void setUserProfile(OaidInfo profile) { values.put("userProfile", profile); }
    @Nullable @Override public OaidInfo getOaidInfo() { return get("userProfile", null); }
    @Override public void setUserUniqueId(String userUniqueId) { values.put("userUniqueId", userUniqueId); }
    @Override public void setUserIdOnce(String userId) { if (!values.containsKey("userUniqueId")) setUserUniqueId(userId); }
    @Override public void setUserIdLong(Long value) { setUserUniqueId(String.valueOf(value)); }
    @NonNull @Override public String getSessionId() { return get("sessionId", ""); }
    @Override public String getSessionSnapshot() { return get("sessionId", null); }
    /**
     * Install, device and app ids, names, versions and the user agent are fixed here: empty
     * strings, or null for the version name. The SDK reports the device's and app's real values
     * once it has them.
     */
    @NonNull @Override public String getInstallId() { return ""; }
    @NonNull @Override public String getDeviceId() { return ""; }
    @NonNull @Override public String getDid() { return ""; }
    @Override public String getAid() { return ""; }
    @NonNull @Override public String getAppId() { return ""; }
    @NonNull @Override public String getAppName() { return ""; }
    @Nullable @Override public String getAppVersionName() { return null; }
    @NonNull @Override public String getSdkVersion() { return ""; }
    @NonNull @Override public String getAbSdkVersion() { return ""; }
    @NonNull @Override public String getUserAgent() { return ""; }
    @NonNull @Override public String getPrivacyInfo() { return ""; }
    @Override public BuildInfo getBuildInfo(@NonNull String key) { return null; }
    @Override public void setPrivacyMode(boolean enabled) { values.put("privacyMode", enabled); }
    @Override public void setDataEnabled(boolean enabled, String region) { values.put("dataEnabled", enabled); values.put("region", region); }
    @Override public void setLocation(float latitude, float longitude, String region) { values.put("location", new float[]{latitude, longitude}); values.put("region", region); }
    @Override public void setWhitelist(List<String> list, boolean enabled) { values.put("whitelist", list); values.put("whitelistEnabled", enabled); }
    @Override public void setIgnoredPaths(String[] paths) { values.put("ignoredPaths", paths); }
    @Override public void setModule(Module module) { values.put("module", module); }
    @Override public void setMode(int mode) { values.put("mode", mode); }
    @Override public void setStartupDelay(long delayMs) { values.put("startupDelay", delayMs); }
    @Override public void setAccount(Account account) { values.put("account", account); }
    @Override public void setHost(@NonNull String host) { values.put("host", host); }
    @Override public void setUrlOverride(@NonNull String url) { values.put("urlOverride", url); }
    @Override public void setBaseUrl(String baseUrl) { values.put("baseUrl", baseUrl); }
    @Override public void setPartnerId(@NonNull String partnerId) { values.put("partnerId", partnerId); }
    @Override public void setSecretKey(@NonNull String secretKey) { values.put("secretKey", secretKey); }
    @Override public void setUserSecret(@Nullable String secret) { values.put("userSecret", secret); }
    @Override public void setFilterTag(@NonNull String filterTag) { values.put("filterTag", filterTag); }
    @Override public void setProcessName(String processName) { values.put("processName", processName); }
    @Override public void setStorageKey(String storageKey) { values.put("storageKey", storageKey); }
    @Override public void setDefaultParams(JSONObject props) { values.put("defaultParams", props); }
    @Override public void setNetworkParams(JSONObject params) { values.put("networkParams", params); }
    @Override public void setLaunchParams(JSONObject params) { values.put("launchParams", params); }
    @Override public void setExtraParams(JSONObject extraParams) { values.put("extraParams", extraParams); }
    @Override public void setDeviceExtras(JSONObject deviceExtras) { values.put("deviceExtras", deviceExtras); }
}
