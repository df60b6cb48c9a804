/*
 * Shows a home screen with nearby bus entries and the weather for one chosen city. setCity picks
 * that city in this order: an explicit CityBean, then the first city saved under the "city" key,
 * then a built-in default. It stores the city's coordinates in location and sends two independent
 * POST requests. Their callbacks refill the list adapter and the weather label. Tapping a list
 * item or the search button first runs an ad-loading step, and the next screen opens only from
 * that step's completion callback.
 */
package com.zy.gaode.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.services.core.LatLonPoint;
import com.google.gson.Gson;
import com.zy.gaode.R;
import com.zy.gaode.adapter.HomeAdapter;
import com.zy.gaode.base.BaseLazyFragment;
import com.zy.gaode.bean.BusBean;
import com.zy.gaode.bean.CityBean;
import com.zy.gaode.bean.WaBean;
import com.zy.gaode.databinding.FragmentHomeBinding;
import com.zy.gaode.page.BusInfoActivity;
import com.zy.gaode.page.HisActivity;
import com.zy.gaode.page.SearActivity;

import app.ads.AdLoadingHelper;
import app.common.HttpClientManager;
import app.common.LocationHelper;
import app.common.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;

import listener.AdDoneListener;

public class HomeFragment extends BaseLazyFragment<FragmentHomeBinding> {

    /**
     * Created in initView and refilled by the nearby-bus response; item clicks index into the list
     * it holds.
     */
    public HomeAdapter adapter;
    /**
     * Last point resolved by setCity, built as (latitude, longitude); each setCity call replaces
     * it before the bus request is sent.
     */
    public LatLonPoint location;


    /**
     * Left empty: the first load starts from initView through setCity(null) instead.
     */
    @Override
    public void loadData() {

    }

    @Override
    public void initView(View inflate) {
        // The city label and the location icon open the same city search screen. The request goes
        // through the host activity, so the result for code 300 reaches the activity's
        // onActivityResult, not this fragment's.
        binding.tvCity.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), SearActivity.class);
            getActivity().startActivityForResult(intent, 300);
        });

        binding.ivlo.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), SearActivity.class);
            getActivity().startActivityForResult(intent, 300);
        });

        // Passing null makes setCity fall back to the saved city list or the default, so the
        // label, bus list and weather load as soon as the view is set up.
        setCity(null);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        binding.recyHome.setLayoutManager(manager);
        ArrayList<BusBean.DataBean> dataBeans = new ArrayList<>();
        adapter = new HomeAdapter(R.layout.item_home, dataBeans);
        binding.recyHome.setAdapter(adapter);
        // Each tap first runs the ad-loading step under the "bus" key; the detail screen opens
        // only in onDone.
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            AdLoadingHelper.loadAdWithLoading(getActivity(), "bus", new AdDoneListener() {
                @Override
                public void onDone() {
                    // A newer bus response may replace the list while the ad is showing, so the
                    // position is checked against the current data before it is read; an
                    // out-of-range tap is dropped silently.
                    if (position < baseQuickAdapter.getData().size()) {
                        BusBean.DataBean bean = (BusBean.DataBean) baseQuickAdapter.getData().get(position);
                        Intent intent = new Intent(getActivity(), BusInfoActivity.class);
                        intent.putExtra("bean", bean);
                        // The detail screen receives both the tapped entry and its position in the
                        // list.
                        intent.putExtra("index", position);
                        startActivity(intent);
                    }
                }
            });
        });

        binding.tvSearch.setOnClickListener(view -> {
            AdLoadingHelper.loadAdWithLoading(getActivity(), "bus", new AdDoneListener() {
                @Override
                public void onDone() {
                    Intent intent = new Intent(getActivity(), HisActivity.class);
                    startActivity(intent);
                }
            });
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Public entry point that reloads everything for a given city; a null bean behaves like the
     * start-up call.
     */
    public void updateCity(CityBean bean) {
        setCity(bean);
    }

    public final void setCity(CityBean bean) {
        // Saved cities are read on every call; only the first entry is used, and only when no bean
        // is given.
        List<CityBean> arrs = PreferenceHelper.getInstance().getCityList("city");
        String cityName;
        String cityId;
        // Latitude and longitude are stored as strings and parsed here, so a non-numeric value
        // throws NumberFormatException.
        if (bean == null) {
            if (!arrs.isEmpty()) {
                location = new LatLonPoint(Double.parseDouble(arrs.get(0).getLatitude()),
                        Double.parseDouble(arrs.get(0).getLongitude()));
                cityName = arrs.get(0).getCityName();
                cityId = arrs.get(0).getCityId();
            } else {
                // 默认城市：杭州
                location = new LatLonPoint(LocationHelper.defaultLatitude, LocationHelper.defaultLongitude);
                cityName = "杭州";
                cityId = "1185";
            }
        } else {
            location = new LatLonPoint(Double.parseDouble(bean.getLatitude()),
                    Double.parseDouble(bean.getLongitude()));
            cityName = bean.getCityName();
            cityId = bean.getCityId();

        }
        // The label, bus request and weather request all follow from the same resolved city, so
        // they stay consistent with each other.
        binding.tvCity.setText(cityName);
        loadNearbyBus(location);
        loadWeather(cityId); //天气接口
    }

    /**
     * 加载附近的公交车
     *
     * @param location 获取经纬度值
     */
    public final void loadNearbyBus(LatLonPoint location) {
        JSONObject json = new JSONObject();
        // Sends "longitude,latitude", in that order; swapping them changes the query.
        json.put("location", location.getLongitude() + "," + location.getLatitude());
        HttpClientManager.getInstance().postJsonObject("api/bus/nearBus", json, new HttpClientManager.ResponseCallback() {
            @Override
            public void onSuccess(String result) {
                BusBean bean = new Gson().fromJson(result, BusBean.class);
                // Only code 200 replaces the list; any other code, like onFailure, leaves the
                // previous entries shown.
                if (bean.getCode() == 200) {
                    List<BusBean.DataBean> data = bean.getData();
                    adapter.setNewInstance(data);
                }
            }

            @Override
            public void onFailure(String errorMsg) {

            }
        });
    }

    /**
     * 加载城市的天气
     */
    public final void loadWeather(String cityId) {
        JSONObject json = new JSONObject();
        json.put("cityId", cityId);
        HttpClientManager.getInstance().postJsonObject("api/bus/weather", json, new HttpClientManager.ResponseCallback() {
            @Override
            public void onSuccess(String result) {
                WaBean bean = new Gson().fromJson(result, WaBean.class);
                if (bean.getCode() == 200) {
                    // The label is set only when a weather text is present; otherwise the previous
                    // text stays. For weather "晴" and temperature 25, the label reads "晴25℃".
                    if (!TextUtils.isEmpty(bean.getData().getWeather())) {
                        binding.tvWa.setText(bean.getData().getWeather() + bean.getData().getTemperature() + "℃");
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {

            }
        });
    }

    /**
     * Returns the binding's ad container frame as this fragment's container.
     */
    @Override
    public FrameLayout getContainer() {
        return binding.adContainer;
    }
}
