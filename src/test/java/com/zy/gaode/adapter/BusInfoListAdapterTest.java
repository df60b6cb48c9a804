/*
 * Binds BusInfoListAdapter to a horizontal RecyclerView of three stops and checks which markers
 * each row shows. The first row carries the start marker, and only the row whose sequence equals
 * the selected one carries the this-stop marker and the bus icon. The other rows keep the bus icon
 * invisible, not gone, and only the last row drops its connecting line. When the selected stop is
 * the last row, that row switches to the second bus icon, and the main icon stays invisible there.
 */
package com.zy.gaode.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zy.gaode.R;
import com.zy.gaode.bean.BusListDeatilBean.DataBean.BusLineDetailBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BusInfoListAdapterTest {

    /**
     * Reads the visibility of one view in the bound row at the given adapter position.
     */
    static int shown(RecyclerView recycler, int position, int id) {
        return recycler.findViewHolderForAdapterPosition(position).itemView.findViewById(id).getVisibility();
    }

    @Test
    public void marksTheStartStopThisStopAndTheLastRow() {
        List<BusLineDetailBean> stops = new ArrayList<>();
        for (String name : new String[]{"甲站", "乙站", "丙站"}) {
            BusLineDetailBean stop = new BusLineDetailBean();
            // Sequences start at 1, so 甲站, 乙站 and 丙站 get 1, 2 and 3.
            stop.sequence = stops.size() + 1;
            stop.name = name;
            stops.add(stop);
        }
        BusInfoListAdapter adapter = new BusInfoListAdapter(R.layout.item_info_bus_list, stops);
        // Selects sequence 2, which is 乙站 at adapter position 1.
        adapter.setSelectedSequence(2);
        RecyclerView recycler = RoutePlanAdaptersTest.show(adapter, RecyclerView.HORIZONTAL);

        assertEquals(View.VISIBLE, shown(recycler, 0, R.id.ivS1));
        assertEquals(View.GONE, shown(recycler, 0, R.id.ivS2));
        assertEquals(View.VISIBLE, shown(recycler, 1, R.id.ivS2));
        // A row that is not selected keeps the icon's space with INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, shown(recycler, 0, R.id.ivBus));
        assertEquals(View.VISIBLE, shown(recycler, 1, R.id.ivBus));
        assertEquals(View.GONE, shown(recycler, 1, R.id.ivBus1));
        assertEquals(View.VISIBLE, shown(recycler, 1, R.id.viewLine));
        // Only the last row has no line leading on to a next stop.
        assertEquals(View.GONE, shown(recycler, 2, R.id.viewLine));

        // This stop on the last row: the other bus icon, the main one keeping its space.
        adapter.setSelectedSequence(3);
        // The new selection shows only after the rows are bound again and the looper has run.
        adapter.notifyDataSetChanged();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, shown(recycler, 2, R.id.ivBus1));
        assertEquals(View.INVISIBLE, shown(recycler, 2, R.id.ivBus));
        assertEquals(View.INVISIBLE, shown(recycler, 1, R.id.ivBus));
    }
}
