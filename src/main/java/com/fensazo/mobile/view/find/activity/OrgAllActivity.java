/*
 * Hosts a two-tab pager of organization lists under a scrollable header, with toolbar actions to
 * create an organization or open search. initView builds the fragment list, hands it with TITLES
 * to the pager adapter, and wires the tab strip to the pager. The list order matters: index 0 is
 * the RecommendOrgFragment and index 1 the FreshOrgFragment, and the page listener relies on that
 * when it casts. ScrollableLayout's helper is told which fragment currently scrolls, so it must be
 * updated whenever the page changes.
 */
package com.fensazo.mobile.view.find.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.scrollablelayout.ScrollableLayout;
import com.fensazo.mobile.R;
import com.fensazo.mobile.cache.AppCache;
import com.fensazo.mobile.common.base.BaseActivity;
import com.fensazo.mobile.common.base.BaseFragmentPagerAdapter;
import com.fensazo.mobile.common.utils.UIUtils;
import com.fensazo.mobile.view.find.fragment.FreshOrgFragment;
import com.fensazo.mobile.view.find.fragment.RecommendOrgFragment;
import com.fensazo.mobile.view.login.activity.SignInActivity;
import com.fensazo.mobile.widget.NewToolBar;

import java.util.ArrayList;
import java.util.List;

public class OrgAllActivity extends BaseActivity {

    /**
     * Tab labels, paired by index with the fragments added in initView, so both need two entries
     * in the same order.
     */
    private static final String[] TITLES = {"热门", "最新"};
    @BindView(R.id.org_all_toolbar)
    NewToolBar mNewToolBar;
    @BindView(R.id.scroll_layout)
    ScrollableLayout mScrollableLayout;
    @BindView(R.id.org_all_tab)
    TabLayout mTabLayout;
    @BindView(R.id.org_all_viewpager)
    ViewPager mViewPager;
    @BindView(R.id.org_all_search)
    ImageView searchImage;
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewPager.addOnPageChangeListener(changeListener);
        // Linking the tabs before the adapter is set is fine, because TabLayout follows the
        // pager's later adapter change and fills in the tabs then.
        mTabLayout.setupWithViewPager(mViewPager);
        UIUtils.resetTabWidth(mTabLayout);
        fragments.add(RecommendOrgFragment.newInstance());
        fragments.add(FreshOrgFragment.newInstance());
        mViewPager.setAdapter(new BaseFragmentPagerAdapter(getSupportFragmentManager(),TITLES, fragments));
        // With two pages and a limit of 2, neither fragment is destroyed when off screen, so each
        // keeps its scroll state.
        mViewPager.setOffscreenPageLimit(fragments.size());
        // onPageSelected does not fire for the page shown at start, so the first fragment is
        // registered as the scroll container here by hand.
        mScrollableLayout.getHelper().setCurrentScrollableContainer((RecommendOrgFragment)fragments.get(0));
        mNewToolBar.setRightOnClickListener(view -> {
            //创建
            if (AppCache.getUserEntity() == null) {
                SignInActivity.start(this);
            } else {
                CreateOrgActivity.start(this);
            }
        });
        searchImage.setOnClickListener(view -> OrgSearchActivity.start(OrgAllActivity.this));
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, OrgAllActivity.class));
    }

    /**
     * Keeps the header's scroll target in step with the visible page, so the header collapses with
     * the list the user is actually scrolling.
     */
    private ViewPager.OnPageChangeListener changeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Positions map to the list built in initView; any other position leaves the current
            // container unchanged.
            switch (position){
                case 0:
                    mScrollableLayout.getHelper().setCurrentScrollableContainer((RecommendOrgFragment)fragments.get(position));
                    break;
                case 1:
                    mScrollableLayout.getHelper().setCurrentScrollableContainer((FreshOrgFragment)fragments.get(position));
                    break;
                default:break;
            }
        }


        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_org_all;
    }
}
