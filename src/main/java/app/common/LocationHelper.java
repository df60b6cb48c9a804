/*
 * Gets a single location fix from the AMap SDK and reports it through LocationCallback.
 * requestLocation builds the shared static client if none exists, sets a listener and starts it.
 * The listener reports the result, then stopLocation destroys the client and clears both statics,
 * so the next request builds a fresh one.
 */
package app.common;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

public class LocationHelper {
    public static AMapLocationClient locationClient;
    public static AMapLocationClientOption locationOption;
    public static String defaultCity = "杭州";
    public static double defaultLatitude = 30.25258003;
    public static double defaultLongitude = 120.1650798;

    public interface LocationCallback {
        void onLocationSuccess(AMapLocation location);
        void onLocationFailed(String errorMsg);
    }

    public static void requestLocation(Context context, LocationCallback callback) {
        initLocationClient(context);
        locationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // Only error code 0 with a non-empty city counts as success; a fix without a city
                // name is reported through onLocationFailed.
                if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                    String city = aMapLocation.getCity();
                    if (city == null || city.isEmpty()) {
                        callback.onLocationFailed("未获取到城市信息");
                    } else {
                        callback.onLocationSuccess(aMapLocation);
                    }
                } else {
                    // A null result puts "未知错误" in the code slot and leaves the error text empty.
                    String errorMsg = "定位失败，错误码：" + (aMapLocation != null ? aMapLocation.getErrorCode() : "未知错误") +
                            "，错误信息：" + (aMapLocation != null ? aMapLocation.getErrorInfo() : "");
                    callback.onLocationFailed(errorMsg);
                }
                // Runs after the callback on every path, success or failure, so the client is torn
                // down after each result.
                stopLocation();
            }
        });
        locationClient.startLocation();
    }

    public static void initLocationClient(Context context) {
        if (locationClient == null) {
            try {
                // Any constructor exception is rethrown unchecked to requestLocation's caller, not
                // passed to the callback.
                locationClient = new AMapLocationClient(context.getApplicationContext());
            } catch (Exception e) {
                // 捕获到异常，工具类抛出错误提示
                throw new RuntimeException(e);
            }
            locationOption = new AMapLocationClientOption();
            // Address lookup is switched on because the listener needs getCity, and once-location
            // asks for a single fix.
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            locationOption.setNeedAddress(true);
            locationOption.setMockEnable(false);
            locationOption.setOnceLocation(true);
            locationClient.setLocationOption(locationOption);
        }
    }

    public static void stopLocation() {
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            // Nulling both fields lets initLocationClient build a new client next time; with no
            // client, this method does nothing.
            locationClient = null;
            locationOption = null;
        }
    }
}
