/*
 * Supplies two fixed pages for a lingke creator: a share-fans rank and a WeChat fans list, both
 * built for the given lingkeId. Titles come from a separate array indexed by position. Any array
 * passed to setTitles therefore needs at least two entries, in the same order as the fragments.
 */
package com.fensazo.mobile.view.event.organization.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.fensazo.mobile.view.event.organization.fragment.ShareFansRankFragment;
import com.fensazo.mobile.view.event.organization.fragment.WXFansFragment;

import java.util.ArrayList;
import java.util.List;

public class GetCourseCreatorPagerAdapter extends FragmentPagerAdapter {
    private  String[] TITLES = new String[]{"助力值奖励榜", "公众号关注列表"};
    private List<Fragment> fragments = new ArrayList<>();
    public GetCourseCreatorPagerAdapter(FragmentManager fm,int lingkeId) {
        super(fm);
        //助力值奖励榜
        fragments.add(ShareFansRankFragment.newInstance(lingkeId));
        //公众号关注列表
        fragments.add(WXFansFragment.newInstance(lingkeId));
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
        // Throws if the title array is shorter than the fragment list.
        return TITLES[position];
    }

    /**
     * Left empty, so the base class never detaches a page's fragment when the pager releases that
     * page.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

    }

    public void setTitles(String[] titles)
    {
        this.TITLES = titles;
        // Makes the pager read the titles again.
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, so changes made through it affect the pages.
     */
    public List<Fragment> getFragments() {
        return fragments;
    }
}
