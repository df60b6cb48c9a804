/*
 * Sets up the process at startup: starts the ad manager, tracks whether any activity is visible,
 * configures screen adaptation, loads the city list and records map and location privacy consent.
 * The static fields are the shared state other classes read and write through the static
 * accessors. The lifecycle callbacks raise activityCount on each start and lower it on each stop;
 * reaching zero sets background. The next start of a non-splash activity then relaunches the
 * splash screen. The dedupe and Han-only filter helpers serve loadCityList.
 */
package com.zy.gaode.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.MapsInitializer;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zy.gaode.bean.CityBean;
import com.zy.gaode.page.SplashActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.onAdaptListener;

import ads.AdManager;

public class BaseApplication extends Application {

    /**
     * Set in onCreate, so it is null before the application has been created.
     */
    public static Context app;
    /**
     * Stays null if loading or parsing fails, because loadCityList only logs the exception.
     */
    public static List<CityBean> cities;
    /**
     * Counts started-but-not-stopped activities; onActivityStopped clamps it at zero.
     */
    public static int activityCount = 0;
    public static boolean background = false;

    /**
     * Keeps the first element for each key in original order; keys [A, B, A] keep elements 0 and
     * 1.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    public static <T> List<T> distinctByKey(
            List<T> sourceList,
            Function<? super T, ?> keyExtractor
    ) {
        return sourceList.stream()
                .filter(distinctKeyPredicate(keyExtractor))
                .collect(Collectors.toList());
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    public static <T> Predicate<T> distinctKeyPredicate(Function<? super T, ?> keyExtractor) {
        // Each predicate gets its own map, so separate streams don't share seen keys. A null key
        // would throw in ConcurrentHashMap, which is why loadCityList drops null names first.
        Map<Object, Boolean> seen = new ConcurrentHashMap<>();
        return t -> isFirstSeen(seen, keyExtractor, t);
    }

    public static boolean isFirstSeen(
            Map<Object, Boolean> seen,
            Function keyExtractor,
            Object t
    ) {
        Object key = keyExtractor.apply(t);
        // putIfAbsent returns null only when the key was not present, so the first element per key
        // passes and later ones fail.
        return seen.putIfAbsent(key, Boolean.TRUE) == null;
    }

    /**
     * Keeps items whose key is entirely Han script; null or empty keys are rejected by isChinese.
     */
    public static <T> List<T> filterChineseNames(List<T> list, Function<T, String> keyExtractor) {
        return list.stream()
                .filter(item -> {
                    String key = keyExtractor.apply(item);
                    return isChinese(key);
                })
                .collect(Collectors.toList());
    }

    public static boolean isChinese(String name) {
        if (name == null || name.isEmpty()) {
            return false;
        }

        // matches needs the whole string to fit, so any space, digit or Latin letter rejects the
        // name.
        String regex = "^\\p{Script=Han}+$";
        return name.matches(regex);
    }

    public final void loadCityList() {
        InputStream assetFile = null;
        try {
            assetFile = getResources().getAssets().open("citylist.txt");
            // Lines are appended without separators; dropping line breaks is harmless to JSON
            // outside string values.
            BufferedReader br = new BufferedReader(new InputStreamReader(assetFile, "UTF-8"));
            StringBuilder builder = new StringBuilder();
            String line = null;
            while ((line = br.readLine()) != null) {
                builder.append(line);
            }
            String jsonData = builder.toString();

            Gson gson = new Gson();
            // The anonymous TypeToken keeps the generic element type, so Gson builds CityBean
            // objects.
            Type listType = new TypeToken<List<CityBean>>() {
            }.getType();
            List<CityBean> parsedCities = gson.fromJson(jsonData, listType);
            List<CityBean> hanCities = filterChineseNames(parsedCities, CityBean::getCityName);
            List<CityBean> namedCities = new ArrayList<>();
            // Also drops null entries and blank names, so distinctByKey always receives non-null
            // keys.
            for (CityBean city : hanCities) {
                if (city != null && city.getCityName() != null && !city.getCityName().trim().isEmpty()) {
                    namedCities.add(city);
                }
            }
            cities = distinctByKey(namedCities, CityBean::getCityName);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // Closing the asset stream also covers the reader built on it.
                if (assetFile != null) {
                    assetFile.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;

        // The map carries the ad manager's start options; personalized ads are set to off.
        Map<String, Object> oaid = new HashMap<>();
        oaid.put(AdManager.KEY_OAID, "vivo");
        oaid.put(AdManager.KEY_PERSONALIZED, false);
        AdManager.init(this, oaid);

        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                activityCount++;
                // Returning from background shows the splash screen again
                if (background && !(activity instanceof SplashActivity) && AdManager.shouldShowSplash()) {
                    // NEW_TASK and the isFromAwake extra mark this as a return launch; a zero
                    // transition hides the switch.
                    Intent intent = new Intent(activity, SplashActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("isFromAwake", true);
                    activity.startActivity(intent);
                    activity.overridePendingTransition(0, 0);
                }

                // Only a BasicBaseActivity clears background; any other activity still raises the
                // count but leaves the flag as it was.
                if (activity instanceof BasicBaseActivity) {
                    background = false;
                    AdManager.setAppInBackground(background);
                }
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                if (activity instanceof BasicBaseActivity) {
                    AdManager.onResume(activity);
                }
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {

            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                activityCount--;
                // Resetting to zero keeps extra stop callbacks from driving the count negative and
                // delaying the next background switch.
                if (activityCount <= 0) {
                    background = true;
                    activityCount = 0;
                    AdManager.setAppInBackground(background);
                }
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {

            }
        });

        // Enables fragment adaptation and ignores the system font scale; the listener does
        // nothing.
        AutoSizeConfig.getInstance().setCustomFragment(true).setExcludeFontScale(true).setOnAdaptListener(new onAdaptListener() {
            @Override
            public void onAdaptBefore(Object target, Activity activity) {
            }

            @Override
            public void onAdaptAfter(Object target, Activity activity) {
            }
        });

        // Runs synchronously during startup, so cities is ready once onCreate returns, or null on
        // failure.
        loadCityList();

        // Consent is recorded as shown and agreed for both the maps and location SDKs.
        MapsInitializer.updatePrivacyShow(app, true, true);
        MapsInitializer.updatePrivacyAgree(app, true);
        AMapLocationClient.updatePrivacyAgree(app, true);
        AMapLocationClient.updatePrivacyShow(app, true, true);
    }

    public static int getActivityCount() {
        return activityCount;
    }

    public static boolean isBackground() {
        return background;
    }

    /**
     * Both setters change the fields directly and do not notify AdManager, unlike the lifecycle
     * callbacks.
     */
    public static void setActivityCount(int count) {
        activityCount = count;
    }

    public static void setBackground(boolean isBackground) {
        background = isBackground;
    }
}
