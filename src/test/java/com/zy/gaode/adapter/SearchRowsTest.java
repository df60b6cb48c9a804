/*
 * Checks that the city and place search adapters, given a new list, show an empty district or
 * address where the new item has none, instead of text left over from the earlier item in that
 * row. Each half builds an adapter with one item and shows it in a vertical RecyclerView. It reads
 * the first row, swaps the list with setList, then reads the same row again after the main looper
 * has run.
 */
package com.zy.gaode.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.google.gson.Gson;
import com.zy.gaode.R;
import com.zy.gaode.bean.CityBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** A later result shown in a row that showed an earlier one keeps none of the earlier text. */
@RunWith(RobolectricTestRunner.class)
public class SearchRowsTest {

    /** A city as citylist.txt gives it. */
    private static CityBean city(String name, String district) {
        // Gson fills the bean the way parsed JSON does, so an empty district arrives as an empty
        // string rather than null. The province is the same for every call because the assertions
        // look only at name and district.
        String json = "{\"cityName\":\"" + name + "\",\"provincialName\":\"浙江省\",\"districtName\":\"" + district + "\"}";
        return new Gson().fromJson(json, CityBean.class);
    }

    private static View row(RecyclerView recycler) {
        // Running the main looper first lets the RecyclerView lay out rows after show or setList;
        // without it the holder at position 0 may not exist yet.
        shadowOf(Looper.getMainLooper()).idle();
        return recycler.findViewHolderForAdapterPosition(0).itemView;
    }

    @Test
    public void aCityWithoutDistrictAndAPlaceWithoutAddressShowThemEmpty() {
        CitySearchAdapter cities = new CitySearchAdapter(R.layout.item_search_1, new ArrayList<>(List.of(city("杭州", "西湖区"))));
        RecyclerView cityList = RoutePlanAdaptersTest.show(cities, RecyclerView.VERTICAL);
        assertEquals("西湖区", RoutePlanAdaptersTest.text(row(cityList), R.id.tv3));
        // The new city has an empty district, so the same row must now show an empty tv3 rather
        // than the earlier district.
        cities.setList(List.of(city("宁波", "")));
        View cityRow = row(cityList);
        assertEquals("宁波", RoutePlanAdaptersTest.text(cityRow, R.id.tv2));
        assertEquals("", RoutePlanAdaptersTest.text(cityRow, R.id.tv3));

        LatLonPoint point = new LatLonPoint(30.25, 120.16);
        SearchAdapter places = new SearchAdapter(R.layout.item_info_his, new ArrayList<>(List.of(new PoiItem(point, "西湖", "龙井路1号"))));
        RecyclerView placeList = RoutePlanAdaptersTest.show(places, RecyclerView.VERTICAL);
        assertEquals("龙井路1号", RoutePlanAdaptersTest.text(row(placeList), R.id.tvSubTitle));
        // Same case for places: an empty address must clear tvSubTitle in the reused row.
        places.setList(List.of(new PoiItem(point, "断桥", "")));
        View placeRow = row(placeList);
        assertEquals("断桥", RoutePlanAdaptersTest.text(placeRow, R.id.tvTitle));
        assertEquals("", RoutePlanAdaptersTest.text(placeRow, R.id.tvSubTitle));
    }
}
