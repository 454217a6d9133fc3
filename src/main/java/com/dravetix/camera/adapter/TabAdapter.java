/*
 * Feeds a ViewPager with the given fragments and labels each page with the title at the same
 * index, so the titles list must be at least as long as the fragments list.
 */
package com.dravetix.camera.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dravetix.camera.base.BaseFragment;

import java.util.ArrayList;

/**
 * Pages of a ViewPager with their titles, in the same order.
 */
public class TabAdapter extends FragmentPagerAdapter {
    private final ArrayList<BaseFragment> mFragments;
    private final ArrayList<String> mTitles;

    public TabAdapter(FragmentManager fm, ArrayList<BaseFragment> fragments, ArrayList<String> titles) {
        super(fm);
        mFragments = fragments;
        mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when a page has no fragment in the FragmentManager
        // yet; the list's instance is returned as is.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }
}
