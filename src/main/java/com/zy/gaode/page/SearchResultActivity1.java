/*
 * Finds public transport routes between the device's location and a point passed in the intent,
 * lists them, and opens a detail screen for the route the user taps. initView reads the target and
 * asks for location permission. The permission answer leads through locateWithSdk, or straight to
 * handleLocation, which sets currentLocation and cityCode and then calls searchRoute. The
 * asynchronous bus result fills busPaths and calls selectTab, which needs the adapter and tabViews
 * built in initData. The swap button runs the search again in the other direction.
 */
package com.zy.gaode.page;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.BusStep;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.Path;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zy.gaode.R;
import com.zy.gaode.adapter.SearchResultAdapter;
import com.zy.gaode.base.BasicBaseActivity;
import com.zy.gaode.bean.CityBean;
import com.zy.gaode.databinding.ActivitySearchResult1Binding;

import app.common.LocationHelper;
import app.common.NestedCollectionSorter;
import app.common.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;

public class SearchResultActivity1 extends BasicBaseActivity<ActivitySearchResult1Binding> {
    /**
     * Routes in the order the service returned them. selectTab sorts copies, so tab 0 can always
     * show this order again.
     */
    public List<BusPath> busPaths;
    public SearchResultAdapter adapter;
    public String cityCode;
    /**
     * False while routes run from the current location to the target, and true after a swap makes
     * them run from the target back.
     */
    public boolean showingMyLocation = false;
    public String title;
    /**
     * Set only by handleLocation, either from a location fix or from LocationHelper's default
     * point.
     */
    public LatLonPoint currentLocation;
    /**
     * Read from the "bean" extra, and used as the other end of every search.
     */
    public LatLonPoint targetPoint;
    public LatLonPoint startPoint;
    public LatLonPoint endPoint;
    /**
     * The full result behind busPaths, passed whole to the detail screen.
     */
    public BusRouteResult busRouteResult;

    /**
     * The position of a tab in this list matches the index given to selectTab, which styles each
     * entry by that position.
     */
    public List<TextView> tabViews;

    @Override
    public void initView() {
        binding.ivL.setOnClickListener(v -> finish());
        targetPoint = getIntent().getParcelableExtra("bean");
        title = getIntent().getStringExtra("title");

        binding.tvResult.setText(title);

        // Location is resolved only after the permission answer, so no route is searched until
        // then.
        requestLocationPermission();
    }

    @Override
    public void initData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.recyCler.setLayoutManager(linearLayoutManager);
        adapter = new SearchResultAdapter(R.layout.item_search_result1, new ArrayList<>());
        binding.recyCler.setAdapter(adapter);
        binding.tvResultTab1.setOnClickListener(v -> selectTab(0));
        binding.tvResultTab2.setOnClickListener(v -> selectTab(1));
        binding.tvResultTab3.setOnClickListener(v -> selectTab(2));
        binding.tvResultTab4.setOnClickListener(v -> selectTab(3));
        binding.ivRe.setOnClickListener(v -> {
            // Each press flips the direction and its two labels together, so a second press
            // restores the search from the current location to the target.
            if (!showingMyLocation) {
                showingMyLocation = true;
                binding.tv1.setText(title);
                binding.tvResult.setText("我的位置");
                searchRoute(targetPoint, currentLocation);
            } else {
                showingMyLocation = false;
                binding.tvResult.setText(title);
                binding.tv1.setText("我的位置");
                searchRoute(currentLocation, targetPoint);
            }
        });

        tabViews = new ArrayList<>();
        tabViews.add(binding.tvResultTab1);
        tabViews.add(binding.tvResultTab2);
        tabViews.add(binding.tvResultTab3);
        tabViews.add(binding.tvResultTab4);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                Intent intent = new Intent(SearchResultActivity1.this, DhActivity.class);
                // The data is whatever the selected tab last set, so index i points into the same
                // sorted order the user sees.
                ArrayList<BusPath> res = (ArrayList<BusPath>) adapter.getData();
                intent.putParcelableArrayListExtra("list", res);
                intent.putExtra("index", i);
                intent.putExtra("busRouteResult", busRouteResult);
                // startPoint and endPoint are the points of the routes listed, so after a swap
                // that found routes the next screen gets the reversed direction.
                intent.putExtra("startLa", startPoint.getLatitude());
                intent.putExtra("startLo", startPoint.getLongitude());
                intent.putExtra("endLa", endPoint.getLatitude());
                intent.putExtra("endLo", endPoint.getLongitude());
                startActivity(intent);
            }
        });
    }

    /**
     * Shows the routes in the chosen order. 0 keeps the service order, 1 sorts by ascending
     * duration, 2 sorts by ascending walking distance, and any other index sorts by a count taken
     * over each path's steps and their bus lines. The copy in sortList leaves busPaths untouched.
     * While busPaths is still null, the sorts run on an empty list.
     */
    public final void selectTab(int index) {
        List<BusPath> sortList = new ArrayList<>();
        if (busPaths != null) {
            sortList.addAll(busPaths);
        }
        if (index == 0) {// 推荐， 原有的排序
            adapter.setNewInstance(busPaths);
        } else if (index == 1) {
            // For example, paths with durations 1800 and 1200 are listed with the 1200 path first.
            NestedCollectionSorter.sortAscending(sortList, Path::getDuration);
            adapter.setNewInstance(sortList);
        } else if (index == 2) {
            NestedCollectionSorter.sortAscending(sortList, BusPath::getWalkDistance);
            adapter.setNewInstance(sortList);
        } else {
            NestedCollectionSorter.sortByNestedCount(sortList, true, true, BusPath::getSteps, BusStep::getBusLines);
            adapter.setNewInstance(sortList);
        }

        // Only the selected tab gets the filled background and white text. Background 0 removes
        // the fill from the others, which turn grey.
        for (int i = 0; i < tabViews.size(); i++) {
            tabViews.get(i).setBackgroundResource(index == i ? R.drawable.bg_4c71ff_22 : 0);
            tabViews.get(i).setTextColor(index == i ? ContextCompat.getColor(this, R.color.color_ffffff) : ContextCompat.getColor(this, R.color.color_999999));
        }
    }

    private static final int REQ_LOCATION = 1000;

    /**
     * The layer is shown only when neither fine nor coarse location is held, so either one alone
     * hides it.
     */
    public final void updatePermissionLayer() {
        boolean fine = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        boolean coarse = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;

        if (!fine && !coarse) {
            binding.layerPermission.setVisibility(View.VISIBLE);
        } else {
            binding.layerPermission.setVisibility(View.GONE);
        }
    }

    /**
     * The request is made whether or not access is already held. The first search begins in
     * onRequestPermissionsResult.
     */
    public final void requestLocationPermission() {
        updatePermissionLayer();
        ActivityCompat.requestPermissions(
                this,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                REQ_LOCATION
        );
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any other request code is not this activity's location request and is ignored.
        if (requestCode != REQ_LOCATION) return;
        // The explanation layer is hidden on every answer, granted or not.
        hideLayerPermission();

        // Fine or coarse location is enough; with neither the default point is used.
        boolean granted = grantResults.length > 0 && (grantResults[0] == PackageManager.PERMISSION_GRANTED
                || grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED);
        // grantResults follows the order of the request array, with fine first and coarse second.
        // An empty array, as after an interrupted request, counts as denied.
        if (granted) {
            locateWithSdk();   // 授权后用高德SDK
        } else {
            handleLocation(null);
        }
    }

    public final void hideLayerPermission() {
        binding.layerPermission.setVisibility(View.GONE);
    }

    /**
     * Asks LocationHelper for a single fix. A null location, a non-zero error code or a failure
     * callback all fall back to handleLocation(null) and the default point.
     */
    public void locateWithSdk() {
        LocationHelper.requestLocation(this, new LocationHelper.LocationCallback() {
            @Override
            public void onLocationSuccess(com.amap.api.location.AMapLocation loc) {
                if (loc != null && loc.getErrorCode() == 0) {
                    handleLocation(loc);
                } else {
                    handleLocation(null);
                }
            }

            @Override
            public void onLocationFailed(String errorInfo) {
                handleLocation(null);
            }
        });
    }

    /**
     * Sets currentLocation and cityCode, then searches from the current location to the target.
     * With a fix, the stored "city" list is cleared and replaced by that one city, so only the
     * latest located city is kept.
     */
    public final void handleLocation(com.amap.api.location.AMapLocation loc) {
        double lng, lat;
        cityCode = "";
        if (loc != null) {
            currentLocation = new LatLonPoint(loc.getLatitude(), loc.getLongitude());
            double latitude = loc.getLatitude();
            double longitude = loc.getLongitude();
            String city = loc.getCity();
            CityBean bean = new CityBean();
            bean.setCityName(city);
            bean.setLatitude(latitude + "");
            bean.setCityId(loc.getCityCode());
            bean.setLongitude(longitude + "");
            List<CityBean> originCityList = PreferenceHelper.getInstance().getCityList("city");
            originCityList.clear();
            originCityList.add(bean);
            cityCode = loc.getCityCode();
            PreferenceHelper.getInstance().putCityList("city", originCityList);
        } else {// 失败/权限拒绝 → 使用默认
            // Without permission or a fix, the search starts from LocationHelper's default point
            // with a fixed city code.
            lat = LocationHelper.defaultLatitude;
            lng = LocationHelper.defaultLongitude;
            cityCode = "1185";
            currentLocation = new LatLonPoint(lat, lng);
        }
        searchRoute(currentLocation, targetPoint);
    }

    /**
     * Starts one asynchronous bus route query from startPoint to endPoint, making a new
     * RouteSearch for each call. The listener captures these parameters, which shadow the fields
     * of the same names. It copies them to the fields only when routes come back.
     */
    public final void searchRoute(LatLonPoint startPoint, LatLonPoint endPoint) {
        RouteSearch routeSearch = null;
        try {
            routeSearch = new RouteSearch(this);
            routeSearch.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {
                // 公交路线结果回调
                @Override
                public void onBusRouteSearched(BusRouteResult result, int code) {
                    // 1000 is the success code of the route service; an empty path list is shown
                    // as no result, and the list already on screen stays with its own points.
                    if (code == 1000 && result != null && !result.getPaths().isEmpty()) {
                        SearchResultActivity1.this.startPoint = startPoint;
                        SearchResultActivity1.this.endPoint = endPoint;
                        busPaths = result.getPaths(); // 默认接口返回值展示
                        busRouteResult = result;
                        // Resets the list to the service order and highlights tab 0, whichever tab
                        // was chosen before.
                        selectTab(0);
                    } else {
                        Toast.makeText(SearchResultActivity1.this, "查询无结果", Toast.LENGTH_SHORT).show();
                    }
                }

                // Only bus queries are issued here, so the walk, drive and ride callbacks have
                // nothing to handle.
                @Override
                public void onWalkRouteSearched(WalkRouteResult result, int code) {

                }

                @Override
                public void onDriveRouteSearched(DriveRouteResult result, int code) {

                }

                @Override
                public void onRideRouteSearched(RideRouteResult result, int code) {

                }
            });

            RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                    startPoint,
                    endPoint
            );

            // cityCode is the value handleLocation last set. The two numbers are passed as fixed
            // query options.
            RouteSearch.BusRouteQuery busRouteQuery = new RouteSearch.BusRouteQuery(fromAndTo, 3, cityCode, 0);
            routeSearch.calculateBusRouteAsyn(busRouteQuery);
        } catch (AMapException e) {
            // A failure while building the search is rethrown unchecked, rather than reaching the
            // "no result" message.
            throw new RuntimeException(e);
        }

    }
}
