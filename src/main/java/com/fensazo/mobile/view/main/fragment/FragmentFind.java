/*
 * Runs a tab bar tied to a view pager whose pages come from FindPagerAdapter, starting on the
 * first tab. A user who is not signed in (AppCache has no user) and lands on the third page is
 * sent back to the first tab, shown a toast and taken to sign-in. Tabs with a custom view get
 * their title tinted with the theme color when selected and grey when unselected. setTabIndex lets
 * other code switch tabs, but only after initData has built the tabs.
 */
package com.fensazo.mobile.view.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.fensazo.mobile.R;
import com.fensazo.mobile.cache.AppCache;
import com.fensazo.mobile.common.base.BaseFragment;
import com.fensazo.mobile.common.utils.ToastUtils;
import com.fensazo.mobile.view.find.adapter.FindPagerAdapter;
import com.fensazo.mobile.view.login.activity.SignInActivity;
import com.fensazo.mobile.widget.ExtViewPager;

public class FragmentFind extends BaseFragment {

    @BindView(R.id.tb_content)
    TabLayout tb_content;
    @BindView(R.id.vp_content)
    ExtViewPager vp_content;
    FindPagerAdapter pagerAdapter;

    public static FragmentFind newInstance() {
        FragmentFind fragment = new FragmentFind();
        Bundle args = new Bundle();
        // Always an empty arguments bundle; nothing is read from it.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View getLayout(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle saveInstanceState) {
        return inflater.inflate(R.layout.fragment_fragment_find, container, false);
    }

    @Override
    protected void initData() {
        initTab();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    private void initTab(){
        pagerAdapter = new FindPagerAdapter(getChildFragmentManager());
        vp_content.setAdapter(pagerAdapter);
        // Tabs are created from the adapter's pages, so the getTabAt(0) below needs at least one
        // page to be non-null.
        tb_content.setupWithViewPager(vp_content);
        // Selected before either listener is added, so this first selection triggers neither the
        // login check nor the recoloring.
        tb_content.getTabAt(0).select();
        vp_content.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener(){
            @Override
            public void onPageSelected(int position) {
                // 未登录用户选中第三个tab时，回到第一个tab并跳到登录页面
                if (position == 2 && AppCache.getUserEntity() == null) {
                    // TabLayout is linked to the pager, so this also moves the pager to page 0,
                    // and the listener runs again with position 0 and does nothing.
                    tb_content.getTabAt(0).select();
                    ToastUtils.showSingleToast("请先登录");
                    SignInActivity.start(getContext());
                }
            }
        });
        tb_content.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only tabs with a custom view are recolored; plain tabs keep TabLayout's own
                // colors.
                if (tab.getCustomView() != null) {
                    TextView textView = tab.getCustomView().findViewById(R.id.tv_tab_title);
                    textView.setTextColor(getResources().getColor(R.color.theme_color));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    TextView textView = tab.getCustomView().findViewById(R.id.tv_tab_title);
                    textView.setTextColor(getResources().getColor(R.color.txt_light_grey));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    // 公开选择tab方法
    public void setTabIndex(int index){
       // The index must match an existing tab; getTabAt gives null otherwise, and select then
       // throws a NullPointerException.
       tb_content.getTabAt(index).select();
    }

}
