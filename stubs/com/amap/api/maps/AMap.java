// Stand-in for the AMap SDK's map: keeps camera, markers, listeners and flags; each marker is a clickable title in the MapView.
package com.amap.api.maps;

import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.LinkedHashMap;
import java.util.Map;

public class AMap {
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    private final Map<Marker, TextView> markers = new LinkedHashMap<>();
    private LatLng target;
    private float zoom;
    private boolean myLocationEnabled;
    private boolean trafficEnabled;
    private MyLocationStyle myLocationStyle;
    private OnMarkerClickListener markerClickListener;
    private OnMapClickListener mapClickListener;

    AMap(MapView view) {
        this.view = view;
        // A plain map cannot tell where a tap lands, so a tap on the map is a tap at the camera target.
        view.setOnClickListener(v -> {
            if (mapClickListener != null && target != null) mapClickListener.onMapClick(target);
        });
    }

    public void moveCamera(CameraUpdate update) {
        target = update.target;
        zoom = update.zoom;
        for (Map.Entry<Marker, TextView> e : markers.entrySet()) place(e.getKey(), e.getValue());
    }

    /**
     * This is only stored; the SDK draws the user's location on the map when enabled, while this
     * stub draws nothing for it.
     */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    /**
     * This is only stored; the SDK overlays live traffic when enabled.
     */
    public void setTrafficEnabled(boolean enabled) {
        trafficEnabled = enabled;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public Marker addMarker(MarkerOptions options) {
        TextView label = new TextView(view.getContext());
        label.setText(options.getTitle());
        Marker marker = new Marker(options, () -> {
            markers.values().remove(label);
            view.removeView(label);
        });
        label.setOnClickListener(v -> {
            if (markerClickListener != null) markerClickListener.onMarkerClick(marker);
        });
        markers.put(marker, label);
        view.addView(label, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        place(marker, label);
        return marker;
    }

    // Web Mercator offset from the camera target: 256 dp per world width at zoom 0.
    private void place(Marker marker, TextView label) {
        if (target == null) return;
        LatLng p = marker.getOptions().getPosition();
        double scale = 256 * Math.pow(2, zoom) / 360 * view.getResources().getDisplayMetrics().density;
        label.setTranslationX((float) ((p.longitude - target.longitude) * scale));
        label.setTranslationY((float) ((mercator(target.latitude) - mercator(p.latitude)) * scale));
    }

    private static double mercator(double latitude) {
        return Math.toDegrees(Math.log(Math.tan(Math.PI / 4 + Math.toRadians(latitude) / 2)));
    }
}
