/*
 * Tests the city picker. Its grid holds header rows, a locate cell, hot cities and letter
 * sections; the locate cell asks for location and shows the located city; a side bar jumps the
 * grid to a letter; typing swaps the grid for a filtered list whose pick finishes the screen with
 * the city. texts reads the first laid-out grid children as TextViews, and touch sends one
 * MotionEvent to a view at x = 5 and a given y.
 */
package com.zy.gaode.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zy.gaode.AppTestSupport;
import com.zy.gaode.bean.CityBean;
import com.zy.gaode.databinding.ActivitySearchBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import app.common.LocationHelper;
import app.common.PreferenceHelper;

@RunWith(RobolectricTestRunner.class)
public class SearActivityTest {

    @Before
    public void setUp() {
        // The static client would otherwise carry over from an earlier test.
        LocationHelper.locationClient = null;
    }

    /**
     * Reads children in layout order, so only rows on screen count, and each item view must itself
     * be a TextView or the cast fails.
     */
    private static List<String> texts(RecyclerView recycler, int count) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            out.add(((TextView) recycler.getChildAt(i)).getText().toString());
        }
        return out;
    }

    private static void touch(View view, int action, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 5, y, 0));
    }

    @Test
    public void gridSideBarLocateFilterAndPick() {
        try (ActivityController<SearActivity> controller = Robolectric.buildActivity(SearActivity.class).setup()) {
            SearActivity sear = controller.get();
            ActivitySearchBinding b = sear.binding;
            assertEquals(View.VISIBLE, b.rely.getVisibility());
            // The ten children are two headers, the locate cell, a header, six hot cities and the
            // first letter header.
            assertEquals(List.of("定位城市", "点击定位", "热门城市", "北京", "广州", "杭州", "南京", "上海", "深圳", "A"),
                    texts(b.recyClerView, 10));
            // A header spans the whole grid row, so it is more than twice as wide as a single city
            // cell.
            assertTrue(b.recyClerView.getChildAt(0).getWidth() > 2 * b.recyClerView.getChildAt(1).getWidth());

            // 点击定位 asks for location; with approximate location granted and a fix, the located city is saved and shown.
            b.recyClerView.getChildAt(1).performClick();
            assertEquals(View.VISIBLE, b.layerPermission.getVisibility());
            assertEquals(1000, shadowOf(sear).getLastRequestedPermission().requestCode);
            String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
            // Only coarse location is granted, and the result array below reports fine as denied
            // and coarse as granted; approximate location is enough to locate.
            shadowOf(sear.getApplication()).grantPermissions(perms[1]);
            AppTestSupport.locateAt(31.2304, 121.4737);
            sear.onRequestPermissionsResult(1000, perms, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
            assertEquals(View.GONE, b.layerPermission.getVisibility());
            // The locate cell's text is replaced by the located city's name.
            assertTrue(AppTestSupport.idleUntil(() -> "上海".equals(((TextView) b.recyClerView.getChildAt(1)).getText().toString()), 2000));
            CityBean saved = PreferenceHelper.getInstance().getCityList("city").get(0);
            assertEquals("上海", saved.getCityName());
            assertEquals("321", saved.getCityId());

            // The side bar jumps the grid to the touched letter and shows it while held.
            int s = sear.indexLetters.indexOf("S");
            // Aims at the middle of the letter's slice. For example, with 20 entries on a 400 px
            // bar, index 18 gives y = 18.5 × 400 / 20 = 370.
            touch(b.sideBar, MotionEvent.ACTION_DOWN, (s + 0.5f) * b.sideBar.getHeight() / sear.indexLetters.size());
            assertEquals("S", b.tvLetterHint.getText().toString());
            assertEquals(View.VISIBLE, b.tvLetterHint.getVisibility());
            LinearLayoutManager grid = (LinearLayoutManager) b.recyClerView.getLayoutManager();
            // The grid scrolls so that the letter's header, at the position the adapter reports,
            // is the first visible row.
            assertTrue(AppTestSupport.idleUntil(() -> grid.findFirstVisibleItemPosition() == sear.cityAdapter.getLetterPosition("S"), 1000));
            touch(b.sideBar, MotionEvent.ACTION_UP, 0);
            assertEquals(View.GONE, b.tvLetterHint.getVisibility());

            // Typing filters by name; a pick from the list returns the city.
            RecyclerView list = b.recy1;
            // The text watcher runs at once, so the grid hides and the list shows without idling
            // the looper.
            b.et.setText("州");
            assertEquals(View.GONE, b.rely.getVisibility());
            assertEquals(View.VISIBLE, list.getVisibility());
            List<CityBean> found = (List<CityBean>) ((com.zy.gaode.adapter.CitySearchAdapter) list.getAdapter()).getData();
            // Thirteen city names in the data contain 州, and each of them matches.
            assertEquals(13, found.size());
            assertTrue(found.stream().allMatch(c -> c.getCityName().contains("州")));
            b.et.setText("巴黎");
            assertEquals(0, list.getAdapter().getItemCount());
            b.et.setText("杭");
            // The result of the wait is not asserted; the click below needs the one row to be laid
            // out.
            AppTestSupport.idleUntil(() -> list.getChildCount() == 1, 1000);
            list.getChildAt(0).performClick();
            assertTrue(sear.isFinishing());
            // The pick finishes with result code 200 and the city as the Serializable extra
            // "bean".
            assertEquals(200, shadowOf(sear).getResultCode());
            assertEquals("杭州", ((CityBean) shadowOf(sear).getResultIntent().getSerializableExtra("bean")).getCityName());
        }
    }

    @Test
    public void theSideBarPicksTheEntryUnderTheFingerAndTheBackArrowCloses() {
        try (ActivityController<SearActivity> controller = Robolectric.buildActivity(SearActivity.class).setup()) {
            SearActivity sear = controller.get();
            ActivitySearchBinding b = sear.binding;
            // A bar whose height is not a multiple of its entries.
            int height = 16 * sear.indexLetters.size() - 1;
            // Measure and layout are called directly, so the children have their new bounds before
            // the touches below.
            b.sideBar.measure(View.MeasureSpec.makeMeasureSpec(b.sideBar.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            b.sideBar.layout(b.sideBar.getLeft(), b.sideBar.getTop(), b.sideBar.getRight(), b.sideBar.getTop() + height);
            for (int i = 0; i < sear.indexLetters.size(); i++) {
                View entry = b.sideBar.getChildAt(i);
                // Touches the middle of entry i's real bounds, not an equal slice, so each uneven
                // entry must still give its own letter.
                touch(b.sideBar, MotionEvent.ACTION_DOWN, (entry.getTop() + entry.getBottom()) / 2f);
                assertEquals(sear.indexLetters.get(i), b.tvLetterHint.getText().toString());
            }

            assertFalse(sear.isFinishing());
            b.ivL.performClick();
            assertTrue(sear.isFinishing());
        }
    }
}
