/*
 * Two-tab screen for purchased and gifted content. start puts a tab index into the launch intent,
 * and initView reads it back. initData then builds the two fragments, gives them to a pager
 * adapter with TITLES, links the tab bar to the pager and selects the saved tab.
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
import com.fensazo.mobile.common.utils.UIUtils;
import com.fensazo.mobile.view.person.fragment.BookCartFragment;
import com.fensazo.mobile.view.person.fragment.BookGiftFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的-购物车
 */

public class BookCartActivity extends BaseActivity {

    private final static String EXTRA_INDEX     = "index";

    /**
     * The order matches the fragments list in initData: index 0 is BookCartFragment and 1 is
     * BookGiftFragment, so the two must change together.
     */
    private final static String[] TITLES = {
            "已购内容",
            "已赠内容"
    };

    @BindView(R.id.mine_tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.mine_viewpager)
    ViewPager mViewPager;

    private int index;

    @Override
    protected void initView(Bundle savedInstanceState) {

        // If the intent has no index extra this reads 0, so the first tab opens.
        index = getIntent().getIntExtra(EXTRA_INDEX, 0);

    }

    @Override
    protected void initData() {

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(BookCartFragment.newInstance());
        fragments.add(BookGiftFragment.newInstance());

        BaseFragmentPagerAdapter adapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), TITLES, fragments);
        mViewPager.setAdapter(adapter);

        // 后面有调用 setupWithViewPager
        UIUtils.resetTabWidth(mTabLayout);

        mTabLayout.setupWithViewPager(mViewPager);
        // This runs after setAdapter, so the pager already has its pages; e.g. start(context, 1)
        // lands on the gifted-content tab.
        mViewPager.setCurrentItem(index);
    }

    /**
     * The index selects the starting tab: 0 for purchased content and 1 for gifted content.
     */
    public static void start(Context context, int index) {
        Intent intent = new Intent(context, BookCartActivity.class);
        intent.putExtra(EXTRA_INDEX, index);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_book_cart;
    }
}
