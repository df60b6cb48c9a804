package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zy.gaode.R;
import com.zy.gaode.adapter.BusInfoAdapter;
import com.zy.gaode.bean.BusDetailBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom dialog of the stops map: a stop's name and distance and the lines at it. A row's refresh
 * button asks the listener to load the lines again; setData refreshes the open dialog in place.
 */
public class BusLineDialog extends Dialog {
    public OnRetryListener retryListener;
    public TextView tvName;
    public TextView tvD;
    public ImageView ivM;
    public BusInfoAdapter adapter;

    public interface OnRetryListener {
        void onRetry();
    }

    /**
     * retryListener must not be null; the row refresh button calls it without a check.
     */
    public BusLineDialog(Activity activity, OnRetryListener retryListener) {
        super(activity);
        this.retryListener = retryListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bus_line);
        // The width and gravity are set after setContentView; the dialog then spans the screen
        // width at the bottom.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        tvName = findViewById(R.id.tvName);
        tvD = findViewById(R.id.tvD);
        ivM = findViewById(R.id.ivM);
        RecyclerView recyCler = findViewById(R.id.recyCler);
        recyCler.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BusInfoAdapter(R.layout.item_info_bus, new ArrayList<>());
        recyCler.setAdapter(adapter);
        // Any row's refresh button asks for a reload; the position is not passed on.
        adapter.setOnItemViewClickListener(position -> retryListener.onRetry());
    }

    /**
     * index is the stop's place in the nearby list; index 0, the nearest, gets the mark.
     */
    public void setData(List<BusDetailBean.DataBean.BuslinesBean> list, String name, String distance, int index) {
        // The views are found in onCreate, so setData works only once the dialog has been shown.
        tvName.setText(name);
        tvD.setText(distance);
        ivM.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
        adapter.setList(list);
    }
}
