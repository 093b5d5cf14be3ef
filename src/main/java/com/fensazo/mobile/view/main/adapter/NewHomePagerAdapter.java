/*
 * Builds one fragment per tab category up front and serves them to a ViewPager. Each
 * BookCategory's name is used as its page title.
 */
package com.fensazo.mobile.view.main.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.fensazo.mobile.http.entity.home.BookCategory;
import com.fensazo.mobile.view.main.fragment.FragmentBookClassify;
import com.fensazo.mobile.view.main.fragment.FragmentRecommend;

import java.util.ArrayList;
import java.util.List;

public class NewHomePagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    private List<BookCategory> tabInfoList;

    public NewHomePagerAdapter(FragmentManager fm, List<BookCategory> tabList) {
        super(fm);
        fragments = new ArrayList<>();
        tabInfoList = tabList;
        // Position 0 is always the recommend page, whatever that category holds. Every later tab
        // gets a classify fragment keyed by its category code, so fragment i pairs with tabList
        // entry i.
        for (int i = 0; i < tabList.size(); i++) {
            if (i == 0) { // 固定推荐
                fragments.add(FragmentRecommend.newInstance());
            } else {
                fragments.add(FragmentBookClassify.newInstance(tabInfoList.get(i).getCodeX()));
            }
        }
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
        return tabInfoList.get(position).getName();
    }

    /**
     * Does nothing and does not call the superclass, so this adapter never detaches a page's
     * fragment when it leaves the offscreen range.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

    }
}
