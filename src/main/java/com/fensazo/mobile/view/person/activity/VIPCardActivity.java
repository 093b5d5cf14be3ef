/*
 * Shows two tabs, one for buying VIP and one for reading cards, each backed by its own fragment
 * inside a ViewPager. TabLayout takes its tabs from the pager, so the tab labels come from TITLES
 * through the pager adapter. The activity can be started normally, or for a result with a
 * caller-chosen request code.
 */
package com.fensazo.mobile.view.person.activity;

import android.app.Activity;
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
import com.fensazo.mobile.common.utils.UIUtils;
import com.fensazo.mobile.view.person.fragment.BuyReadCardFragment;
import com.fensazo.mobile.view.person.fragment.BuyVipFragment;

import java.util.ArrayList;
import java.util.List;

public class VIPCardActivity extends BaseActivity {

    @BindView(R.id.vip_card_tab)
    TabLayout mTabLayout;
    @BindView(R.id.vip_card_viewpager) ViewPager mViewPager;

    /**
     * The titles are matched to the fragments by position: the first title goes with
     * BuyVipFragment and the second with BuyReadCardFragment, so both lists must keep the same
     * order and length.
     */
    private static final String[] TITLES = {"开通VIP", "读书卡"};

    @Override
    protected int getLayout() {
        return R.layout.activity_vip_card;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(BuyVipFragment.newInstance());
        fragments.add(BuyReadCardFragment.newInstance());

        // The adapter must be set before setupWithViewPager, because the tabs are built from the
        // adapter's pages and titles.
        mViewPager.setAdapter(new BaseFragmentPagerAdapter(getSupportFragmentManager(), TITLES, fragments));
        mTabLayout.setupWithViewPager(mViewPager);
        UIUtils.resetTabWidth(mTabLayout);
    }

    /**
     * 外部开启界面
     */
    public static void start(Activity activity, int requestCode) {
        // A caller that later needs the result must use this overload and read it in its own
        // onActivityResult.
        Intent intent = new Intent(activity, VIPCardActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }
    public static void start(Context context) {
        Intent intent = new Intent(context, VIPCardActivity.class);
        context.startActivity(intent);
    }

    /**
     * Request code callers can pass to start(Activity, int); 0x112 is 274 in decimal.
     */
    public static final int REQ_GET_VIP = 0x112;
}
