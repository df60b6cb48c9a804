/*
 * Declares the contract for an event-tracking instance. It covers setup through init,
 * initWithActivity, initLite and initWithParams, and start and stop controls. It also covers event
 * tracking from names, JSON, Bundles, views, activities and dialogs, along with identity, header
 * and config getters and the registration of listeners and callbacks. ApiFacade holds one
 * implementation and turns its methods into static calls, and HandlerResolver hands back
 * implementations by name. The nullability and thread annotations on the methods are part of the
 * contract, and every implementation has to keep them.
 */
package app.api;

import android.accounts.Account;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.bytedance.applog.Level;
import com.bytedance.applog.exposure.ViewExposureManager;
import com.bytedance.applog.oneid.IDBindCallback;

import app.core.Engine;
import app.core.Module;
import app.core.SessionListener;
import app.core.Store;
import app.crash.CrashListener;
import app.data.BuildInfo;
import app.data.DataObserver;
import app.net.NetClient;
import app.request.RequestCallback;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public interface Api {
    /**
     * Pairs with getHeaderInfo, which is NonNull, and getHeader, which is Nullable, so an
     * implementation must keep getHeaderInfo non-null while getHeader may return null.
     */
    void setHeaderInfo(JSONObject headers);

    void bindIdentity(Map<String, String> map, IDBindCallback callback);

    void setChannel(@NonNull String channel);

    String getSessionSnapshot();

    void removeEventListenerWithCallback(TrackCallback callback, EventListener listener);

    /**
     * ApiFacade calls this on its shared instance only after its once-only guard has passed and an
     * empty database name in config has been replaced with a default.
     */
    void init(@NonNull Context context, @NonNull Config config);

    void setViewTracked(View view);

    void setPartnerId(@NonNull String partnerId);

    void setEncryptEnabled(boolean enabled);

    void setCustomMap(HashMap<String, Object> map);

    void sendWithCallback(JSONObject json, RequestCallback callback);

    void setParamsProvider(ParamsProvider provider);

    void bindViewTag(@NonNull View view, @NonNull String label);

    void setUserIdOnce(String userId);

    void setSessionListener(@NonNull SessionListener listener);

    void setBaseUrl(String baseUrl);

    /**
     * Marked NonNull, like the other id getters here, so an implementation must not return null
     * and callers need no null check.
     */
    @NonNull
    String getInstallId();

    void attachContext(@NonNull Context context);

    void setStorageKey(String storageKey);

    void setCustomParams(Map<String, String> map);

    void setRetryPolicy(int retries, RetryPolicy policy);

    @Nullable
    ParamsProvider getExtraInfo();

    void stopTracking();

    void setDefaultParams(JSONObject props);

    /**
     * ApiFacade has no static wrapper for this, so callers reach it through ApiFacade.getApi().
     */
    void setModule(Module module);

    void bindObjectTag(Object obj, String tag);

    void bindViewName(View view, String label);

    /**
     * Unlike setAsyncCallback further down, this carries no thread annotation.
     */
    void setIdentityCallback(@Nullable IdentityCallback identityCallback);

    void setHost(@NonNull String host);

    void setIgnoredPaths(String[] paths);

    /**
     * ApiFacade forwards this without its init guard or class lock, so a call here does not set
     * the facade's initialized flag.
     */
    void initWithParams(Context context, Map<String, String> map, boolean enabled, Level level);

    @Deprecated
    boolean isDebugMode();

    void setWhitelist(List<String> list, boolean enabled);

    boolean isClassIgnored(Class<?> clazz);

    @Nullable
    String getAppVersionName();

    @Nullable
    SessionListener getSessionInfo();

    /**
     * ApiFacade forwards this with no guard either, just like initWithParams.
     */
    void initLite(@NonNull Context context);

    @Nullable
    OaidInfo getOaidInfo();

    BuildInfo getBuildInfo(@NonNull String key);

    void setFilterTag(@NonNull String filterTag);

    void trackViewEvent(View view, JSONObject extras);

    boolean isViewExposed(View view);

    @NonNull
    String getUserAgent();

    void setNetworkParams(JSONObject params);

    @NonNull
    JSONObject getHeaderInfo();

    boolean isAutoStartEnabled();

    LegacyListener getLogger();

    void setAutoTrackEnabled(boolean enabled);

    @NonNull
    String getAppName();

    void setMode(int mode);

    void setKeyValue(@Nullable String key, @Nullable String value);

    void addTrackListener(TrackListener listener);

    void setUrlOverride(@NonNull String url);

    void sendAsync(JSONObject json, RequestCallback callback);

    String getName();

    Store getStore();

    @NonNull
    String getDeviceId();

    void setEncryptor(EncryptorCallback encryptor);

    void setCrashListener(CrashListener listener);

    boolean isHeaderReady();

    void setObjectExtras(Object obj, JSONObject extras);

    void setUserSecret(@Nullable String secret);

    void setStringPair(@NonNull String key, @NonNull String value);

    void bindViewKey(@NonNull View view, @NonNull String label);

    @NonNull
    String getSdkChannel();

    @NonNull
    String getAbSdkVersion();

    void setAccount(Account account);

    void setLegacyListener(LegacyListener listener);

    void addEventListenerWithCallback(TrackCallback callback, EventListener listener);

    void setPrivacyMode(boolean enabled);

    /**
     * WorkerThread marks this for background threads. ApiFacade.flush calls it on the caller's own
     * thread, so that caller must already be off the main thread.
     */
    @WorkerThread
    void flush();

    void removeEventListener(TrackCallback callback);

    void setObjectData(Object obj);

    void markViewExposed(View view);

    @Deprecated
    String getAid();

    @NonNull
    String getAppId();

    Context getContext();

    @NonNull
    String getDid();

    @Nullable
    JSONObject getHeader();

    @NonNull
    NetClient getNetClient();

    @NonNull
    String getSdkVersion();

    void setUserUniqueId(String userUniqueId);

    void addAutoTrackClasses(Class<?>... classes);

    void setAppContext(@NonNull Context context);

    /**
     * ApiFacade exposes both stop and stopTracking as separate static methods. start is reached
     * only through ApiFacade.startTracking.
     */
    void stop();

    void setLaunchParams(JSONObject params);

    @NonNull
    String getSessionId();

    void setSecretKey(@NonNull String secretKey);

    boolean isDebugDevice();

    @NonNull
    String getPrivacyInfo();

    void setUserIdLong(Long value);

    void trackBundleEventWithFlag(@NonNull String event, @Nullable Bundle bundle, int flag);

    ViewExposureManager getExposureManager();

    void trackNamedEvent(String eventName, JSONObject eventJson);

    /**
     * The result type follows defaultValue. The Nullable mark means callers must check for null
     * even after passing a non-null default.
     */
    @Nullable
    <T> T getConfigValue(String key, T defaultValue);

    void setDataObserver(DataObserver observer);

    void setLocation(float latitude, float longitude, String region);

    String getEncodedValue(Context context, String str, boolean enabled, Level level);

    JSONObject getViewInfo(View view);

    Map<String, String> getParams();

    int getStatus();

    void setStartupDelay(long delayMs);

    /**
     * This is Nullable and has no facade wrapper, so callers get it through ApiFacade.getApi() and
     * must check the result.
     */
    @Nullable
    Engine getEngine();

    void addIgnoredClasses(Class<?>... classes);

    void setCustomValue(String key, Object value);

    /**
     * Reached from ApiFacade.onPause, which has a different name.
     */
    void onActivityPause();

    /**
     * ApiFacade exposes this as trackEventV3.
     */
    void onEventV3(@NonNull String event, @Nullable JSONObject params);

    @Deprecated
    void setDebugEnabled(boolean enabled);

    void addEventCallback(EventCallback callback);

    /**
     * Reports the implementation's own state, which is separate from the public initialized flag
     * in ApiFacade, so the two need not agree.
     */
    boolean isInitialized();

    void setActivityFlag(@NonNull Activity activity, int flag);

    <T> T getTypedValue(String key, T defaultValue, Class<T> cls);

    boolean isSamplingEnabled();

    CrashListener getCrashListener();

    void initWithActivity(@NonNull Context context, @NonNull Config config, Activity activity);

    void trackViewExtras(View view, JSONObject extras);

    boolean isStarted();

    void setProcessName(String processName);

    void bindDialogTag(Dialog dialog, String tag);

    void start();

    @Nullable
    Config getConfig();

    boolean isEncryptEnabled();

    void removeEventCallback(EventCallback callback);

    /**
     * The reflection and JSON checked exceptions are part of the contract, so every caller,
     * ApiFacade.handleDeepLink included, must catch or declare them.
     */
    void handleDeepLink(Uri uri) throws IllegalAccessException, InstantiationException, NoSuchMethodException,
            InvocationTargetException, JSONException;

    void removeCallback(TrackCallback callback);

    void trackBundleEvent(@NonNull String event, @Nullable Bundle bundle);

    void trackEventNamed(@NonNull String eventName, @Nullable JSONObject properties);

    void trackActivityEvent(Activity activity, JSONObject properties);

    void setDataEnabled(boolean enabled, String region);

    void reset();

    boolean isPageTrackingEnabled();

    void setExtraParams(JSONObject extraParams);

    void removeTrackListener(TrackListener listener);

    void onResume(Activity activity);

    void setUserProfile(OaidInfo profile);

    void setDeviceExtras(JSONObject deviceExtras);

    /**
     * AnyThread lets callers register from any thread, so an implementation must accept this call
     * off the main thread.
     */
    @AnyThread
    void setAsyncCallback(@Nullable IdentityCallback identityCallback);

    /**
     * Same WorkerThread rule as flush: ApiFacade.flushNow runs it on the caller's thread.
     */
    @WorkerThread
    void flushNow();

    DataObserver getDataObserver();

    void trackEventWithFlag(@NonNull String event, @Nullable JSONObject json, int flag);
}
