/*
 * Serves a fixed list of fragments to a pager by position, and the page count is the list size.
 * The list is held by reference, so changes to it need notifyDataSetChanged on the adapter.
 */
package com.zy.gaode.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class FragAdapter extends FragmentStatePagerAdapter {
    public List<Fragment> fragments;

    public FragAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
