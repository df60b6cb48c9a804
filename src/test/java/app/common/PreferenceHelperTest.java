/*
 * Stores a city list and a list of points of interest through PreferenceHelper and reads them back
 * under the same keys. It checks that keys never written give empty lists, that a city keeps its
 * name, id, coordinates and location flag, and that the point list reads back equal to the stored
 * one.
 */
package app.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.zy.gaode.bean.CityBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PreferenceHelperTest {

    @Test
    public void cityAndPoiListsComeBackAsStored() {
        PreferenceHelper prefs = PreferenceHelper.getInstance();
        // An unwritten key gives an empty list rather than null.
        assertTrue(prefs.getCityList("city").isEmpty());
        assertTrue(prefs.getPoiList("searchList").isEmpty());

        CityBean city = new CityBean();
        city.setCityName("杭州");
        city.setCityId("1185");
        city.setLatitude("30.2741");
        city.setLongitude("120.1551");
        city.setLocation(true);
        // The round trip is checked on all five fields, including the boolean location flag.
        prefs.putCityList("city", Arrays.asList(city));
        CityBean back = prefs.getCityList("city").get(0);
        assertEquals(Arrays.asList("杭州", "1185", "30.2741", "120.1551", true),
                Arrays.asList(back.getCityName(), back.getCityId(), back.getLatitude(), back.getLongitude(), back.isLocation()));

        List<PoiItem> pois = Arrays.asList(new PoiItem(new LatLonPoint(30.259, 120.148), "西湖风景名胜区", "龙井路1号"),
                new PoiItem(new LatLonPoint(30.2909, 120.2126), "杭州东站", "天城路1号"));
        prefs.putPoiList("searchList", pois);
        List<PoiItem> poisBack = prefs.getPoiList("searchList");
        // List.equals compares the two lists element by element with PoiItem.equals.
        assertEquals(pois, poisBack);
        // The address passed to the PoiItem constructor comes back as getSnippet().
        assertEquals("天城路1号", poisBack.get(1).getSnippet());
    }
}
