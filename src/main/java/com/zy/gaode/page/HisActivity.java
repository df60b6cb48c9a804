/*
 * Search screen that combines a stored history of POI results with live keyword searches through
 * the AMap POI search service. initData loads the list stored under "searchList" into one adapter
 * and sets up a second, initially empty adapter for fresh results. Pressing the keyboard's search
 * action first runs a loading ad, then searchPoi, whose asynchronous callback replaces the results
 * and switches which panels are visible. Tapping a fresh result adds it to the stored history when
 * it is not already there. Tapping an item in either list opens SearchResultActivity with the
 * chosen PoiItem under the "bean" extra.
 */
package com.zy.gaode.page;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zy.gaode.R;
import com.zy.gaode.adapter.SearchAdapter;
import com.zy.gaode.base.BasicBaseActivity;
import com.zy.gaode.bean.CityBean;
import com.zy.gaode.databinding.ActivityHisBinding;


import app.common.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;

import app.ads.AdLoadingHelper;

import listener.AdDoneListener;

public class HisActivity extends BasicBaseActivity<ActivityHisBinding> {


    /**
     * Kept as a field so the asynchronous callback in searchPoi can replace its data.
     */
    private SearchAdapter searchAdapter;

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

        // The stored history is read once here, and this same list instance backs historyAdapter,
        // so clearing it empties the history list after a notify. An empty history shows the
        // tvEm/tvEm1 empty state and hides the clear control and the list.
        List<PoiItem> searchList = PreferenceHelper.getInstance().getPoiList("searchList");
        if (searchList.isEmpty()) {
            binding.tvEm.setVisibility(View.VISIBLE);
            binding.tvEm1.setVisibility(View.VISIBLE);

            binding.linearDe.setVisibility(View.GONE);
            binding.recy.setVisibility(View.GONE);
        } else {
            binding.tvEm.setVisibility(View.GONE);
            binding.tvEm1.setVisibility(View.GONE);

            binding.linearDe.setVisibility(View.VISIBLE);
            binding.recy.setVisibility(View.VISIBLE);
        }

        binding.tvC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is handled and consumed by returning true; other
                // actions return false. The query text is read inside onDone, after the ad flow
                // reports that it is finished.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    AdLoadingHelper.loadAdWithLoading(HisActivity.this, "search", new AdDoneListener() {
                        @Override
                        public void onDone() {
                            searchPoi(binding.et.getText().toString());
                        }
                    });

                    return true;
                }
                return false;
            }
        });
        binding.linearDe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty list is written back under the same "searchList" key that holds the
                // history.
                List<CityBean> cityList =
                        PreferenceHelper.getInstance().getCityList("searchList");
                cityList.clear();
                PreferenceHelper.getInstance().putCityList("searchList", cityList);
                // The history adapter shows searchList itself, so it is emptied too.
                searchList.clear();
                binding.recy.getAdapter().notifyDataSetChanged();

                // After clear() this branch always takes the empty-state path.
                if (cityList.isEmpty()) {
                    binding.tvEm.setVisibility(View.VISIBLE);
                    binding.tvEm1.setVisibility(View.VISIBLE);

                    binding.linearDe.setVisibility(View.GONE);
                    binding.recy.setVisibility(View.GONE);
                } else {
                    binding.tvEm.setVisibility(View.GONE);
                    binding.tvEm1.setVisibility(View.GONE);

                    binding.linearDe.setVisibility(View.VISIBLE);
                    binding.recy.setVisibility(View.VISIBLE);
                }

            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.recy.setLayoutManager(linearLayoutManager);
        // Both adapters use the same item layout. historyAdapter is given the searchList instance
        // loaded above.
        SearchAdapter historyAdapter = new SearchAdapter(R.layout.item_info_his, searchList);
        binding.recy.setAdapter(historyAdapter);


        ArrayList<PoiItem> searchResults = new ArrayList<>();

        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        binding.recy1.setLayoutManager(linearLayoutManager1);
        searchAdapter = new SearchAdapter(R.layout.item_info_his, searchResults);
        binding.recy1.setAdapter(searchAdapter);


        historyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                if (position < historyAdapter.getData().size()) {
                    PoiItem item = historyAdapter.getData().get(position);
                    Intent intent = new Intent(HisActivity.this, SearchResultActivity.class);
                    intent.putExtra("bean", item);
                    startActivity(intent);
                }
            }
        });

        this.searchAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                // The history is read again from preferences, and the item is appended and saved
                // only when contains() finds no equal entry. Whether two results count as
                // duplicates therefore depends on PoiItem equality.
                if (position < HisActivity.this.searchAdapter.getData().size()) {
                    List<PoiItem> searchList = PreferenceHelper.getInstance().getPoiList("searchList");
                    PoiItem item = HisActivity.this.searchAdapter.getData().get(position);
                    if (!searchList.contains(item)) {
                        searchList.add(item);
                        PreferenceHelper.getInstance().putPoiList("searchList", searchList);

                    }
                    Intent intent = new Intent(HisActivity.this, SearchResultActivity.class);
                    intent.putExtra("bean", item);
                    startActivity(intent);
                }
            }
        });
    }


    /**
     * Asks for page 1 with at most 10 items for the keyword, passing a null category and an empty
     * city code to PoiSearch.Query. The results arrive asynchronously at the listener.
     */
    private void searchPoi(String keyword) {
        String cityCode = "";

        PoiSearch.Query query = new PoiSearch.Query(keyword, null, cityCode);
        query.setPageSize(10); // 设置每页最多返回多少条poiitem
        query.setPageNum(1); // 设置查第一页

        PoiSearch poiSearch = null;
        try {
            poiSearch = new PoiSearch(this, query);
            poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
                @Override
                public void onPoiSearched(PoiResult result, int i) {
                    // Results are applied only for code 1000 with a non-null result; otherwise the
                    // previous results and visibility stay as they were. A non-empty list shows
                    // linearSearch and hides lineart and the history list, and an empty list
                    // reverses that.
                    if (i == 1000) {
                        if (result != null) {
                            List<PoiItem> pois = result.getPois();  // 获取搜索结果列表
                            searchAdapter.setNewInstance(pois);
                            if (!pois.isEmpty()) {
                                binding.linearSearch.setVisibility(View.VISIBLE);
                                binding.lineart.setVisibility(View.GONE);
                                binding.recy.setVisibility(View.GONE);
                            } else {
                                binding.linearSearch.setVisibility(View.GONE);
                                binding.lineart.setVisibility(View.VISIBLE);
                                binding.recy.setVisibility(View.VISIBLE);
                            }

                        }
                    }
                }

                @Override
                public void onPoiItemSearched(PoiItem poiItem, int i) {

                }


            });
            poiSearch.searchPOIAsyn();
        } catch (AMapException e) {
            // A failure while constructing PoiSearch is rethrown unchecked out of the onDone
            // callback that called searchPoi.
            throw new RuntimeException(e);
        }
    }

}
