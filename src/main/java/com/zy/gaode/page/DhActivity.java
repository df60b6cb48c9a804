/*
 * Lists the bus route plans passed in the intent and marks the search's start and end on the map.
 * initData reads the plans, initView fills the shared header and list, and onCreate hands the
 * lifecycle to the MapView before drawing the two markers. The station screen's search and mark
 * views are hidden here.
 */
package com.zy.gaode.page;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.route.BusPath;
import com.zy.gaode.R;
import com.zy.gaode.adapter.DhAdapter;
import com.zy.gaode.base.BasicBaseActivity;
import com.zy.gaode.databinding.ActivityInfoBinding;

import java.util.ArrayList;

/**
 * Plan detail: the plans passed as "list", scrolled to the chosen "index", with the start and end
 * of the search marked on the map. It shares the station screen's map-and-sheet layout.
 */
public class DhActivity extends BasicBaseActivity<ActivityInfoBinding> {

    public int zoomLevel = 14;
    public AMap aMap = null;
    /**
     * Never null after initData, because a missing extra becomes an empty list.
     */
    public ArrayList<BusPath> list;
    public DhAdapter adapter;

    @Override
    public void initData() {
        list = getIntent().getParcelableArrayListExtra("list");
        if (list == null) {
            list = new ArrayList<>();
        }
    }

    @Override
    public void initView() {
        binding.ivL.setOnClickListener(view -> finish());
        binding.tvSearch.setVisibility(View.GONE);
        binding.ivM.setVisibility(View.GONE);
        binding.tvName.setText("乘车方案");
        // Header count: 3 plans give "共3个方案", and an empty list gives "共0个方案".
        binding.tvD.setText("共" + list.size() + "个方案");
        adapter = new DhAdapter(R.layout.item_dh, list);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        binding.recyCler.setLayoutManager(manager);
        binding.recyCler.setAdapter(adapter);
        // Puts the chosen plan at the top of the list; without an "index" extra it scrolls to 0.
        manager.scrollToPositionWithOffset(getIntent().getIntExtra("index", 0), 0);
    }

    public final void showStartAndEnd() {
        // Missing coordinate extras default to 0, which puts that marker at latitude 0, longitude
        // 0.
        LatLng start = new LatLng(getIntent().getDoubleExtra("startLa", 0), getIntent().getDoubleExtra("startLo", 0));
        LatLng end = new LatLng(getIntent().getDoubleExtra("endLa", 0), getIntent().getDoubleExtra("endLo", 0));
        aMap = binding.mapView.getMap();
        // The camera centres on the start only, so at zoom 14 the end marker can fall outside the
        // view.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(start, zoomLevel));
        aMap.addMarker(new MarkerOptions().position(start).title("起点"));
        aMap.addMarker(new MarkerOptions().position(end).title("终点"));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The MapView's onCreate runs before showStartAndEnd calls getMap.
        binding.mapView.onCreate(savedInstanceState);
        showStartAndEnd();
    }

    @Override
    public void onDestroy() {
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
