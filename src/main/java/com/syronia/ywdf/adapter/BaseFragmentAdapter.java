/*
 * Serves pager pages from a fragment list and an optional title list given at construction. The
 * pager asks getCount for the number of pages, getItem for each page's fragment and getPageTitle
 * for its label.
 */
package com.syronia.ywdf.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of a fixed list of fragments, titled from titles when it is given.
 */
public class BaseFragmentAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;
    private final List<String> titles;

    public BaseFragmentAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        // Both lists are kept by reference, so later changes to them show up in getCount and
        // getItem.
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // When titles is given it needs an entry for every fragment; a shorter list makes List.get
        // throw IndexOutOfBoundsException at the first missing position.
        return titles == null ? null : titles.get(position);
    }
}
