/*
 * Loads a set of cities into CityAdapter and checks the item list it builds. The list opens with a
 * location header and its entry, then the hot cities found in the input, then one letter header
 * per initial with that letter's cities under it. getLetterPosition finds a letter's header or
 * gives -1 for a letter with no group. When a city is saved under the key "city", it replaces the
 * 点击定位 entry and is marked as the location.
 */
package com.zy.gaode.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.zy.gaode.bean.CityBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import app.common.PreferenceHelper;

@RunWith(RobolectricTestRunner.class)
public class CityAdapterTest {

    /**
     * Builds cities that carry only a name.
     */
    private static List<CityBean> cities(String... names) {
        List<CityBean> out = new ArrayList<>();
        for (String name : names) {
            CityBean city = new CityBean();
            city.setCityName(name);
            out.add(city);
        }
        return out;
    }

    /**
     * Cities become their names and any other item becomes its toString in brackets, so section
     * headers read like "[A]".
     */
    private static List<String> names(List<Object> items) {
        return items.stream().map(o -> o instanceof CityBean ? ((CityBean) o).getCityName() : "[" + o + "]")
                .collect(Collectors.toList());
    }

    @Test
    public void locationEntryHotCitiesAndLetterGroups() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        CityAdapter adapter = new CityAdapter();
        // The input is in no order; the groups come out sorted by letter, from A through Z.
        adapter.loadCities(activity, cities("重庆", "北京", "长沙", "郑州", "成都", "长春", "杭州", "鞍山"));
        List<String> items = names(adapter.items);
        // 北京 shows twice, once among the hot cities and once in its letter group.
        assertEquals(Arrays.asList("[定位城市]", "点击定位", "[热门城市]", "北京", "杭州", "[A]", "鞍山", "[B]", "北京"),
                items.subList(0, 9));
        // Even the 点击定位 placeholder is flagged as the location entry.
        assertTrue(((CityBean) adapter.items.get(1)).isLocation());
        int c = adapter.getLetterPosition("C");
        int h = adapter.getLetterPosition("H");
        assertEquals("[C]", items.get(c));
        // The four C cities are compared as a set, so their order inside the group is not checked.
        assertEquals(new HashSet<>(Arrays.asList("成都", "重庆", "长春", "长沙")), new HashSet<>(items.subList(c + 1, h)));
        assertEquals(Arrays.asList("[H]", "杭州", "[Z]", "郑州"), items.subList(h, items.size()));
        // No city starts with I, so there is no header to find.
        assertEquals(-1, adapter.getLetterPosition("I"));

        // A saved city takes the place of 点击定位 and is marked as the location.
        PreferenceHelper.getInstance().putCityList("city", cities("上海"));
        // With only 北京 given, the hot cities shrink to 北京, so they come from the input list.
        adapter.loadCities(activity, cities("北京"));
        assertEquals(Arrays.asList("[定位城市]", "上海", "[热门城市]", "北京", "[B]", "北京"), names(adapter.items));
        assertTrue(((CityBean) adapter.items.get(1)).isLocation());
        // The C group is gone after the reload, so nothing is kept from the earlier load.
        assertEquals(-1, adapter.getLetterPosition("C"));
    }
}
