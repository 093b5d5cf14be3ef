/*
 * Supplies a two-page pager for one organization: a trend page built from the organization id and
 * object, and a comment page built from the id as a string. It also keeps a handle on the trend
 * page so publishTrend can forward to it.
 */
package com.fensazo.mobile.view.find.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.fensazo.mobile.http.entity.org.Organization;
import com.fensazo.mobile.view.find.fragment.FindCmtFragment;
import com.fensazo.mobile.view.find.fragment.OrgTrendFragment;

import java.util.ArrayList;
import java.util.List;

public class OrgInfoAdapter extends FragmentPagerAdapter {


    private static final String[] TITLES = { "动态", "评论"};

    private List<Fragment> fragments = new ArrayList<>();

    private OrgTrendFragment orgTrendFragment;

    public OrgInfoAdapter(FragmentManager fm, int organizeId, Organization organization) {
        super(fm);
        orgTrendFragment = OrgTrendFragment.newInstance(organizeId, organization);
        fragments.add(orgTrendFragment);
        fragments.add(FindCmtFragment.newInstance(2, organizeId + ""));
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The superclass may return a fragment the FragmentManager already holds, such as one
        // restored after recreation, instead of the one built in the constructor. Storing it in
        // the list and in orgTrendFragment keeps both pointing at the instance actually shown.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragments.set(position, fragment);
        if (fragment instanceof OrgTrendFragment) {
            orgTrendFragment = (OrgTrendFragment) fragment;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }


    public List<Fragment> getFragments() {
        return fragments;
    }

    /**
     * Forwards to the trend fragment shown by the pager.
     */
    public void publishTrend(int id) {
        // Until instantiateItem has run, this is the instance created in the constructor.
        orgTrendFragment.publishTrend(id);
    }


    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    }


}
