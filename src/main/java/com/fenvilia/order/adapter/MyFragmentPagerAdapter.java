/*
 * Feeds a pager from a fixed list of fragments, where page i is fragment i, with optional tab
 * titles taken from a parallel list. With the two-argument constructor, titleList stays null and
 * every page title is null. When titles are given, that list needs at least as many entries as
 * there are fragments, or getPageTitle fails.
 */
package com.fenvilia.order.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> mFragment;
    private ArrayList<String> titleList;

    public MyFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragment) {
        super(fm);
        mFragment = fragment;
    }

    public MyFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragment, ArrayList<String> titleList) {
        super(fm);
        mFragment = fragment;
        this.titleList = titleList;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragment.get(position);
    }


    @Override
    public int getCount() {
        return mFragment.size();
    }

    // get tab title
    @Override
    public CharSequence getPageTitle(int position) {
        if (titleList == null)
            return null;
        return titleList.get(position);
    }
}
