/*
 * Tests the history and search screen. A keyword plus the search action fills a result list;
 * clicking a result opens SearchResultActivity with the place as "bean" and records it in the
 * "searchList" preference, once even if picked twice. A new instance of the screen lists that
 * history and opens it, and the clear button empties it. search and click drive the UI, and
 * assertHistoryShown checks either the empty-state texts or the history header and list, never
 * both.
 */
package com.zy.gaode.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.PoiItem;
import com.zy.gaode.adapter.SearchAdapter;
import com.zy.gaode.databinding.ActivityHisBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.common.PreferenceHelper;

@RunWith(RobolectricTestRunner.class)
public class HisActivityTest {

    /**
     * The results are in place only after the looper is idled, so every assertion after a search
     * can read the list directly.
     */
    private static void search(HisActivity his, String keyword) {
        his.binding.et.setText(keyword);
        his.binding.et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks row {@code position} of a list and returns the place the screen opened, as its POI. */
    private static PoiItem click(HisActivity his, RecyclerView list, int position) {
        // Needs the row laid out, which the idle in search, or activity setup for the history
        // list, provides.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        Intent next = shadowOf(his).getNextStartedActivity();
        assertEquals(SearchResultActivity.class.getName(), next.getComponent().getClassName());
        // The extra is returned as a PoiItem through the method's return type, so callers compare
        // it with assertEquals.
        return next.getParcelableExtra("bean");
    }

    private static List<String> titles(List<PoiItem> pois) {
        List<String> titles = new ArrayList<>();
        for (PoiItem p : pois) titles.add(p.getTitle());
        return titles;
    }

    /**
     * When shown is true, both placeholder texts are gone and the clear header and list are
     * visible; false is the exact reverse.
     */
    private static void assertHistoryShown(ActivityHisBinding b, boolean shown) {
        assertEquals(shown ? View.GONE : View.VISIBLE, b.tvEm.getVisibility());
        assertEquals(shown ? View.GONE : View.VISIBLE, b.tvEm1.getVisibility());
        assertEquals(shown ? View.VISIBLE : View.GONE, b.linearDe.getVisibility());
        assertEquals(shown ? View.VISIBLE : View.GONE, b.recy.getVisibility());
    }

    @Test
    public void searchPicksIntoHistoryOnceWhichOpensThePlaceUntilCleared() {
        HisActivity his = Robolectric.buildActivity(HisActivity.class).setup().get();
        ActivityHisBinding b = his.binding;
        assertHistoryShown(b, false);

        search(his, "西湖");
        assertEquals(List.of("西湖风景名胜区", "西湖文化广场"), titles(((SearchAdapter) b.recy1.getAdapter()).getData()));
        assertEquals(View.VISIBLE, b.linearSearch.getVisibility());
        assertEquals(View.GONE, b.lineart.getVisibility());
        assertEquals(View.GONE, b.recy.getVisibility());
        // isShown also checks ancestors, so these pass whenever a parent is hidden, whatever the
        // texts' own visibility is.
        assertFalse(b.tvEm.isShown());
        assertFalse(b.tvEm1.isShown());

        PoiItem picked = click(his, b.recy1, 1);
        assertEquals("西湖文化广场", picked.getTitle());
        assertEquals("中山北路581号", picked.getSnippet());
        // A second pick of the same place; the check below expects one entry, which relies on
        // PoiItem equality.
        click(his, b.recy1, 1);
        assertEquals(List.of(picked), PreferenceHelper.getInstance().getPoiList("searchList"));

        // With no result, the search block hides and the history block returns.
        search(his, "不存在的地方");
        assertEquals(View.GONE, b.linearSearch.getVisibility());
        assertEquals(View.VISIBLE, b.lineart.getVisibility());
        assertEquals(View.VISIBLE, b.recy.getVisibility());

        // Coming back to the screen, the history lists the pick and opens it.
        HisActivity again = Robolectric.buildActivity(HisActivity.class).setup().get();
        assertHistoryShown(again.binding, true);
        assertEquals(picked, click(again, again.binding.recy, 0));

        again.binding.linearDe.performClick();
        assertEquals(List.of(), PreferenceHelper.getInstance().getPoiList("searchList"));
        assertHistoryShown(again.binding, false);
        // A search with no result shows the history block again, with the cleared entries gone.
        search(again, "不存在的地方");
        assertEquals(View.VISIBLE, again.binding.recy.getVisibility());
        assertEquals(0, again.binding.recy.getAdapter().getItemCount());
    }
}
