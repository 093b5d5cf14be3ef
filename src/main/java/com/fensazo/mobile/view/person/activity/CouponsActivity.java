/*
 * Shows a titled screen with a fixed three-tab strip linked to a swipeable pager, where each page
 * holds a CouponsFragment. initView fills the tab labels in tabIndicators and the pages in
 * fragmentList, and the inner ContentPagerAdapter reads both lists by position, so they must stay
 * the same length and order. The static start helper launches the screen, and a click on the back
 * row finishes it.
 */
package com.fensazo.mobile.view.person.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.BaseActivity;
import com.fensazo.mobile.view.person.fragment.CouponsFragment;

import java.util.ArrayList;
import java.util.List;

public class CouponsActivity extends BaseActivity {

    @BindView(R.id.coupons_tab)
    TabLayout mTabLayout;

    @BindView(R.id.coupons_content)
    ViewPager mViewPager;

    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Holds the tab titles. Its size sets the page count, so fragmentList needs at least this many
     * entries or getItem throws IndexOutOfBoundsException.
     */
    private List<String> tabIndicators;

    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected void initData() {
        tv_title.setText("抵扣券");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        
        tabIndicators = new ArrayList<>();
        tabIndicators.add("未使用");
        tabIndicators.add("已使用");
        tabIndicators.add("已失效");

        fragmentList.add(new CouponsFragment());
        fragmentList.add(new CouponsFragment());
        fragmentList.add(new CouponsFragment());

        // Fixed mode spreads the three tabs across the full width instead of letting them scroll.
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        // The first colour is for unselected tab text and the second for the selected tab, which
        // matches the indicator colour below.
        mTabLayout.setTabTextColors(ContextCompat.getColor(this, R.color.txt_grey_8A_50),
                ContextCompat.getColor(this, R.color.theme_color));
        mTabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.theme_color));
        // The strip is linked before the pager has an adapter. setupWithViewPager listens for
        // adapter changes, so the tabs are built when setAdapter runs below.
        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.setAdapter(new ContentPagerAdapter(getSupportFragmentManager()));
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_coupons;
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, CouponsActivity.class);
        context.startActivity(starter);
    }

    private class ContentPagerAdapter extends FragmentPagerAdapter {

        public ContentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter asks for a page only when its FragmentManager holds none for
            // that position, so the instances in fragmentList are the ones attached the first time
            // each page is shown.
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            // The page count comes from the titles list, not the fragment list.
            return tabIndicators.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabIndicators.get(position);
        }
    }

    @OnClick(R.id.rl_back)
    public void back(){
        finish();
    }

}
