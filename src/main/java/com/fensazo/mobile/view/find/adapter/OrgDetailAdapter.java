/*
 * Supplies a two-page pager backed by RecommendOrgFragment and FreshOrgFragment, with page titles
 * taken from a fixed array by position.
 */
package com.fensazo.mobile.view.find.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.fensazo.mobile.view.find.fragment.FreshOrgFragment;
import com.fensazo.mobile.view.find.fragment.RecommendOrgFragment;

import java.util.ArrayList;
import java.util.List;

public class OrgDetailAdapter extends FragmentPagerAdapter {


    /**
     * Indexed by page position, so it must keep the same length and order as fragments or
     * getPageTitle will go out of bounds.
     */
    private static final String[] TITLES = { "推荐", "最新"};

    private List<Fragment> fragments = new ArrayList<>();


    public OrgDetailAdapter(FragmentManager fm) {
        super(fm);
        fragments.add(RecommendOrgFragment.newInstance());
        fragments.add(FreshOrgFragment.newInstance());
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
        return TITLES[position];
    }


    /**
     * Returns the live list rather than a copy, so changes made by callers affect what getItem and
     * getCount return.
     */
    public List<Fragment> getFragments() {
        return fragments;
    }

    /**
     * Skipping the superclass call keeps a page's fragment attached when it scrolls out of the
     * pager's range.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    }


}
