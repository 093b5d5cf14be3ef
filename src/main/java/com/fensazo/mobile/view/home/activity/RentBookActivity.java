/*
 * Shows a two-tab pager, one tab for renting books in and one for renting them out, and opens on
 * the tab the caller asks for. start puts the tab index into the intent. initView builds the two
 * fragments, attaches them to the pager through the shared adapter, links the tab bar to the
 * pager, and then selects the requested index.
 */
package com.fensazo.mobile.view.home.activity;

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
import com.fensazo.mobile.view.person.fragment.RentBookInFragment;
import com.fensazo.mobile.view.person.fragment.RentBookOutFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>租书页</p>
 */
public class RentBookActivity extends BaseActivity {

    /**
     * Tab titles, in the same order as the fragments added in initView; the two lists must stay
     * aligned.
     */
    private static final String[] TITLES = {"租书", "出租"};

    @BindView(R.id.tab_content)
    TabLayout tab_content;
    @BindView(R.id.vp_content)
    ViewPager vp_content;

    private int index;

    @Override
    protected void initView(Bundle savedInstanceState) {

        // Defaults to 0, the first tab, when the caller passes no index.
        index = getIntent().getIntExtra(Intent.EXTRA_INDEX, 0);

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(RentBookInFragment.newInstance());
        fragments.add(RentBookOutFragment.newInstance());

        vp_content.setAdapter(new BaseFragmentPagerAdapter(getSupportFragmentManager(), TITLES, fragments));
        tab_content.setupWithViewPager(vp_content);
        // Selected after setupWithViewPager so the tab bar follows the pager to this page; an
        // index of 1 opens the second fragment.
        vp_content.setCurrentItem(index);
    }

    /**
     * <p>启动Activity</p>
     *
     * @param context
     * @param index   0：租书，1：出租
     */
    public static void start(Context context, int index) {

        Intent intent = new Intent(context, RentBookActivity.class);
        intent.putExtra(Intent.EXTRA_INDEX, index);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_rent_book;
    }

    @Override
    protected void initData() {
    }


}
