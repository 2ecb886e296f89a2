/*
 * Serves a replaceable list of fragments as ViewPager pages: addAllFragment swaps in a new list
 * and notifies the pager, which then reads getCount and getItem from it.
 */
package com.belbevan.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages for the tab bar's ViewPager.
 */
public class PagerAdapter extends FragmentStatePagerAdapter {
    private final List<Fragment> fragments = new ArrayList<>();

    public PagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /** Replaces the whole page set. */
    public void addAllFragment(List<Fragment> fragmentList) {
        // Clearing first makes the call a replacement rather than an append, and an empty input
        // leaves zero pages.
        fragments.clear();
        fragments.addAll(fragmentList);
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
