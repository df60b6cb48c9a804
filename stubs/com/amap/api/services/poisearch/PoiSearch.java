// Stand-in for the AMap SDK's POI search: names containing the keyword in the stand-in's POI data, paged, answered on the main looper.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.StubData;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

public class PoiSearch {
    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int code);

        void onPoiItemSearched(PoiItem item, int code);
    }

    /** The query: keyword, category (not used), city (name or city code; empty for any), page size and page number (from 1). */
    public static class Query {
        private final String keyword;
        private final String city;
        private int size = 20;
        private int page = 1;

        public Query(String keyword, String category, String city) {
            this.keyword = keyword;
            this.city = city;
        }

        public void setPageSize(int size) {
            this.size = size;
        }

        public void setPageNum(int page) {
            this.page = page;
        }
    }

    private final Query query;
    private OnPoiSearchListener listener;

    /**
     * This constructor never throws, unlike the SDK's, which throws when privacy consent has not
     * been given.
     */
    public PoiSearch(Context context, Query query) throws AMapException {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        ArrayList<PoiItem> found = new ArrayList<>();
        JSONArray pois = StubData.get().optJSONArray("pois");
        int skip = (query.page - 1) * query.size;
        for (int i = 0; i < pois.length() && found.size() < query.size; i++) {
            JSONObject p = pois.optJSONObject(i);
            // Matching is a plain substring of the name in local data, while the SDK sends the
            // keyword to its web service.
            if (p.optString("name").contains(query.keyword) && inCity(p.optString("city")) && skip-- <= 0) {
                found.add(new PoiItem(new LatLonPoint(p.optDouble("lat"), p.optDouble("lon")), p.optString("name"), p.optString("address")));
            }
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onPoiSearched(new PoiResult(found), 1000));
    }

    private boolean inCity(String name) {
        if (TextUtils.isEmpty(query.city) || query.city.equals(name)) return true;
        JSONArray cities = StubData.get().optJSONArray("cities");
        for (int i = 0; i < cities.length(); i++) {
            JSONObject c = cities.optJSONObject(i);
            if (c.optString("name").equals(name) && c.optString("cityId").equals(query.city)) return true;
        }
        return false;
    }
}
