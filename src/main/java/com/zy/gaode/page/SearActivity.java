/*
 * Lets the user pick a city from BaseApplication.cities and returns it to the launching screen.
 * The cities appear in a three-column grid where type-0 items take a full row, a side letter index
 * scrolls that grid, and typed text swaps in a second list of substring matches. Picking from
 * either list puts the CityBean in "bean", sets result code 200 and finishes. The "点击定位" entry
 * starts a different path: it asks for permissions, then locatePosition gets a fix through
 * LocationHelper, saves it as the only entry of the "city" preference list, and reloads the grid.
 */
package com.zy.gaode.page;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.LatLonPoint;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zy.gaode.R;
import com.zy.gaode.adapter.CityAdapter;
import com.zy.gaode.adapter.CitySearchAdapter;
import com.zy.gaode.base.BaseApplication;
import com.zy.gaode.base.BasicBaseActivity;
import com.zy.gaode.bean.CityBean;
import com.zy.gaode.databinding.ActivitySearchBinding;

import app.common.LocationHelper;
import app.common.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.listener.OnItemClickListener;

public class SearActivity extends BasicBaseActivity<ActivitySearchBinding> {
    /**
     * Shared by the span lookup, the side bar and the location callback. getSpanSize can read it
     * even though it is assigned after the grid manager is set, because layout only happens once
     * the adapter is attached just after.
     */
    public CityAdapter cityAdapter;
    /**
     * Holds the distinct String items from the adapter, in adapter order. setupSideBar fills it,
     * and scrollToLetter uses it to map a touch to a letter.
     */
    public List<String> indexLetters = new ArrayList<>();

    /**
     * Stays null until the first successful fix. After that the callback skips saving, so the
     * "city" preference is written at most once per activity instance.
     */
    public LatLonPoint currentLocation;

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        binding.ivL.setOnClickListener(v -> finish());
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyClerView.setLayoutManager(layoutManager);
        // The same shared list feeds the grid, the text filter and the reload after a location
        // fix.
        List<CityBean> cities = BaseApplication.cities;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // 获取当前位置的 item 类型
                int viewType = cityAdapter.getItemViewType(position);
                // A type-0 item spans all 3 columns, and every other item takes one. For example,
                // a header sits alone on its row and the cities after it fill rows three at a
                // time.
                if (viewType == 0) { // 如果是头部 item
                    return 3; // 占满整行
                } else {
                    return 1; // 其他 item 占一列
                }
            }
        });
        binding.recyClerView.setLayoutManager(gridLayoutManager);
        cityAdapter = new CityAdapter();
        binding.recyClerView.setAdapter(cityAdapter);
        // setupSideBar reads cityAdapter.items, so the adapter is created and loaded before the
        // side bar is built.
        cityAdapter.loadCities(this, cities);
        List<CityBean> list = new ArrayList<>();
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        binding.recy1.setLayoutManager(layoutManager1);
        // Starts with an empty list. Each text change replaces its data with a new list of
        // matches.
        CitySearchAdapter searchAdapter = new CitySearchAdapter(R.layout.item_search_1, list);
        binding.recy1.setAdapter(searchAdapter);
        // 初始化侧边索引栏
        setupSideBar(binding.sideBar);
        // 搜索框监听
        binding.et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // With no text the rely group is shown and recy1 is hidden. Any text reverses that
                // and refilters.
                if(editable.length() == 0) {
                    binding.rely.setVisibility(View.VISIBLE);
                    binding.recy1.setVisibility(View.GONE);
                }else {
                    binding.rely.setVisibility(View.GONE);
                    binding.recy1.setVisibility(View.VISIBLE);
                    // 按城市名查找匹配项
                    List<CityBean> cityBeans = new ArrayList<>();
                    for (int i = 0; i < cities.size(); i++) {
                        // This is a case-sensitive substring match anywhere in the name. For
                        // example, typing "an" keeps every name that contains "an". When nothing
                        // matches, the adapter gets an empty list.
                        if (cities.get(i).getCityName().contains(editable.toString())) {
                            cityBeans.add(cities.get(i));
                        }
                    }
                    // 更新适配器数据
                    searchAdapter.setNewInstance(cityBeans);
                }
            }
        });

        searchAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // Guards against a position past the current data, since the list is swapped on
                // every keystroke.
                if (i < searchAdapter.getData().size()) {
                    CityBean item = searchAdapter.getData().get(i);
                    // Reuses the launching intent as the result data, so any extras it already
                    // carries go back along with "bean". Result code 200 is a custom value, not
                    // RESULT_OK.
                    Intent intent = getIntent();
                    intent.putExtra("bean", item);
                    setResult(200, intent);
                    finish();
                }
            }
        });
        cityAdapter.setOnItemClickListener(new CityAdapter.CityClickListener() {
            @Override
            public void onCityClick(CityBean city) {
                // An entry whose name is exactly "点击定位" is handled as an action. It starts the
                // permission and location flow and is never returned as a city.
                if(city.getCityName().equals("点击定位")){
                    requestLocation();
                }else {
                    Intent intent = getIntent();
                    intent.putExtra("bean", city);
                    setResult(200, intent);
                    finish();
                }
            }
        });

        // Gaining focus shows recy1 even when there is no text. Losing focus brings back rely
        // whatever the text is. Focus changes and text changes toggle the same views, so the
        // latest event decides.
        binding.et.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if(b){
                    binding.rely.setVisibility(View.GONE);
                    binding.recy1.setVisibility(View.VISIBLE);
                }else {
                    binding.rely.setVisibility(View.VISIBLE);
                    binding.recy1.setVisibility(View.GONE);

                }
            }
        });

    }

    /**
     * Runs only after a permission grant. It first checks that the GPS or network provider is
     * enabled, and only then asks LocationHelper for a fix.
     */
    public void locatePosition(){
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER); // GPS 开启
        boolean isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER); // 网络定位开启
        if (isGPSEnabled || isNetworkEnabled) {
            // 定位服务已开启，可启动定位等操作
            LocationHelper.requestLocation(SearActivity.this, new LocationHelper.LocationCallback() {
                @Override
                public void onLocationSuccess(AMapLocation location) {
                    // A null location or a nonzero error code counts as failure. Only error code 0
                    // moves on to saving the city.
                    if (location == null || location.getErrorCode() != 0) {
                        Toast.makeText(SearActivity.this, "请开启定位服务或者检查权限", Toast.LENGTH_SHORT).show();
                        return;
                    }
                   if(currentLocation ==null){
                       currentLocation = new LatLonPoint(location.getLatitude(), location.getLongitude());
                       double latitude = location.getLatitude();
                       double longitude = location.getLongitude();
                       String cityName = location.getCity();
                       CityBean city = new CityBean();
                       city.setCityName(cityName);
                       // Coordinates are stored as strings through concatenation. Readers such as
                       // SearchResultActivity parse them back with Double.parseDouble.
                       city.setLatitude(latitude + "");
                       city.setLongitude(longitude + "");
                       city.setCityId(location.getCityCode());
                       // The stored list is cleared so the located city is its only entry. Index 0
                       // of "city" is what SearchResultActivity uses as the user's position for
                       // the distance.
                       List<CityBean> dataList = PreferenceHelper.getInstance().getCityList("city");
                       dataList.clear();
                       dataList.add(city);
                       PreferenceHelper.getInstance().putCityList("city", dataList);
                       // Reloads the grid from the shared list after the preference write.
                       cityAdapter.loadCities(SearActivity.this, BaseApplication.cities);
                   }

                }

                @Override
                public void onLocationFailed(String errorMessage) {
                    // On failure the providers are checked again. The toast appears only if both
                    // are now off, and other failures pass silently.
                    LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                    boolean isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER); // GPS 开启
                    boolean isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER); // 网络定位开启
                    if (!isGPSEnabled && !isNetworkEnabled) {
                        Toast.makeText(SearActivity.this, "请开启定位服务或者检查权限", Toast.LENGTH_SHORT).show();
                    }
                }
            });

        } else {
            // 定位服务未开启，提示用户
            Toast.makeText(this, "请开启定位服务或者检查权限", Toast.LENGTH_SHORT).show();

        }

    }

    /**
     * 设置侧边索引栏点击和滑动功能
     */
    public final void setupSideBar(LinearLayout sideBar) {
        // 初始化索引字母列表
        indexLetters.clear();
        // Only String items become index letters. Duplicates are skipped and the first-seen order
        // is kept.
        for (Object item : cityAdapter.items) {
            if (item instanceof String && !indexLetters.contains((String) item)) {
                indexLetters.add((String) item);
            }
        }
        // 添加索引字母视图
        for (String letter : indexLetters) {
            TextView tv = new TextView(this);
            tv.setText(letter);
            tv.setTextSize(12f);
            tv.setGravity(Gravity.CENTER);
            // Height 0 with weight 1 splits the bar equally among the letters, which is the
            // equal-slot layout scrollToLetter's math relies on.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f);
            tv.setLayoutParams(lp);
            sideBar.addView(tv);
        }

        // 设置滑动索引功能
        sideBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // DOWN and MOVE both scroll, so a tap or a drag jumps to a letter. UP hides the
                // hint. Any other action, such as CANCEL, returns false and leaves the hint as it
                // is.
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        scrollToLetter(view, motionEvent.getY());
                        return true;
                    case MotionEvent.ACTION_UP:
                        binding.tvLetterHint.setVisibility(View.GONE); // 隐藏提示
                        return true;
                }
                return false;
            }

            private void scrollToLetter(View view, float y) {
                // Maps the touch y onto equal slots. For example, height 520 with 26 letters
                // gives 20 px per slot, so y=45 picks index 2. The clamp handles drags above or
                // below the bar.
                int index = (int) (y / ((float) view.getHeight() / indexLetters.size()));
                index = Math.max(0, Math.min(index, indexLetters.size() - 1));
                String letter = indexLetters.get(index);

                binding.tvLetterHint.setText(letter);
                binding.tvLetterHint.setVisibility(View.VISIBLE); // 显示提示字母

                // 跳转到对应位置
                int pos = cityAdapter.getLetterPosition(letter);
                if (pos != -1) {
                    // The cast works because GridLayoutManager extends LinearLayoutManager. Offset
                    // 0 puts the matching item at the top of the grid.
                    LinearLayoutManager layoutManager = (LinearLayoutManager) binding.recyClerView.getLayoutManager();
                    layoutManager.scrollToPositionWithOffset(pos, 0);
                }
            }
        });
    }


    /**
     * The layer is shown only when neither permission is held, and only before the system dialog.
     * The result callback hides it whatever the outcome.
     */
    public final void requestLocation() {
        // 根据权限状态更新遮罩后请求定位权限
        updatePermissionLayer();
        ActivityCompat.requestPermissions(this, new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
        }, 1000);
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            @NonNull String[] permissions,
            @NonNull int[] grantResults
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only request code 1000 is handled. Other codes go only to the super call.
        if (requestCode == 1000) {
            // 统一隐藏布局
            hidePermissionLayer();

            // Fine or coarse location is enough for the lookup to start.
            if (grantResults.length > 0 && (grantResults[0] == PackageManager.PERMISSION_GRANTED
                    || grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED)) {
                locatePosition();
            } else {
                Toast.makeText(this, "请开启定位服务或者检查权限", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /** 根据当前权限状态显示或隐藏 layer_permission */
    public final void updatePermissionLayer() {
        // 判断定位权限授予情况
        boolean hasFine = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
        // Holding either permission is enough to keep the layer hidden.
        boolean hasCoarse = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;

        // 两项权限都未授予时显示遮罩布局，否则隐藏遮罩
        if (!hasFine && !hasCoarse) {
            // 尚未授予定位权限，显示已包含在 activity_search.xml 中的 layer_permission
            binding.layerPermission.setVisibility(View.VISIBLE);
        } else {
            // 已经授予定位权限，隐藏 layer_permission
            binding.layerPermission.setVisibility(View.GONE);
        }
    }

    /** 隐藏 layer_permission（统一调用） */
    public final void hidePermissionLayer() {
        binding.layerPermission.setVisibility(View.GONE);
    }

}
