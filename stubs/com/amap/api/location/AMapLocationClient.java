// Stand-in for the AMap SDK's location client: Android's last known fix (GPS, then network) and the nearest city of the stand-in's data, answered on the main looper.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.StubData;

import org.json.JSONObject;

/**
 * The SDK's client computes its own fix, but this one only reads Android's last known location, so
 * a device with no cached fix gets the error answer on every round.
 */
public class AMapLocationClient {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable locate = this::locate;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) {
        this.context = context;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        handler.removeCallbacks(locate);
        handler.post(locate);
    }

    public void stopLocation() {
        handler.removeCallbacks(locate);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void locate() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location fix = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (fix == null) fix = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        AMapLocation answer = new AMapLocation(12, "没有可用的定位结果");
        if (fix != null) {
            JSONObject city = StubData.nearest(StubData.get().optJSONArray("cities"), fix.getLatitude(), fix.getLongitude());
            answer = new AMapLocation(fix, city.optString("name"), city.optString("cityId"), city.optString("province") + city.optString("name") + "市");
        }
        // Scheduled before answering, so a listener that stops the client cancels the next answer.
        if (!option.onceLocation) handler.postDelayed(locate, option.interval);
        if (listener != null) listener.onLocationChanged(answer);
    }
}
