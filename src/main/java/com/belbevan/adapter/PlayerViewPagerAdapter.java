/*
 * Feeds a pager with fragments from an internal list that addFragment replaces as a whole; getItem
 * returns the stored fragment and getCount returns the list size.
 */
package com.belbevan.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class PlayerViewPagerAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> homeFragments = new ArrayList<>();

    public PlayerViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return homeFragments.get(position);
    }

    /**
     * Clears the list before adding, so each call replaces the previous set.
     */
    public void addFragment(List<Fragment> fragmentArrayList) {
        this.homeFragments.clear();
        this.homeFragments.addAll(fragmentArrayList);
        notifyDataSetChanged();

    }

    @Override
    public int getCount() {
        return homeFragments.size();
    }

}
