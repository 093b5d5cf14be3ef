/*
 * Hosts two lucky-draw list pages in a tabbed pager, titled for the user's own draws and for event
 * rewards. An optional "index" extra picks the first page shown, both at launch and when the
 * running activity gets a new intent. When this activity receives a result with REQ_LUCK_DRAW and
 * RESULT_OK, it refreshes both pages. The back button sets result code 1 before finishing.
 */
package com.fensazo.mobile.view.person.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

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
import com.fensazo.mobile.common.utils.UIUtils;
import com.fensazo.mobile.view.person.fragment.EventRewardFragment;
import com.fensazo.mobile.view.person.fragment.MyLuckDrawFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 抽奖列表
 */
public class LuckDrawListActivity extends BaseActivity {

    /**
     * Request code used by startForResult and checked in onActivityResult.
     */
    public static final int REQ_LUCK_DRAW = 1;

    @BindView(R.id.luck_tab)
    TabLayout tabLayout;
    @BindView(R.id.luck_viewpager)
    ViewPager viewPager;

    /**
     * 标签
     */
    private List<String> tabIndicators = new ArrayList<>();
    /**
     * Kept parallel to tabIndicators: the adapter counts pages from the titles but fetches
     * fragments from this list by the same position.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    private MyLuckDrawFragment luckDrawFragment;
    private EventRewardFragment rewardFragment;

    /**
     * Page to show, read from the "index" extra and defaulting to 0 when it is absent.
     */
    private int index = 0;

    private class LuckDrawPagerAdapter extends FragmentPagerAdapter {
        public LuckDrawPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return tabIndicators.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabIndicators.get(position);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_luck_draw_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        index = getIntent().getIntExtra("index", 0);
    }

    @Override
    protected void initData() {
        tabIndicators.add("我的抽奖");
        tabIndicators.add("活动奖励");
        luckDrawFragment = MyLuckDrawFragment.newInstance();
        rewardFragment = EventRewardFragment.newInstance();
        fragmentList.add(luckDrawFragment);
        fragmentList.add(rewardFragment);

        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setTabTextColors(ContextCompat.getColor(this, R.color.txt_grey_8A_50),
                ContextCompat.getColor(this, R.color.color_333333));
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.theme_color));
        UIUtils.resetTabWidth(tabLayout);
        // The tabs are linked before the adapter is set; the tab layout takes its titles from
        // getPageTitle once the pager gets the adapter.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setAdapter(new LuckDrawPagerAdapter(getSupportFragmentManager()));
        // ViewPager keeps the position within range, so an index of 5 with two pages shows page 1.
        viewPager.setCurrentItem(index);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the success result for this request code triggers a reload; both fragments are
        // refreshed after the reward fragment's null check.
        if (requestCode == REQ_LUCK_DRAW && resultCode == RESULT_OK) {
            if (rewardFragment != null) {
                rewardFragment.refreshData();
                luckDrawFragment.refreshData();
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reusing the running instance does not call initView again, so the page is reselected
        // here from the new intent's extra.
        index = intent.getIntExtra("index", 0);
        viewPager.setCurrentItem(index);
    }

    /**
     * The caller receives the back-button result code on return under REQ_LUCK_DRAW.
     */
    public static void startForResult(Activity activity, int index) {
        Intent intent = new Intent(activity, LuckDrawListActivity.class);
        intent.putExtra("index", index);
        activity.startActivityForResult(intent, REQ_LUCK_DRAW);
    }

    /**
     * Sends no "index" extra, so the first page opens.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, LuckDrawListActivity.class);
        context.startActivity(intent);
    }

    @OnClick(R.id.rl_back)
    protected void OnClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                // Result code 1 equals Activity.RESULT_FIRST_USER, so it is not RESULT_OK to the
                // caller.
                setResult(1);
                finish();
                break;
        }
    }
}
