/*
 * Lists scenic spots near a city and, from a chosen spot, leads to a search-result screen after
 * locating the user. setCity resolves the city the same way as the home screen and posts its
 * coordinates to the scenic-spot endpoint, whose callback refills the adapter. Tapping an item
 * body opens that spot's detail screen. Tapping the item's inner view records selectedItem and
 * asks for location permission. requestLocation then reads selectedItem, saves the located city as
 * the only saved city and opens the result screen. Clicks only act when ClickGuard.isClickAllowed
 * returns true.
 */
package com.zy.gaode.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.LatLonPoint;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.zy.gaode.R;
import com.zy.gaode.adapter.JdAdapter;
import com.zy.gaode.base.BaseLazyFragment;
import com.zy.gaode.bean.CityBean;
import com.zy.gaode.bean.JDbean;
import com.zy.gaode.databinding.FragmentJdBinding;
import com.zy.gaode.page.HisActivity;
import com.zy.gaode.page.HomeActivity;
import com.zy.gaode.page.JdDeatilInfoActivity;
import com.zy.gaode.page.SearchResultActivity1;

import app.ads.AdLoadingHelper;
import app.common.ClickGuard;
import app.common.HttpClientManager;
import app.common.LocationHelper;
import app.common.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import listener.AdDoneListener;

public class JDFragment extends BaseLazyFragment<FragmentJdBinding> {

    public JdAdapter adapter;
    /**
     * Index of the last tapped item body; it is written on each allowed tap and then checked
     * against the current list size.
     */
    public int position;
    /**
     * Stays null until an inner item view is tapped, and requestLocation opens nothing while it is
     * null; it keeps the last choice across later taps.
     */
    public JDbean.DataBean selectedItem; // 记录当前选中的项
    /**
     * Last resolved point, set either by setCity or by a successful location fix.
     */
    public LatLonPoint location;


    @Override
    public void loadData() {
        // Starts the first scenic-spot load with the saved or default city.
        setCity(null);
    }

    @Override
    public void initView(View inflate) {
        binding.recyCler.setLayoutManager(new LinearLayoutManager(getActivity()));
        ArrayList<JDbean.DataBean> dataBeans = new ArrayList<>();
        adapter = new JdAdapter(R.layout.item_jd, dataBeans);
        binding.recyCler.setAdapter(adapter);
        // Item body taps go straight to the detail screen with the tapped entry, without the ad
        // step the search button uses.
        adapter.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {

                // 检查是否允许点击
                if (ClickGuard.isClickAllowed()) {
                    JDFragment.this.position = position;
                    // The position is compared with the adapter's current data, so a tap on a row
                    // from a replaced list does nothing.
                    if (JDFragment.this.position < adapter.getData().size()) {
                        JDbean.DataBean bean = adapter.getData().get(JDFragment.this.position);
                        Intent intent = new Intent(getActivity(), JdDeatilInfoActivity.class);
                        intent.putExtra("bean", bean);
                        startActivity(intent);
                    }
                }
            }
        });

        // Inner-view taps only record the choice and start the permission flow; the result screen
        // itself is opened by requestLocation.
        adapter.setOnItemViewClickListener(new JdAdapter.JdItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // 检查是否允许点击
                if (ClickGuard.isClickAllowed()) {
                    if (position < adapter.getData().size()) {
                        // 记录选中项并申请位置权限
                        selectedItem = adapter.getData().get(position);
                        // selectedItem is written before asking, so requestLocation, which reads
                        // it, targets this row.
                        requestLocationPermission();
                    }
                }
            }
        });

        binding.tvSearch.setOnClickListener(view -> {
            // The search button runs the "jd" ad step first and checks ClickGuard inside onDone,
            // so the guard applies when the ad finishes rather than at the tap.
            AdLoadingHelper.loadAdWithLoading(getActivity(), "jd", new AdDoneListener() {
                @Override
                public void onDone() {
                    // 检查是否允许点击
                    if (ClickGuard.isClickAllowed()) {
                        Intent intent = new Intent(getActivity(), HisActivity.class);
                        startActivity(intent);
                    }
                }
            });
        });

    }

    /**
     * 加载附近的景点
     *
     * @param location 获取经纬度值
     */
    public final void loadScenicSpots(LatLonPoint location) {
        JSONObject json = new JSONObject();
        // The point is sent longitude first, then latitude: latitude 30.5 with longitude 120.2
        // becomes "120.2,30.5".
        json.put("location", location.getLongitude() + "," + location.getLatitude());
        HttpClientManager.getInstance().postJsonObject("/api/bus/scenicSpotList", json, new HttpClientManager.ResponseCallback() {
            @Override
            public void onSuccess(String result) {
                JDbean bean = new Gson().fromJson(result, JDbean.class);
                // Only code 200 replaces the list through setList; other codes and failures keep
                // what is shown.
                if (bean.getCode() == 200) {
                    List<JDbean.DataBean> data = bean.getData();
                    adapter.setList(data);
                }
            }

            @Override
            public void onFailure(String errorMsg) {

            }
        });
    }

    /**
     * 请求用户位置
     */
    public void requestLocation() {

        // 获取 LocationManager
        LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        boolean isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        // If neither the GPS nor the network provider is enabled, the user is told and no location
        // request is made.
        if (!isGPSEnabled && !isNetworkEnabled) {
            Toast.makeText(getActivity(), "请开启定位服务或者检查权限", Toast.LENGTH_SHORT).show();
            return;
        }

        LocationHelper.requestLocation(getActivity(), new LocationHelper.LocationCallback() {
            @Override
            public void onLocationSuccess(AMapLocation aMapLocation) {
                // A null result or an error code other than 0 is treated like a failure and only
                // shows the toast.
                if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                    // LatLonPoint takes latitude first, unlike the request string built in
                    // loadScenicSpots.
                    location = new LatLonPoint(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                    double latitude = aMapLocation.getLatitude();
                    double longitude = aMapLocation.getLongitude();
                    String address = aMapLocation.getCity();
                    CityBean objectBean = new CityBean();
                    objectBean.setCityName(address);
                    objectBean.setLatitude(latitude + "");
                    objectBean.setLongitude(longitude + "");
                    objectBean.setCityId(aMapLocation.getCityCode());
                    // The saved list is cleared and given only this city, so a later setCity(null)
                    // here or on the home screen starts from the located city.
                    List<CityBean> arrs = PreferenceHelper.getInstance().getCityList("city");
                    arrs.clear();
                    arrs.add(objectBean);
                    PreferenceHelper.getInstance().putCityList("city", arrs);
                    Intent intent = new Intent(getActivity(), SearchResultActivity1.class);
                    // Nothing is opened if no item was chosen. Otherwise the spot's lat and lon
                    // strings are parsed into a LatLonPoint, latitude first, and a non-numeric
                    // value throws NumberFormatException.
                    if (selectedItem != null) {
                        // 使用选中的 item
                        intent.putExtra("bean", new LatLonPoint(Double.parseDouble(selectedItem.getLocation().getLat()),
                                Double.parseDouble(selectedItem.getLocation().getLon())));
                        intent.putExtra("title", selectedItem.getName());
                        startActivity(intent);
                    }
                } else {
                    Toast.makeText(getActivity(), "请开启定位服务或者检查权限", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onLocationFailed(String errorMessage) {
                Toast.makeText(getActivity(), "请开启定位服务或者检查权限", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The host must be HomeActivity, or the cast throws ClassCastException. After
     * checkLocationPermission, both location permissions are requested through the activity with
     * code 1000, so the answer reaches the activity's onRequestPermissionsResult.
     */
    public final void requestLocationPermission() {
        ((HomeActivity) getActivity()).checkLocationPermission();

        // 请求位置权限
        String[] locationPermissions = {
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
        };
        ActivityCompat.requestPermissions(getActivity(), locationPermissions, 1000);
    }


    /**
     * Same precedence as the home screen's setCity, but with no city id or weather. An explicit
     * bean sets the label and the query but is not written to the saved list.
     */
    public void setCity(CityBean bean) {
        List<CityBean> arrs = PreferenceHelper.getInstance().getCityList("city");
        String cityName;
        if (bean == null) {
            if (!arrs.isEmpty()) {
                location = new LatLonPoint(Double.parseDouble(arrs.get(0).getLatitude()),
                        Double.parseDouble(arrs.get(0).getLongitude()));
                cityName = arrs.get(0).getCityName();
            } else {
                // 默认城市：杭州
                location = new LatLonPoint(LocationHelper.defaultLatitude, LocationHelper.defaultLongitude);
                cityName = "杭州";
            }
        } else {
            location = new LatLonPoint(Double.parseDouble(bean.getLatitude()),
                    Double.parseDouble(bean.getLongitude()));
            cityName = bean.getCityName();
        }
        binding.tvCity.setText(cityName);
        loadScenicSpots(location);
    }
}
