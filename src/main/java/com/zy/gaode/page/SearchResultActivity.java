/*
 * Shows a PoiItem, taken from the parcelable "bean" extra, on an AMap map. The map is centered at
 * zoomLevel, the title and snippet are filled in, and when the "city" preference list has an entry
 * the straight-line distance from it is shown in kilometres. onCreate runs the map setup after
 * super.onCreate, and the map view follows the activity's resume, pause and destroy. The tvG tap
 * sends point and the shown title on to SearchResultActivity1.
 */
package com.zy.gaode.page;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.zy.gaode.base.BasicBaseActivity;
import com.zy.gaode.bean.CityBean;
import com.zy.gaode.databinding.ActivitySearchResultBinding;

import app.common.PreferenceHelper;

import java.util.List;

public class SearchResultActivity  extends BasicBaseActivity<ActivitySearchResultBinding> {

    /**
     * Used by both camera moves, so changing it changes the starting zoom everywhere.
     */
    public int zoomLevel = 17;// 地图缩放级别
    public AMap aMap = null; // 高德地图对象
    /**
     * Assigned from poiItem in showPoiDetail. moveCameraToPoint and the tvG click read it, and it
     * stays null when no PoiItem was passed.
     */
    public LatLonPoint point;

    public PoiItem poiItem;

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        binding.ivL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.tvG.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SearchResultActivity.this, SearchResultActivity1.class);
                intent.putExtra("bean", point);
                intent.putExtra("title", binding.tvTitle.getText().toString());
                startActivity(intent);
            }
        });

    }

    // 初始化地图相关逻辑
    public final void initMapView(Bundle savedInstanceState) {
        // 初始化地图视图
        binding.mapView.onCreate(savedInstanceState); // 必须调用此方法，以创建地图
        showPoiDetail(); // 显示地点详情
    }
    public final void moveCameraToPoint() {

        //地图定位到地点定位
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(point.getLatitude(), point.getLongitude()), zoomLevel));
    }


    // 显示地点详情信息
    public final void showPoiDetail() {
        Intent intent = getIntent(); // 获取启动此 Activity 的 Intent
        poiItem = intent.getParcelableExtra("bean"); // 从 Intent 中获取传递的 PoiItem 对象
        if (poiItem != null) {
            point = poiItem.getLatLonPoint();
            LatLng latLng = new LatLng(point.getLatitude(), point.getLongitude());
            // The map is configured once, on the first call: my-location style, traffic off and
            // zoom controls. Later calls only move the camera.
            if(aMap == null){
                aMap = binding.mapView.getMap();
                aMap.setMyLocationEnabled(true);
                aMap.setTrafficEnabled(false);
                MyLocationStyle myLocationStyle = new MyLocationStyle();
                myLocationStyle.myLocationType(5);
                myLocationStyle.showMyLocation(true);
                aMap.setMyLocationStyle(myLocationStyle);
                aMap.getUiSettings().setZoomControlsEnabled(true);
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoomLevel));
                moveCameraToPoint();
            }else {
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoomLevel));
                moveCameraToPoint();
            }
            String cityName = poiItem.getSnippet();
            String title = poiItem.getTitle();

            cityName.split(";");

            binding.tvTitle.setText(title);
            float v = 0;
            // Reads the entry that SearActivity.locatePosition saves. An empty list leaves tvD
            // unchanged.
            List<CityBean> cityBeanList = PreferenceHelper.getInstance().getCityList("city");
            if (!cityBeanList.isEmpty()) {
                // 获取当前城市的经纬度
                CityBean currentCity = cityBeanList.get(0);
                LatLng currentLatLng = new LatLng(Double.parseDouble(currentCity.getLatitude()),
                        Double.parseDouble(currentCity.getLongitude())); // 转换为 double 类型

                // 计算两个位置的直线距离
                v = AMapUtils.calculateLineDistance(currentLatLng, latLng);
                // Dividing by 1000 gives kilometres, so 2500 m is shown as "距您2.5公里".
                binding.tvD.setText("距您"+v/1000+"公里");
            }

            binding.tvSubTitle.setText(poiItem.getSnippet());
        }
    }




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 初始化地图视图
        initMapView(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // The map view is released before the activity's own teardown.
        binding.mapView.onDestroy(); // 必须调用此方法，以销毁地图
        super.onDestroy();
    }

    @Override
    public void onPause() {
        binding.mapView.onPause(); // 必须调用此方法，以暂停地图
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The map view resumes after the activity has resumed, mirroring onPause, which pauses the
        // map before super.
        binding.mapView.onResume(); // 必须调用此方法，以恢复地图
    }
}
