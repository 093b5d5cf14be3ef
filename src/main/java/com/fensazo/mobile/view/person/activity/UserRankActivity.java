/*
 * Shows the rankings in two tabs, a day list and a week list, switched by a ViewPager. start
 * passes the tab to open as an int extra. initView reads that extra, and setViewPager builds both
 * fragments, wraps them in an adapter, ties the TabLayout to the pager and selects that tab.
 */
package com.fensazo.mobile.view.person.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.BaseActivity;
import com.fensazo.mobile.common.base.BaseFragmentPagerAdapter;
import com.fensazo.mobile.common.base.ListBaseFragment;
import com.fensazo.mobile.common.utils.UIUtils;
import com.fensazo.mobile.view.person.fragment.DayRankFragment;
import com.fensazo.mobile.view.person.fragment.UserRankFragment;
import com.fensazo.mobile.widget.NewToolBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 排行榜
 */

public class UserRankActivity extends BaseActivity {

    /**
     * Extra key for the starting tab: 0 is day and 1 is week. 0 is used when the extra is missing.
     */
    private final static String EXTRA_INDEX = "index";

    @BindView(R.id.ntb_title)
    NewToolBar ntb_title;
    @BindView(R.id.tab_content)
    TabLayout  tab_content;
    @BindView(R.id.vp_content)
    ViewPager  vp_content;

    private DayRankFragment       dayRankFragment;
    private UserRankFragment      weekRankFragment;
    private BaseFragmentPagerAdapter pagerAdapter;
    private int                   index;

    /**
     * titles[i] labels fragmentList.get(i), so both must keep the same order and length.
     */
    private String[] titles       = {"日榜", "周榜"};
    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        index = getIntent().getIntExtra(EXTRA_INDEX,0);

        setViewPager();
    }

    private void setViewPager() {
        dayRankFragment = DayRankFragment.newInstance();
        weekRankFragment = UserRankFragment.newInstance(UserRankFragment.RANK_WEEK);

        fragmentList.addAll(Arrays.asList(new ListBaseFragment[]{dayRankFragment,weekRankFragment}));

        pagerAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(),titles,fragmentList);

        tab_content.setupWithViewPager(vp_content);
        vp_content.setAdapter(pagerAdapter);

        // Called after setAdapter so the pager has pages to select; e.g. start(context, 1) opens
        // the week tab.
        vp_content.setCurrentItem(index);

        UIUtils.resetTabWidth(tab_content);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_user_rank;
    }

    /**
     * index follows the order of titles, so 0 opens the day list and 1 the week list.
     */
    public static void start(Context context,int index) {
        Intent intent = new Intent(context,UserRankActivity.class);
        intent.putExtra(EXTRA_INDEX,index);
        context.startActivity(intent);
    }
}
