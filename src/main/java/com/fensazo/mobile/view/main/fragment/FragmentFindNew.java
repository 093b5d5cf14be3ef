/*
 * Builds the discovery screen: a banner, a horizontal list of the user's organizations, a
 * horizontal list of recommended organizations, and a two-page pager (trend and comments), all
 * inside a ScrollableLayout. initView wires the views, adapters and pages, and registers a
 * receiver for "ACTION_SING_IN". initData loads banners and recommended organizations, then update
 * loads the signed-in user's organizations or shows a join or sign-in prompt. The receiver reruns
 * update after sign-in and is unregistered in onDestroy. Page changes tell the ScrollableLayout
 * which page fragment takes nested scrolling, and only the banner result moves the loading overlay
 * to done or error.
 */
package com.fensazo.mobile.view.main.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.google.android.material.tabs.TabLayout;
import com.scrollablelayout.ScrollableLayout;
import com.fensazo.mobile.R;
import com.fensazo.mobile.cache.AppCache;
import com.fensazo.mobile.common.base.BaseFragment;
import com.fensazo.mobile.common.base.BaseFragmentPagerAdapter;
import com.fensazo.mobile.common.utils.UIUtils;
import com.fensazo.mobile.http.entity.org.Organization;
import com.fensazo.mobile.view.find.activity.OrgAllActivity;
import com.fensazo.mobile.view.find.activity.OrgDetailActivity;
import com.fensazo.mobile.view.find.activity.OrganizeInviteActivity;
import com.fensazo.mobile.view.find.adapter.HotOrganizeAdapter;
import com.fensazo.mobile.view.find.convert.OrgInfoConvert;
import com.fensazo.mobile.view.find.entity.OrganizeItem;
import com.fensazo.mobile.view.find.fragment.FindCmtFragment;
import com.fensazo.mobile.view.find.fragment.OrgTrendFragment;
import com.fensazo.mobile.view.login.activity.SignInActivity;
import com.fensazo.mobile.view.main.banner.BannerUtils;
import com.fensazo.mobile.view.main.request.BannerRequest;
import com.fensazo.mobile.view.main.request.OrgRequest;
import com.fensazo.mobile.widget.NoManyScrollViewPager;
import com.fensazo.mobile.widget.loading.DefaultLoadingLayout;
import com.fensazo.mobile.widget.loading.SmartLoadingLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 发现新版
 */
public class FragmentFindNew extends BaseFragment {
    @BindView(R.id.new_find_banner)
    ConvenientBanner mConvenientBanner;
    @BindView(R.id.org_new_invite)
    TextView newInviteTextView;
    @BindView(R.id.org_all)
    TextView allTextView;
    @BindView(R.id.org_join_in)
    TextView jointTextView;
    @BindView(R.id.recycler_mine_org)
    RecyclerView mineRecyclerView;
    @BindView(R.id.recycler_all_org)
    RecyclerView allRecyclerView;
    @BindView(R.id.new_find_tab)
    TabLayout mTabLayout;
    @BindView(R.id.new_find_viewpager)
    NoManyScrollViewPager mNoManyScrollViewPager;
    @BindView(R.id.scroll_layout)
    ScrollableLayout mScrollableLayout;

    /**
     * Pages in pager order, trend then comments, matching the order of TITLES; onPageSelected
     * casts entries by this index.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private HotOrganizeAdapter mineAdaper,allAdapter;
    /**
     * Both lists are shared by reference with their adapters, so they are changed in place and
     * then notifyDataSetChanged is called.
     */
    private List<OrganizeItem> mineList = new ArrayList<>();
    private List<OrganizeItem> allList = new ArrayList<>();
    private OrgTrendFragment trendFragment;
    private FindCmtFragment cmtFragment;
    private DefaultLoadingLayout loadingLayout;
    private static final String[] TITLES = new String[]{
            "动态", "评论"
    };

    private SignInReceiver signInReceiver;

    @Override
    protected View getLayout(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle saveInstanceState) {
        return inflater.inflate(R.layout.fragment_find_new, container, false);
    }

    @Override
    public void initView() {
        super.initView();

        signInReceiver = new SignInReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ACTION_SING_IN");
        // Registered on the host activity here and unregistered in onDestroy; the two calls must
        // stay paired or the receiver leaks or the unregister call throws.
        getActivity().registerReceiver(signInReceiver,intentFilter);

        mineRecyclerView.setLayoutManager(UIUtils.getHorizontalManager(getContext()));
        allRecyclerView.setLayoutManager(UIUtils.getHorizontalManager(getContext()));

        mineAdaper = new HotOrganizeAdapter(mineList);
        allAdapter = new HotOrganizeAdapter(allList);
        mineAdaper.setOnItemClickListener((adapter, view, position) -> {
            OrgDetailActivity.start(getContext(),mineList.get(position).getId());
        });
        allAdapter.setOnItemClickListener((adapter, view, position) -> {
            OrgDetailActivity.start(getContext(),allList.get(position).getId());
        });
        mineRecyclerView.setAdapter(mineAdaper);
        allRecyclerView.setAdapter(allAdapter);

        // Both page fragments are kept in fields so the retry handler and the scroll handoff can
        // reach them directly.
        trendFragment = OrgTrendFragment.newInstance(-1, true);
        cmtFragment = FindCmtFragment.newInstance(0, "");
        fragments.add(trendFragment);//添加发现的页面
        fragments.add(cmtFragment);//添加发现的页面
        mTabLayout.setupWithViewPager(mNoManyScrollViewPager);
        UIUtils.resetTabWidth(mTabLayout);
        mNoManyScrollViewPager.setAdapter(new BaseFragmentPagerAdapter(getChildFragmentManager(),
                TITLES, fragments));
        // Offscreen limit equals the page count (2), so both pages stay alive and switching tabs
        // does not recreate them.
        mNoManyScrollViewPager.setOffscreenPageLimit(fragments.size());
        // Starts nested scrolling on the trend page, to match page 0 being shown first.
        mScrollableLayout.getHelper().setCurrentScrollableContainer(trendFragment);
        mNoManyScrollViewPager.addOnPageChangeListener(changeListener);

        allTextView.setOnClickListener(view -> {
            OrgAllActivity.start(getContext());
        });
        newInviteTextView.setOnClickListener(view -> {
            // A user who is not signed in goes to sign-in; otherwise the invite screen starts for
            // a result delivered to the host activity.
            if (AppCache.getUserEntity() == null) {
                SignInActivity.start(getActivity());
            } else {
                OrganizeInviteActivity.startForResult(getActivity());
            }
        });

        loadingLayout =  SmartLoadingLayout.createDefaultLayout(getContext(), mScrollableLayout);
        // Retry reloads this fragment's data and also refreshes both pager pages, since their
        // requests may have failed too.
        loadingLayout.setErrorButtonListener(view -> {
            loadingLayout.onLoading();
            initData();
            cmtFragment.refresh();
            trendFragment.refresh();
        });
    }

    @Override
    protected void initData() {
        // Only this request drives the overlay: null banners show the error state, and the
        // organization requests never change it.
        BannerRequest.requestBanner(1, "3000",false, banners -> {
            if (banners != null) {
                BannerUtils.setNewBannerStyle(mConvenientBanner, getActivity(), banners);
                loadingLayout.onDone();
            } else {
                loadingLayout.onError();
            }
        });

        // A null result keeps the current recommended list; otherwise the list is cleared and
        // fully replaced.
        OrgRequest.recOrgFind(1, 20, organizations -> {
            if (organizations != null) {
                allList.clear();
                for (Organization organization : organizations) {
                    allList.add(OrgInfoConvert.convertOrgItem(organization));
                }
                allAdapter.notifyDataSetChanged();
            }
        });

        update();
    }

    private void update() {
        // Mine-list data exists only for a signed-in user; the sign-in broadcast reruns this
        // method to fill it.
        if (AppCache.getUserEntity() != null) {
            OrgRequest.mineOrgFind(1,organizations -> {
                // With no organizations, mineList is not cleared, so earlier entries stay shown
                // next to the join prompt, which leads to the full organization list.
                if (organizations == null || organizations.isEmpty()) {
                    jointTextView.setOnClickListener(view -> OrgAllActivity.start(getActivity()));
                    jointTextView.setVisibility(View.VISIBLE);
                } else {
                    mineList.clear();
                    for(Organization organization : organizations) {
                        mineList.add(OrgInfoConvert.convertOrgItem(organization));
                    }
                    jointTextView.setVisibility(View.GONE);
                }
                // Called in both branches, so the adapter shows whatever mineList now holds.
                mineAdaper.notifyDataSetChanged();
            });
        }else {
            // 未登录
            jointTextView.setVisibility(View.VISIBLE);
            // Signed out, the prompt leads to sign-in, and mineList keeps any entries it already
            // had.
            jointTextView.setOnClickListener(view -> SignInActivity.start(getActivity()));
        }
    }

    public static FragmentFindNew newInstance() {
        return new FragmentFindNew();
    }

    //公开选择tab方法
    public void setTabIndex(int index) {
        // Only 0 (trend) and 1 (comments) are valid; any other index makes getTabAt return null
        // and select throw.
        mTabLayout.getTabAt(index).select();
    }

    private ViewPager.OnPageChangeListener changeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Positions other than 0 and 1 leave the current scroll container unchanged.
            switch (position) {
                case 0:
                    mScrollableLayout.getHelper().setCurrentScrollableContainer((OrgTrendFragment) fragments.get(position));
                    break;
                case 1:
                    mScrollableLayout.getHelper().setCurrentScrollableContainer((FindCmtFragment) fragments.get(position));
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Auto-scrolls the banner every 4000 ms while visible; onPause stops it so it does not
        // turn while hidden.
        mConvenientBanner.startTurning(4000);
    }

    @Override
    public void onPause() {
        super.onPause();
        mConvenientBanner.stopTurning();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initView and needs the fragment to still be attached,
        // because getActivity is used.
        getActivity().unregisterReceiver(signInReceiver);
    }

    /**
     * An inner, non-static receiver, so onReceive can call this fragment's update directly.
     */
    public class SignInReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Checks the action again because onReceive is called with the whole intent, even
            // though the filter only lists this action.
            if ("ACTION_SING_IN".equals(intent.getAction())) {
                update();
            }
        }
    }
}
