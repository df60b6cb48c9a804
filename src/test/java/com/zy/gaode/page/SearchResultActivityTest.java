/*
 * Tests the place screen. It saves 杭州 as the located city, searches 灵隐寺 on the history screen and
 * opens the first result's intent in SearchResultActivity. It then checks the title and address,
 * the map's centre, the distance from the saved city, and that the go button hands the point and
 * title on to the route list.
 */
package com.zy.gaode.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.zy.gaode.bean.CityBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.common.PreferenceHelper;

@RunWith(RobolectricTestRunner.class)
public class SearchResultActivityTest {

    @Test
    public void aPickedPlaceIsShownCentredWithItsDistanceAndGoOpensTheRoutes() {
        CityBean city = new CityBean();
        city.setCityName("杭州");
        city.setLatitude("30.2741");
        city.setLongitude("120.1551");
        // Saved before any screen starts, so the distance is measured from this city's
        // coordinates.
        PreferenceHelper.getInstance().putCityList("city", List.of(city));

        HisActivity his = Robolectric.buildActivity(HisActivity.class).setup().get();
        his.binding.et.setText("灵隐寺");
        his.binding.et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
        his.binding.recy1.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent opened = shadowOf(his).getNextStartedActivity();

        SearchResultActivity place = Robolectric.buildActivity(SearchResultActivity.class, opened).setup().get();
        assertEquals("灵隐寺", place.binding.tvTitle.getText().toString());
        assertEquals("法云弄1号", place.binding.tvSubTitle.getText().toString());
        // The map stand-in reports a tap on the map at its camera target.
        LatLng[] centre = new LatLng[1];
        place.aMap.setOnMapClickListener(latLng -> centre[0] = latLng);
        place.binding.mapView.performClick();
        assertEquals(30.241, centre[0].latitude, 1e-9);
        assertEquals(120.101, centre[0].longitude, 1e-9);
        // matches() needs the whole text to fit, and group 1 is the number.
        Matcher km = Pattern.compile("距您([0-9.]+)公里").matcher(place.binding.tvD.getText());
        assertTrue(km.matches());
        // From 30.2741, 120.1551 to 30.241, 120.101: 0.0331° of latitude ≈ 3.68 km and 0.0541° of
        // longitude × cos 30.26° ≈ 5.20 km, so √(3.68² + 5.20²) ≈ 6.37 km.
        assertEquals(6.37, Double.parseDouble(km.group(1)), 0.05);

        place.binding.tvG.performClick();
        Intent routes = shadowOf(place).getNextStartedActivity();
        assertEquals(SearchResultActivity1.class.getName(), routes.getComponent().getClassName());
        LatLonPoint target = routes.getParcelableExtra("bean");
        assertEquals(30.241, target.getLatitude(), 1e-9);
        assertEquals(120.101, target.getLongitude(), 1e-9);
        assertEquals("灵隐寺", routes.getStringExtra("title"));
    }
}
