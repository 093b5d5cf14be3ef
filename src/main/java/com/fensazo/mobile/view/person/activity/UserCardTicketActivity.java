/*
 * Shows two tabbed pages in a ViewPager driven by a TabLayout: the discount ticket list first and
 * the reading card list second. initView reads the starting tab from the launch intent and builds
 * the pager. initData makes the toolbar's right action open UpgradeGiftActivity. start is the
 * entry point that carries the tab index.
 */
package com.fensazo.mobile.view.person.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.BaseActivity;
import com.fensazo.mobile.common.base.BaseFragmentPagerAdapter;
import com.fensazo.mobile.common.utils.UIUtils;
import com.fensazo.mobile.view.person.fragment.UserDiscTicketFragment;
import com.fensazo.mobile.view.person.fragment.UserReadCardFragment;
import com.fensazo.mobile.widget.NewToolBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UserCardTicketActivity extends BaseActivity {
    private static final String EXTRA_INDEX = "index";

    @BindView(R.id.tab_content)
    TabLayout tab_content;
    @BindView(R.id.vp_content)
    ViewPager vp_content;
    @BindView(R.id.ntb_title)
    NewToolBar ntb_title;

    private BaseFragmentPagerAdapter pagerAdapter;
    /**
     * Titles are matched to fragmentList by position, so their order must follow the order of the
     * addAll below.
     */
    private String[] titles = new String[]{"抵扣券", "读书卡"};
    private List<Fragment> fragmentList = new ArrayList<>();

    private int index = 0;

    private UserDiscTicketFragment ticketFragment;
    private UserReadCardFragment cardFragment;

    @Override
    protected int getLayout() {
        return R.layout.activity_user_card_ticket;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // A missing extra gives 0, the ticket tab; start(context, 1) opens the card tab.
        index = getIntent().getIntExtra(EXTRA_INDEX, 0);

        setViewPager();
    }

    private void setViewPager() {
        ticketFragment = UserDiscTicketFragment.newInstance();
        cardFragment = UserReadCardFragment.newInstance();
        fragmentList.addAll(Arrays.asList(ticketFragment, cardFragment));

        pagerAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), titles, fragmentList);

        // The tabs are linked before the adapter exists. TabLayout listens for the adapter being
        // set, so it still builds its tabs from the titles once setAdapter runs.
        tab_content.setupWithViewPager(vp_content);
        UIUtils.resetTabWidth(tab_content);
        vp_content.setAdapter(pagerAdapter);
        // Runs after the adapter is set so the page exists. ViewPager clamps an out-of-range index
        // to the nearest valid page.
        vp_content.setCurrentItem(index);
    }

    @Override
    protected void initData() {
        ntb_title.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UpgradeGiftActivity.start(mContext, UpgradeGiftActivity.class);
            }
        });
    }

    /**
     * The index is a tab position: 0 for tickets and 1 for cards.
     */
    public static void start(Context context, int index) {
        Intent intent = new Intent(context, UserCardTicketActivity.class);
        intent.putExtra(EXTRA_INDEX, index);
        context.startActivity(intent);
    }
}
