/*
 * Shows one bus stop on a map and in a list. initData reads the stop from the intent, onCreate
 * places it on the map through showStop, and initView fills the header and loads the stop's lines
 * into a vertical list. Picking a line calls loadLineDetail, which switches the same RecyclerView
 * to a horizontal list of that line's stops; showLines switches it back. The back button tells
 * these two states apart by which adapter the RecyclerView holds. Network replies come back
 * through HttpClientManager callbacks and are applied only when the reply code is 200 and binding
 * is still set.
 */
package com.zy.gaode.page;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.zy.gaode.R;
import com.zy.gaode.adapter.BusInfoAdapter;
import com.zy.gaode.adapter.BusInfoListAdapter;
import com.zy.gaode.base.BasicBaseActivity;
import com.zy.gaode.bean.BusBean;
import com.zy.gaode.bean.BusDetailBean;
import com.zy.gaode.bean.BusListDeatilBean;
import com.zy.gaode.databinding.ActivityInfoBinding;

import app.common.HttpClientManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Station screen for the BusBean.DataBean passed as "bean": the stop on the map, the lines at it,
 * and the stops of a picked line with this stop marked. "index" is the stop's place in the nearby
 * list; index 0 is the nearest.
 */
public class BusInfoActivity extends BasicBaseActivity<ActivityInfoBinding> {

    /**
     * Zoom that showStop uses when it centres the camera on the stop.
     */
    public int zoomLevel = 17;
    public AMap aMap = null;
    public BusBean.DataBean bean;
    /**
     * Lines at the stop. It is created once in initView and kept, so showLines can bring it back
     * with its data still loaded.
     */
    public BusInfoAdapter adapter;
    /**
     * Stops of the last picked line. Each loadLineDetail reply replaces it, and it stays null
     * until the first reply.
     */
    public BusInfoListAdapter listAdapter;

    @Override
    public void initData() {
        // initView, loadLines and showStop all read bean without a null check.
        bean = (BusBean.DataBean) getIntent().getSerializableExtra("bean");
    }

    @Override
    public void initView() {
        binding.ivL.setOnClickListener(view -> {
            // From a line's stops the back button returns to the lines first.
            if (binding.recyCler.getAdapter() == listAdapter && listAdapter != null) {
                showLines();
            } else {
                finish();
            }
        });
        binding.tvSearch.setOnClickListener(view -> startActivity(new Intent(this, HisActivity.class)));
        binding.tvName.setText(bean.getName());
        binding.tvD.setText(bean.getDistance());
        binding.ivM.setVisibility(getIntent().getIntExtra("index", 0) == 0 ? View.VISIBLE : View.GONE);

        adapter = new BusInfoAdapter(R.layout.item_info_bus, new ArrayList<>());
        // The refresh button of a row loads the lines again; picking a row shows that line's stops.
        adapter.setOnItemViewClickListener(position -> loadLines());
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) ->
                loadLineDetail(adapter.getData().get(position).getName()));
        showLines();
        // The list is attached empty first, and the lines appear when loadLines replies. A failed
        // request leaves the list as it was.
        loadLines();
    }

    public final void showLines() {
        // The layout manager is rebuilt here because loadLineDetail switches in a horizontal one.
        binding.recyCler.setLayoutManager(new LinearLayoutManager(this));
        binding.recyCler.setAdapter(adapter);
    }

    public final void loadLines() {
        JSONObject json = new JSONObject();
        json.put("id", bean.getId());
        HttpClientManager.getInstance().postJsonObject("api/bus/busDetail", json, new HttpClientManager.ResponseCallback() {
            @Override
            public void onSuccess(String result) {
                BusDetailBean detail = new Gson().fromJson(result, BusDetailBean.class);
                if (detail.getCode() == 200 && binding != null) {
                    adapter.setList(detail.getData().getBuslines());
                }
            }

            // Failures are dropped without notice, so the list keeps whatever it showed before.
            @Override
            public void onFailure(String errorMsg) {
            }
        });
    }

    public final void loadLineDetail(String name) {
        JSONObject json = new JSONObject();
        json.put("name", name);
        HttpClientManager.getInstance().postJsonObject("api/bus/busLineDetail", json, new HttpClientManager.ResponseCallback() {
            @Override
            public void onSuccess(String result) {
                BusListDeatilBean detail = new Gson().fromJson(result, BusListDeatilBean.class);
                if (detail.getCode() == 200 && binding != null) {
                    List<BusListDeatilBean.DataBean.BusLineDetailBean> stops = detail.getData().getBusLineDetail();
                    // A new adapter is made for each reply, so an earlier line's selection does
                    // not carry over.
                    listAdapter = new BusInfoListAdapter(R.layout.item_info_bus_list, stops);
                    // The loop does not stop at the first match. If two stops share this stop's
                    // name, the later one's sequence wins: matches at sequences 3 and 12 leave 12
                    // selected. With no match, setSelectedSequence is never called.
                    for (BusListDeatilBean.DataBean.BusLineDetailBean stop : stops) {
                        if (stop.getName().equals(bean.getName())) {
                            listAdapter.setSelectedSequence(stop.getSequence());
                        }
                    }
                    // A line's stops are shown side by side, so the list turns horizontal; the
                    // back button undoes this through showLines.
                    binding.recyCler.setLayoutManager(new LinearLayoutManager(BusInfoActivity.this, LinearLayoutManager.HORIZONTAL, false));
                    binding.recyCler.setAdapter(listAdapter);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
            }
        });
    }

    /**
     * The stop's location is "longitude,latitude", as the nearby list sends it.
     */
    public final void showStop() {
        // For example, "116.39,39.90" splits into longitude 116.39 and latitude 39.90, which are
        // passed to LatLng as latitude first, then longitude. A value without a comma throws on
        // split[1].
        String[] split = bean.getLocation().split(",");
        LatLng latLng = new LatLng(Double.parseDouble(split[1]), Double.parseDouble(split[0]));
        aMap = binding.mapView.getMap();
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoomLevel));
        // Anchor (0.5, 1) puts the bottom centre of the icon on the stop.
        aMap.addMarker(new MarkerOptions().position(latLng).title(bean.getName())
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_bus)).anchor(0.5f, 1));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding is first used only after super.onCreate. The MapView must receive onCreate
        // before showStop calls getMap.
        binding.mapView.onCreate(savedInstanceState);
        showStop();
    }

    @Override
    public void onDestroy() {
        // Each lifecycle step is passed on to the MapView. It is released before super.onDestroy
        // and resumed after super.onResume.
        binding.mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        binding.mapView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.mapView.onResume();
    }
}
