/*
 * Exposes the tracking Api as static methods over one shared instance. The delegate field is built
 * once, when the class loads, through createDefaultConfig. Nearly every method passes its
 * arguments straight to the same-named or a renamed method on the delegate and returns its result
 * unchanged. The exceptions are init and initWithActivity: they take the class lock, check and set
 * the initialized flag so later calls return early, and give the Config a default database name
 * before delegating. setLogEnabled goes to Logger instead of the delegate.
 */
package app.api;

import android.accounts.Account;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.bytedance.applog.Level;
import com.bytedance.applog.exposure.ViewExposureManager;
import com.bytedance.applog.oneid.IDBindCallback;

import app.core.DefaultApi;
import app.core.SessionListener;
import app.core.Utils;
import app.crash.CrashListener;
import app.data.BuildInfo;
import app.data.DataObserver;
import app.log.Logger;
import app.net.NetClient;
import app.request.RequestCallback;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class ApiFacade {
    /**
     * Created during class initialization, before any static method here can run, so the methods
     * never see it null. Because it is public, code can also call it directly and skip the init
     * guard below.
     */
    public static final Api delegate = createDefaultConfig();
    /**
     * Records whether init or initWithActivity has passed its guard. It covers only the facade's
     * own calls; isInitialized asks the delegate instead. Writes happen under the class lock, and
     * volatile makes them visible to readers outside the lock.
     */
    public static volatile boolean initialized = false;

    @NonNull
    public static NetClient getNetClient() {
        // Like the other forwarders, this adds no checks, so it returns whatever the delegate
        // holds, whether or not init has run.
        return delegate.getNetClient();
    }

    public static void removeEventListener(TrackCallback callback) {
        delegate.removeEventListener(callback);
    }

    @NonNull
    public static String getSessionId() {
        return delegate.getSessionId();
    }

    public static void addEventListenerWithCallback(TrackCallback callback, EventListener listener) {
        delegate.addEventListenerWithCallback(callback, listener);
    }

    public static Map<String, String> getParams() {
        return delegate.getParams();
    }

    public static void setUserIdOnce(String userId) {
        delegate.setUserIdOnce(userId);
    }

    @NonNull
    public static String getSdkVersion() {
        return delegate.getSdkVersion();
    }

    public static void setIdentityCallback(@Nullable IdentityCallback identityCallback) {
        delegate.setIdentityCallback(identityCallback);
    }

    @NonNull
    public static String getDeviceId() {
        return delegate.getDeviceId();
    }

    public static void removeTrackListener(TrackListener listener) {
        delegate.removeTrackListener(listener);
    }

    @NonNull
    public static String getInstallId() {
        return delegate.getInstallId();
    }

    @Deprecated
    public static boolean isDebugMode() {
        return delegate.isDebugMode();
    }

    public static void setCustomParams(Map<String, String> map) {
        delegate.setCustomParams(map);
    }

    public static void setUserUniqueId(String userUniqueId) {
        delegate.setUserUniqueId(userUniqueId);
    }

    @NonNull
    public static String getAbSdkVersion() {
        return delegate.getAbSdkVersion();
    }

    public static void setCrashListener(CrashListener listener) {
        delegate.setCrashListener(listener);
    }

    @Nullable
    public static OaidInfo getOaidInfo() {
        return delegate.getOaidInfo();
    }

    public static void setAccount(Account account) {
        delegate.setAccount(account);
    }

    @Nullable
    public static String getAppVersionName() {
        return delegate.getAppVersionName();
    }

    public static void setParamsProvider(ParamsProvider provider) {
        delegate.setParamsProvider(provider);
    }

    @NonNull
    public static String getUserAgent() {
        return delegate.getUserAgent();
    }

    public static void setSessionListener(@NonNull SessionListener listener) {
        delegate.setSessionListener(listener);
    }

    public static ViewExposureManager getExposureManager() {
        return delegate.getExposureManager();
    }

    public static void setStringPair(@NonNull String key, @NonNull String value) {
        delegate.setStringPair(key, value);
    }

    public static JSONObject getViewInfo(View view) {
        return delegate.getViewInfo(view);
    }

    public static void setHeaderInfo(JSONObject json) {
        delegate.setHeaderInfo(json);
    }

    public static boolean isEncryptEnabled() {
        return delegate.isEncryptEnabled();
    }

    public static void setEncryptEnabled(boolean enabled) {
        delegate.setEncryptEnabled(enabled);
    }

    public static void markViewExposed(View view) {
        delegate.markViewExposed(view);
    }

    /**
     * Calls the static Logger.setEnabled rather than the delegate, so it does not need init to
     * have run first.
     */
    public static void setLogEnabled(boolean enabled) {
        Logger.setEnabled(enabled);
    }

    public static void addIgnoredClasses(Class<?>... classes) {
        delegate.addIgnoredClasses(classes);
    }

    public static void setAutoTrackEnabled(boolean enabled) {
        delegate.setAutoTrackEnabled(enabled);
    }

    public static void addAutoTrackClasses(Class<?>... classes) {
        delegate.addAutoTrackClasses(classes);
    }

    public static void setWhitelist(List<String> list, boolean enabled) {
        delegate.setWhitelist(list, enabled);
    }

    /**
     * Locking on the class makes the check and the setting of initialized a single step. Two
     * threads calling init or initWithActivity at the same time therefore cannot both reach the
     * delegate.
     */
    public static void init(@NonNull Context context, @NonNull Config config) {
        synchronized (ApiFacade.class) {
            // The default instance may only be initialized once
            if (Utils.warnIf(initialized, "Default AppLog is initialized, please create another instance by `AppLog.newInstance()`")) {
                return;
            }
            // The flag is set before delegate.init runs. If that call throws, the flag stays true,
            // and a retry stops at the guard.
            initialized = true;
            // TextUtils.isEmpty treats both null and "" as empty. In either case the caller's own
            // Config object is changed to "applog_stats" and keeps that name after this call
            // returns.
            if (TextUtils.isEmpty(config.getDbName())) {
                config.setDbName("applog_stats");
            }
            // Reached only once the guard has passed and the name has been filled, so the delegate
            // receives config with the default name already applied.
            delegate.init(context, config);
        }
    }

    public static void setDataObserver(DataObserver observer) {
        delegate.setDataObserver(observer);
    }

    /**
     * Uses the same lock, guard and default name as init, but forwards to initWithActivity so the
     * delegate also gets the Activity. A successful call to either method makes any later call to
     * the other return early.
     */
    public static void initWithActivity(@NonNull Context context, @NonNull Config config, Activity activity) {
        synchronized (ApiFacade.class) {
            // The default instance may only be initialized once
            if (Utils.warnIf(initialized, "Default AppLog is initialized, please create another instance by `new AppLogInstance()`")) {
                return;
            }
            initialized = true;
            if (TextUtils.isEmpty(config.getDbName())) {
                config.setDbName("applog_stats");
            }
            delegate.initWithActivity(context, config, activity);
        }
    }

    public static void setChannel(@NonNull String channel) {
        delegate.setChannel(channel);
    }

    public static void bindViewTag(@NonNull View view, @NonNull String label) {
        delegate.bindViewTag(view, label);
    }

    public static void setEncryptor(EncryptorCallback encryptor) {
        delegate.setEncryptor(encryptor);
    }

    public static void bindViewKey(@NonNull View view, @NonNull String label) {
        delegate.bindViewKey(view, label);
    }

    @Deprecated
    public static void setDebugEnabled(boolean enabled) {
        delegate.setDebugEnabled(enabled);
    }

    public static boolean isViewExposed(View view) {
        return delegate.isViewExposed(view);
    }

    public static void setLocation(float latitude, float longitude, String region) {
        delegate.setLocation(latitude, longitude, region);
    }

    public static boolean isClassIgnored(Class<?> cls) {
        return delegate.isClassIgnored(cls);
    }

    public static void setHost(@NonNull String host) {
        delegate.setHost(host);
    }

    /**
     * Asks the delegate rather than reading the initialized field, so this result and that field
     * can differ.
     */
    public static boolean isInitialized() {
        return delegate.isInitialized();
    }

    public static void setCustomValue(String key, Object value) {
        delegate.setCustomValue(key, value);
    }

    public static boolean isPageTrackingEnabled() {
        return delegate.isPageTrackingEnabled();
    }

    public static void setCustomMap(HashMap<String, Object> hashMap) {
        delegate.setCustomMap(hashMap);
    }

    public static boolean isHeaderReady() {
        return delegate.isHeaderReady();
    }

    /**
     * AnyThread is carried over from Api. The facade adds no thread switching, so the delegate
     * runs this on the calling thread.
     */
    @AnyThread
    public static void setAsyncCallback(@Nullable IdentityCallback identityCallback) {
        delegate.setAsyncCallback(identityCallback);
    }

    /**
     * The checked exceptions come from the Api declaration and pass through unchanged, so callers
     * must handle them.
     */
    public static void handleDeepLink(Uri uri) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException, JSONException {
        delegate.handleDeepLink(uri);
    }

    public static boolean isDebugDevice() {
        return delegate.isDebugDevice();
    }

    public static void setPrivacyMode(boolean enabled) {
        delegate.setPrivacyMode(enabled);
    }

    public static void addEventCallback(EventCallback callback) {
        delegate.addEventCallback(callback);
    }

    public static boolean isAutoStartEnabled() {
        return delegate.isAutoStartEnabled();
    }

    public static void setUserIdLong(Long value) {
        delegate.setUserIdLong(value);
    }

    public static void removeCallback(TrackCallback callback) {
        delegate.removeCallback(callback);
    }

    public static BuildInfo getBuildInfo(@NonNull String key) {
        return delegate.getBuildInfo(key);
    }

    public static void setDataEnabled(boolean enabled, String region) {
        delegate.setDataEnabled(enabled, region);
    }

    public static void removeEventListenerWithCallback(TrackCallback callback, EventListener listener) {
        delegate.removeEventListenerWithCallback(callback, listener);
    }

    /**
     * Every call builds a new DefaultApi. Only the one made at class load is the delegate, so
     * objects from later calls are not reached by the static methods here.
     */
    public static Api createDefaultConfig() {
        return new DefaultApi();
    }

    public static void setSecretKey(@NonNull String secretKey) {
        delegate.setSecretKey(secretKey);
    }

    public static String getEncodedValue(Context context, String str, boolean enabled, Level level) {
        return delegate.getEncodedValue(context, str, enabled, level);
    }

    /**
     * Named onPause here, but it forwards to onActivityPause on the delegate.
     */
    public static void onPause() {
        delegate.onActivityPause();
    }

    public static void setDeviceExtras(JSONObject json) {
        delegate.setDeviceExtras(json);
    }

    public static void addTrackListener(TrackListener listener) {
        delegate.addTrackListener(listener);
    }

    public static void setActivityFlag(@NonNull Activity activity, int flag) {
        delegate.setActivityFlag(activity, flag);
    }

    public static void setUserProfile(OaidInfo profile) {
        delegate.setUserProfile(profile);
    }

    public static void bindIdentity(Map<String, String> map, IDBindCallback callback) {
        delegate.bindIdentity(map, callback);
    }

    public static void setUrlOverride(@NonNull String url) {
        delegate.setUrlOverride(url);
    }

    public static void setPartnerId(@NonNull String partnerId) {
        delegate.setPartnerId(partnerId);
    }

    public static Context getContext() {
        return delegate.getContext();
    }

    /**
     * WorkerThread: the delegate's flushNow runs on the calling thread, so this must be called off
     * the main thread.
     */
    @WorkerThread
    public static void flushNow() {
        delegate.flushNow();
    }

    public static void trackBundleEvent(@NonNull String event, @Nullable Bundle bundle) {
        delegate.trackBundleEvent(event, bundle);
    }

    public static void setStartupDelay(long delay) {
        delegate.setStartupDelay(delay);
    }

    /**
     * Same rule as flushNow; nothing here moves the work to another thread.
     */
    @WorkerThread
    public static void flush() {
        delegate.flush();
    }

    public static void trackBundleEventWithFlag(@NonNull String event, @Nullable Bundle bundle, int flag) {
        delegate.trackBundleEventWithFlag(event, bundle, flag);
    }

    public static void setUserSecret(@Nullable String secret) {
        delegate.setUserSecret(secret);
    }

    /**
     * Returns whatever the delegate returns, typed by defaultValue, and the result may be null.
     */
    @Nullable
    public static <T> T getConfigValue(String key, T defaultValue) {
        return delegate.getConfigValue(key, defaultValue);
    }

    /**
     * The facade name differs from the interface: this forwards to onEventV3.
     */
    public static void trackEventV3(@NonNull String event, @Nullable JSONObject json) {
        delegate.onEventV3(event, json);
    }

    public static void setKeyValue(@Nullable String key, @Nullable String value) {
        delegate.setKeyValue(key, value);
    }

    @NonNull
    public static String getSdkChannel() {
        return delegate.getSdkChannel();
    }

    public static void trackEventWithFlag(@NonNull String event, @Nullable JSONObject json, int flag) {
        delegate.trackEventWithFlag(event, json, flag);
    }

    public static void bindDialogTag(Dialog dialog, String tag) {
        delegate.bindDialogTag(dialog, tag);
    }

    @Nullable
    public static ParamsProvider getExtraInfo() {
        return delegate.getExtraInfo();
    }

    /**
     * Forwards to trackEventNamed. The similar trackNamedEvent further down goes to a different
     * delegate method, so the two must not be swapped.
     */
    public static void trackEventNamed(@NonNull String eventName, @Nullable JSONObject json) {
        delegate.trackEventNamed(eventName, json);
    }

    public static void bindViewName(View view, String label) {
        delegate.bindViewName(view, label);
    }

    @Deprecated
    public static String getAid() {
        return delegate.getAid();
    }

    public static void setAppContext(@NonNull Context context) {
        delegate.setAppContext(context);
    }

    public static void bindObjectTag(Object obj, String tag) {
        delegate.bindObjectTag(obj, tag);
    }

    @NonNull
    public static JSONObject getHeaderInfo() {
        return delegate.getHeaderInfo();
    }

    /**
     * Unlike init, this takes no lock and neither checks nor sets the initialized flag.
     */
    public static void initLite(@NonNull Context context) {
        delegate.initLite(context);
    }

    public static void trackViewEvent(View view, JSONObject json) {
        delegate.trackViewEvent(view, json);
    }

    @Nullable
    public static SessionListener getSessionInfo() {
        return delegate.getSessionInfo();
    }

    public static void setBaseUrl(String baseUrl) {
        delegate.setBaseUrl(baseUrl);
    }

    /**
     * startTracking maps to the delegate's start. stopping has two entries, stopTracking and stop,
     * and each forwards to the delegate method of the same name.
     */
    public static void startTracking() {
        delegate.start();
    }

    @NonNull
    public static String getAppId() {
        return delegate.getAppId();
    }

    public static void setExtraParams(JSONObject json) {
        delegate.setExtraParams(json);
    }

    public static void setProcessName(String processName) {
        delegate.setProcessName(processName);
    }

    @NonNull
    public static String getAppName() {
        return delegate.getAppName();
    }

    public static void setNetworkParams(JSONObject json) {
        delegate.setNetworkParams(json);
    }

    public static void setFilterTag(@NonNull String filterTag) {
        delegate.setFilterTag(filterTag);
    }

    @NonNull
    public static String getDid() {
        return delegate.getDid();
    }

    public static void setLaunchParams(JSONObject json) {
        delegate.setLaunchParams(json);
    }

    /**
     * Goes to trackNamedEvent, not trackEventNamed; see the note above that method.
     */
    public static void trackNamedEvent(String eventName, JSONObject json) {
        delegate.trackNamedEvent(eventName, json);
    }

    public static boolean isSamplingEnabled() {
        return delegate.isSamplingEnabled();
    }

    public static void setDefaultParams(JSONObject json) {
        delegate.setDefaultParams(json);
    }

    public static void setViewTracked(View view) {
        delegate.setViewTracked(view);
    }

    @Nullable
    public static String getSessionSnapshot() {
        return delegate.getSessionSnapshot();
    }

    public static void setStorageKey(String storageKey) {
        delegate.setStorageKey(storageKey);
    }

    public static void trackViewExtras(View view, JSONObject json) {
        delegate.trackViewExtras(view, json);
    }

    @Nullable
    public static JSONObject getHeader() {
        return delegate.getHeader();
    }

    public static void stopTracking() {
        delegate.stopTracking();
    }

    public static void onResume(Activity activity) {
        delegate.onResume(activity);
    }

    public static LegacyListener getLogger() {
        return delegate.getLogger();
    }

    public static void setRetryPolicy(int retries, RetryPolicy policy) {
        delegate.setRetryPolicy(retries, policy);
    }

    public static void trackActivityEvent(Activity activity, JSONObject json) {
        delegate.trackActivityEvent(activity, json);
    }

    public static <T> T getTypedValue(String key, T defaultValue, Class<T> cls) {
        return delegate.getTypedValue(key, defaultValue, cls);
    }

    /**
     * Like initLite, this bypasses the lock and the initialized flag.
     */
    public static void initWithParams(Context context, Map<String, String> map, boolean enabled, Level level) {
        delegate.initWithParams(context, map, enabled, level);
    }

    public static void setObjectData(Object obj) {
        delegate.setObjectData(obj);
    }

    @NonNull
    public static String getPrivacyInfo() {
        return delegate.getPrivacyInfo();
    }

    public static void setLegacyListener(LegacyListener listener) {
        delegate.setLegacyListener(listener);
    }

    public static void setObjectExtras(Object obj, JSONObject json) {
        delegate.setObjectExtras(obj, json);
    }

    @Nullable
    public static Config getConfig() {
        return delegate.getConfig();
    }

    public static void stop() {
        delegate.stop();
    }

    public static void sendWithCallback(JSONObject json, RequestCallback callback) {
        delegate.sendWithCallback(json, callback);
    }

    /**
     * Returns the same object as the delegate field. This lets callers reach Api methods that have
     * no static wrapper here, such as getEngine or setModule.
     */
    public static Api getApi() {
        return delegate;
    }

    public static void removeEventCallback(EventCallback callback) {
        delegate.removeEventCallback(callback);
    }

    /**
     * Forwards unchanged; whether the send happens asynchronously is up to the delegate.
     */
    public static void sendAsync(JSONObject json, RequestCallback callback) {
        delegate.sendAsync(json, callback);
    }
}
