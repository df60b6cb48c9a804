/*
 * Shows a map centered on a given, saved or default city, or on a device location fix, and draws
 * the bus stops near that point as markers. Centering goes through moveToLocation, which requests
 * nearby stops; a successful response replaces busList and redraws the markers, and a map tap
 * queries around the tapped point. Tapping a marker matches its title against busList by name,
 * records the selection and requests line details, which BusDetailCallback shows in the shared
 * busDialog. The map view receives the fragment's lifecycle calls, and pausing stops and destroys
 * the location client.
 */
package com.zy.gaode.fragment;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.google.gson.Gson;
import com.zy.gaode.R;
import com.zy.gaode.base.BaseLazyFragment;
import com.zy.gaode.bean.BusBean;
import com.zy.gaode.bean.CityBean;
import com.zy.gaode.databinding.FragmentZdBinding;
import com.zy.gaode.page.HisActivity;

import app.common.HttpClientManager;
import app.common.LocationHelper;
import app.common.PreferenceHelper;

import app.ads.AdLoadingHelper;

import dialog.BusLineDialog;

import listener.AdDoneListener;

import java.util.ArrayList;
import java.util.List;

public class ZdFragment extends BaseLazyFragment<FragmentZdBinding> implements View.OnClickListener, LocationSource, AMapLocationListener
        , AMap.OnMapClickListener {

    /**
     * Fetched from the map view on the first initMapWithCity call and reused after that; null
     * until then.
     */
    public AMap aMap = null;
    /**
     * Zoom used for every camera move in this class.
     */
    public int zoomLevel = 17;
    /**
     * Current center: set from the given, saved or default city, or from a fix while still null;
     * moveToLocation and addCenterMarker read it.
     */
    public LatLonPoint location;
    public MarkerOptions markerOptions;
    public List<Marker> busMarkers = new ArrayList<>(); // 存储公交站点的Marker
    /**
     * Last nearby-stop list from the server; marker clicks look names up here, and the position of
     * a match becomes selectedIndex.
     */
    public List<BusBean.DataBean> busList;
    /**
     * Set by a marker click after being reset to empty; RetryListener reads it to repeat the
     * detail request.
     */
    public String selectedId;
    public String selectedDistance;
    public String selectedName;
    public int selectedIndex;
    /**
     * Created by the first successful detail response and reused afterward.
     */
    public BusLineDialog busDialog;
    //声明AMapLocationClient类对象
    public AMapLocationClient locationClient = null;
    //声明定位参数对象

    public AMapLocationClientOption locationOption = null;


    /**
     * Builds a new client on every call; any setup exception propagates as a RuntimeException.
     */
    public void startLocation() {
        try {
            //初始化client
            locationClient = new AMapLocationClient(getActivity());
            //设置定位参数
            locationOption = new AMapLocationClientOption();
            // 设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // Interval is in milliseconds, so a fix arrives about every two seconds and each
            // successful one goes to onLocated.
            locationOption.setInterval(2000);// 每两秒定位一次
            // 设置定位参数
            locationClient.setLocationOption(locationOption);
            // 设置定位监听
            locationClient.setLocationListener(this);
            // 启动定位
            locationClient.startLocation();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void loadData() {

    }

    /**
     * Privacy consent for both the map and location SDKs is set before mapView.onCreate and before
     * initMapWithCity first fetches the map; passing null there centers on the first saved city or
     * the default point.
     */
    public final void initMap(Bundle bundle) {
        MapsInitializer.updatePrivacyShow(getActivity(), true, true);
        MapsInitializer.updatePrivacyAgree(getActivity(), true);
        AMapLocationClient.updatePrivacyAgree(getActivity(), true);
        AMapLocationClient.updatePrivacyShow(getActivity(), true, true);

        binding.mapView.onCreate(bundle);
        initMapWithCity(null);
    }

    /**
     * For latitude 30.27 and longitude 120.15 the body holds location "120.15,30.27". Only code
     * 200 updates busList and the markers; a failure leaves the previous stops shown.
     */
    public final void queryNearbyBus(LatLonPoint location) {
        JSONObject json = new JSONObject();
        // 接口参数格式为 经度,纬度
        String location2 = location.getLongitude() + "," + location.getLatitude();
        json.put("location", location2);
        HttpClientManager.getInstance().postJsonObject("api/bus/nearBus", json, new HttpClientManager.ResponseCallback() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                BusBean busBean = gson.fromJson(result, BusBean.class);
                if (busBean.getCode() == 200) {
                    busList = busBean.getData();
                    showBusList(busList);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
            }

        });
    }

    /**
     * Only while location is null does the fix become the stored center; otherwise the argument is
     * not read and the camera returns to the stored point. Both branches then rebuild the center
     * options and request nearby stops.
     */
    public final void moveToLocation(Location holdLocation) {
        if (location == null) {
            location = new LatLonPoint(holdLocation.getLatitude(), holdLocation.getLongitude());
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
                    new LatLng(holdLocation.getLatitude(), holdLocation.getLongitude()), zoomLevel));
            addCenterMarker();
            queryNearbyBus(location);
        } else {
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
                    new LatLng(location.getLatitude(), location.getLongitude()), zoomLevel));
            addCenterMarker();
            queryNearbyBus(location);

        }
    }

    /**
     * Chooses the center in this order: the given city, else the first saved city, else
     * LocationHelper's default point. Saved coordinates are strings parsed with
     * Double.parseDouble, so a non-numeric value throws NumberFormatException.
     */
    public final void initMapWithCity(CityBean cityBean) {
        LatLng latLng = null;
        List<CityBean> list = PreferenceHelper.getInstance().getCityList("city");
        String cityName = "";
        if (cityBean == null) {

            if (!list.isEmpty()) {
                latLng = new LatLng(Double.parseDouble(list.get(0).getLatitude()), Double.parseDouble(list.get(0).getLongitude()));
                location = new LatLonPoint(Double.parseDouble(list.get(0).getLatitude()), Double.parseDouble(list.get(0).getLongitude()));
                cityName = list.get(0).getCityName();
            } else {
                latLng = new LatLng(LocationHelper.defaultLatitude, LocationHelper.defaultLongitude);
                location = new LatLonPoint(LocationHelper.defaultLatitude, LocationHelper.defaultLongitude);
                cityName = "杭州";
            }
        } else {
            latLng = new LatLng(Double.parseDouble(cityBean.getLatitude()), Double.parseDouble(cityBean.getLongitude()));
            location = new LatLonPoint(Double.parseDouble(cityBean.getLatitude()), Double.parseDouble(cityBean.getLongitude()));
            cityName = cityBean.getCityName();
        }
        binding.tvCity.setText(cityName);
        // The first call fetches and configures the map; later calls only move the camera.
        if (aMap == null) {
            aMap = binding.mapView.getMap();
            aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
            aMap.setTrafficEnabled(false); // 不显示路况图
            aMap.setOnMapClickListener(this);

            MyLocationStyle myLocationStyle = new MyLocationStyle();
            myLocationStyle.myLocationType(5);
            myLocationStyle.showMyLocation(true);// 设置是否显示定位小蓝点，用于满足只想使用定位，不想使用定位小蓝点的场景，设置false以后图面上不再有定位蓝点的概念，
            aMap.setMyLocationStyle(myLocationStyle);

            aMap.getUiSettings().setZoomControlsEnabled(true);// 显示缩放按钮
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoomLevel));
            // location was assigned above, so moveToLocation takes its stored-point branch and
            // does not read the null argument.
            moveToLocation(null);
        } else {
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoomLevel));
            moveToLocation(null);
        }
        // Set on each call, replacing the earlier listener, so one handler stays active.
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                MarkerOptions options = marker.getOptions();
                String title = options.getTitle();
                if (!busList.isEmpty()) {
                    // The selection is cleared first, so a title with no match leaves selectedId
                    // empty and no detail request is sent.
                    selectedId = "";
                    selectedDistance = "";
                    selectedName = "";
                    selectedIndex = 0;
                    // Linear search by stop name; the first equal name wins, and its list position
                    // is passed on as the index.
                    for (int i = 0; i < busList.size(); i++) {
                        BusBean.DataBean dataBean = busList.get(i);
                        String name2 = dataBean.getName();
                        if (name2.equals(title)) {
                            selectedId = dataBean.getId();
                            selectedDistance = dataBean.getDistance();
                            selectedName = dataBean.getName();
                            selectedIndex = i;
                            break;
                        }
                    }

                    if (!TextUtils.isEmpty(selectedId))
                        queryBusDetail(selectedId, selectedName, selectedDistance, selectedIndex);
                }

                // Returning false leaves the map's default marker-click handling in place.
                return false;
            }
        });
    }


    @Override
    public void initView(View v) {
        binding.etSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The history screen opens only after the ad helper reports done.
                AdLoadingHelper.loadAdWithLoading(getActivity(), "search", new AdDoneListener() {
                    @Override
                    public void onDone() {
                        Intent intent = new Intent(getActivity(), HisActivity.class);
                        startActivity(intent);
                    }
                });
            }
        });

        binding.etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Consumes the Enter key-down so the field does not act on it; other keys pass
                // through.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_ENTER) {
                        return true;
                    }
                }
                return false;
            }
        });


    }

    @Override
    public void deactivate() {
        // Stops updates, then releases the client; startLocation must build a new one before
        // updates can resume.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
    }

    @Override
    public void onClick(View v) {
    }


    @Override
    public void onDestroy() {
        binding.mapView.onDestroy();

        super.onDestroy();
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Error code 0 marks a valid fix; the map update is posted to the UI thread, where the
        // other map calls in this class run.
        if (amapLocation != null && amapLocation.getErrorCode() == 0) {
            getActivity().runOnUiThread(() -> onLocated(amapLocation));

        } else {
            //定位失败，取错误码
            int errorCode = amapLocation.getErrorCode();
        }

    }

    private void onLocated(AMapLocation location) {
        moveToLocation(location);
    }


    @Override
    public void onPause() {
        super.onPause();
        binding.mapView.onPause();
        // Pausing also stops location updates and destroys the client.
        deactivate();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.mapView.onResume();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map view saves its state into the same bundle that onViewCreated later passes
        // through initMap to mapView.onCreate.
        binding.mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initMap(savedInstanceState);
    }

    /**
     * Builds draggable bus-icon options at the stored center and requests nearby stops for that
     * point; location must already be set.
     */
    public final void addCenterMarker() {
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        markerOptions = new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_bus))
                .position(latLng)
                .draggable(true);
        queryNearbyBus(new LatLonPoint(location.getLatitude(), location.getLongitude()));
    }

    // 在地图上添加公交站点Marker
    public final void addBusMarker(BusBean.DataBean data) {
        // 从返回数据中获取经纬度，并设置到Marker中
        if (!TextUtils.isEmpty(data.getLocation()) && data.getLocation().contains(",")) {
            // The string is longitude first, so "120.15,30.27" becomes LatLng(30.27, 120.15); the
            // check above skips empty or comma-less values.
            String split[] = data.getLocation().split(",");
            // Anchor (0.5, 1) puts the icon's bottom center on the stop; the title is the name
            // that marker clicks match against busList.
            MarkerOptions markerOptions = new MarkerOptions()
                    .position(new LatLng(Double.parseDouble(split[1]), Double.parseDouble(split[0])))
                    .title(data.getName())
                    .snippet("公交站点")
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_bus))
                    .anchor(0.5f, 1);
            // Kept in busMarkers so clearBusMarkers can remove it later.
            Marker marker = aMap.addMarker(markerOptions);
            busMarkers.add(marker);
        }

    }

    // 清除地图上所有公交站点Marker
    public final void clearBusMarkers() {
        // Removes each marker from the map, then empties the list so it holds only markers still
        // shown.
        for (Marker marker : busMarkers) {
            marker.remove();
        }
        busMarkers.clear();
    }

    /**
     * Only the id is sent; name, distance and position travel in BusDetailCallback for the dialog
     * and for retries.
     */
    public final void queryBusDetail(String id, String name, String distance, int position) {
        JSONObject json = new JSONObject();
        json.put("id", id);
        HttpClientManager.getInstance().postJsonObject("api/bus/busDetail", json, new BusDetailCallback(this, name, distance, position));
    }

    public final void showBusList(List<BusBean.DataBean> list) {
        // Old markers are cleared first, so each response replaces the stops on the map instead of
        // adding to them.
        clearBusMarkers();
        for (BusBean.DataBean data : list) {
            // Null locations are skipped here; addBusMarker also skips empty or comma-less ones.
            if (data.getLocation() != null) {
                addBusMarker(data);
            }
        }
    }


    @Override
    public void activate(LocationSource.OnLocationChangedListener onLocationChangedListener) {

    }

    @Override
    public void onMapClick(LatLng latLng) {
        // Queries around the tapped point without moving the camera or changing location.
        queryNearbyBus(new LatLonPoint(latLng.latitude, latLng.longitude));
    }

    public void onCityChanged(CityBean cityBean) {

        // Re-centers on the chosen city, replacing location and reloading nearby stops.
        initMapWithCity(cityBean);

    }
}
