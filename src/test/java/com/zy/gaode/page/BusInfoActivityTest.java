/*
 * Follows the home tab's first stop into BusInfoActivity against a test AppServer. It checks the
 * stop header and map marker, two line rows, and a refresh that sends exactly one request and
 * keeps two rows. It then opens a line's stop list with this stop marked and uses the back button,
 * which first returns to the lines and then finishes. Rows are read with DhActivityTest.row and
 * text by view id.
 */
package com.zy.gaode.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zy.gaode.AppTestSupport;
import com.zy.gaode.R;
import com.zy.gaode.fragment.HomeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import appserver.AppServer;
import app.common.PreferenceHelper;

@RunWith(RobolectricTestRunner.class)
public class BusInfoActivityTest {
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        // Cleared so no city saved through an earlier helper changes the point the home tab
        // queries.
        PreferenceHelper.instance = null;
        server = AppTestSupport.startServer();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void theNearestStopShowsItsLinesRefreshesAndOpensALineWithThisStopMarked() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomeFragment tab = (HomeFragment) home.getSupportFragmentManager().getFragments().get(0);
        assertTrue(AppTestSupport.idleUntil(() -> tab.adapter.getData().size() > 0, 10000));
        DhActivityTest.row(tab.binding.recyHome, 0).performClick();
        // The result is ignored; the wait only lets the click's work run before the started
        // activity is read.
        AppTestSupport.idleUntil(() -> false, 100);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(BusInfoActivity.class.getName(), intent.getComponent().getClassName());

        BusInfoActivity info = Robolectric.buildActivity(BusInfoActivity.class, intent).setup().get();
        assertEquals("湖滨", info.binding.tvName.getText().toString());
        // The distance shown is the row's own value, digits followed by m.
        assertEquals(tab.adapter.getData().get(0).getDistance(), info.binding.tvD.getText().toString());
        assertTrue(info.binding.tvD.getText().toString().matches("\\d+m"));
        assertEquals(View.VISIBLE, info.binding.ivM.getVisibility());
        assertEquals("湖滨", ((TextView) info.binding.mapView.getChildAt(0)).getText().toString());
        assertTrue(AppTestSupport.idleUntil(() -> info.adapter.getData().size() == 2, 5000));
        View line = DhActivityTest.row(info.binding.recyCler, 0);
        assertEquals("7路(城站-灵隐)", text(line, R.id.tvTitle));
        assertEquals("开往 灵隐寺", text(line, R.id.tvSubTitle));
        // Only the form of the minutes estimate is checked, not its value.
        assertTrue(text(line, R.id.tvType).matches("\\d+分钟"));
        assertEquals("开往 河坊街", text(DhActivityTest.row(info.binding.recyCler, 1), R.id.tvSubTitle));

        // Counting server requests shows the refresh makes exactly one call.
        int asked = server.server.getRequestCount();
        line.findViewById(R.id.ivRe).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> server.server.getRequestCount() == asked + 1, 5000));
        // A further short wait, so a late second request or list change would show before the size
        // check.
        AppTestSupport.idleUntil(() -> false, 200);
        assertEquals(2, info.adapter.getData().size());

        DhActivityTest.row(info.binding.recyCler, 0).performClick();
        // Clicking a line swaps the same RecyclerView to listAdapter, the line's stops.
        assertTrue(AppTestSupport.idleUntil(() -> info.binding.recyCler.getAdapter() == info.listAdapter && info.listAdapter != null, 5000));
        assertEquals(8, info.listAdapter.getData().size());
        // Sequence 3 is this stop's place on the line, so it sits in row 2.
        assertEquals(3, info.listAdapter.selectedSequence);
        View here = DhActivityTest.row(info.binding.recyCler, 2);
        // The name shows the sequence, then each character on its own line.
        assertEquals("3\n湖\n滨", text(here, R.id.tvName));
        assertEquals(View.VISIBLE, here.findViewById(R.id.ivBus).getVisibility());

        // The first back press restores the lines adapter without finishing; only the second
        // finishes the page.
        info.binding.ivL.performClick();
        assertEquals(info.adapter, info.binding.recyCler.getAdapter());
        assertFalse(info.isFinishing());
        info.binding.ivL.performClick();
        assertTrue(info.isFinishing());
    }
}
