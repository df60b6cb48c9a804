package com.zy.gaode.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import com.zy.gaode.base.BaseLazyFragment;
import com.zy.gaode.databinding.FragmentMyBinding;
import com.zy.gaode.page.FkActivity;
import com.zy.gaode.page.WebActivity;

/**
 * "我的" tab: feedback, user agreement and privacy policy entries; the filing text is shown by the
 * layout.
 */
public class MyFragment extends BaseLazyFragment<FragmentMyBinding> {

    /**
     * Nothing to load; the tab's entries are fixed in the layout.
     */
    @Override
    public void loadData() {

    }

    @Override
    public void initView(View inflate) {
        binding.linear1.setOnClickListener(view -> startActivity(new Intent(getActivity(), FkActivity.class)));
        // WebActivity type 0 is the user agreement, type 1 the privacy policy.
        binding.linear2.setOnClickListener(view -> openWeb(0));
        binding.linear3.setOnClickListener(view -> openWeb(1));
    }

    public final void openWeb(int type) {
        // Starts WebActivity with the page kind in the "type" extra; this screen passes only 0 and
        // 1.
        Intent intent = new Intent(getActivity(), WebActivity.class);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    /**
     * The base fragment is handed this layout's adContainer as its container.
     */
    @Override
    public FrameLayout getContainer() {
        return binding.adContainer;
    }
}
