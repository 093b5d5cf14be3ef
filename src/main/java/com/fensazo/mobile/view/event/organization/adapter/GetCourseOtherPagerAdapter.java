/*
 * Supplies two fixed pages: the share-fans rank for the given lingkeId, and an income rank that
 * does not depend on it. Titles live in a constant array indexed by position, in the same order as
 * the fragments list. The two must stay aligned if pages are added or reordered.
 */
package com.fensazo.mobile.view.event.organization.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.fensazo.mobile.view.event.organization.fragment.IncomeRankFragment;
import com.fensazo.mobile.view.event.organization.fragment.ShareFansRankFragment;

import java.util.ArrayList;
import java.util.List;

public class GetCourseOtherPagerAdapter extends FragmentPagerAdapter {
    private static final String[] TITLES = new String[]{"助力值奖励榜","收益霸主榜"};
    private List<Fragment> fragments = new ArrayList<>();
    public GetCourseOtherPagerAdapter(FragmentManager fm,int lingkeId) {
        super(fm);
        //助力值奖励榜
        fragments.add(ShareFansRankFragment.newInstance(lingkeId));
        //收益霸主榜
        fragments.add(IncomeRankFragment.newInstance());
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
     * Left empty, so fragments are not detached when their pages leave the pager.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

    }

    /**
     * Returns the live list from which the pager reads its pages.
     */
    public List<Fragment> getFragments() {
        return fragments;
    }

}
