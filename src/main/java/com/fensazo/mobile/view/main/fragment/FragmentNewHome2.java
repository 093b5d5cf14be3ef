/*
 * Builds the home screen's top tabs. The first page is fixed, and each category fetched from the
 * server adds one more page, all shown in a swipeable pager linked to a tab strip. initView wraps
 * the root in a loading layout whose error button retries initData. initData's callback either
 * ends the loading state and calls setMainType, or shows the error state. setMainType fills the
 * shared fragments list in the same order as the tab titles, and setTabAt relies on that order to
 * jump to a page.
 */
package com.fensazo.mobile.view.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.App;
import com.fensazo.mobile.common.base.BaseFragment;
import com.fensazo.mobile.common.base.BaseFragmentPagerAdapter;
import com.fensazo.mobile.common.utils.ToastUtils;
import com.fensazo.mobile.http.entity.enums.BookCatalogRootEnum;
import com.fensazo.mobile.http.entity.snatch.CategoryInfo;
import com.fensazo.mobile.view.event.snatch.entity.CatalogRequest;
import com.fensazo.mobile.view.home.activity.BookSearchActivity;
import com.fensazo.mobile.widget.NoManyScrollViewPager;
import com.fensazo.mobile.widget.WidthTabLayout;
import com.fensazo.mobile.widget.loading.DefaultLoadingLayout;
import com.fensazo.mobile.widget.loading.SmartLoadingLayout;

import java.util.ArrayList;
import java.util.List;

public class FragmentNewHome2 extends BaseFragment {

    @BindView(R.id.new_home2_tab)
    WidthTabLayout mTabLayout;
    @BindView(R.id.new_home2_viewpager)
    NoManyScrollViewPager mNoManyScrollViewPager;
    @BindView(R.id.ll_root)
    LinearLayout ll_root;

    /**
     * Index 0 is the recommend page and index i+1 is the page for the i-th category, so a position
     * in this list matches the same tab position.
     */
    public List<Fragment> fragments = new ArrayList<>();

    private DefaultLoadingLayout loadingLayout;

    @Override
    protected View getLayout(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_new_home2, container, false);
    }

    @Override
    public void initView() {
        super.initView();
        App.INSTANCE.setMobclickAgentEvent("click_home_read_tab");
        // The loading layout is created over ll_root, so initView has to run before initData's
        // callback calls onDone or onError on it.
        loadingLayout = SmartLoadingLayout.createDefaultLayout(getContext(), ll_root);
        // Retry first puts the layout back into its loading state, then requests the categories
        // again.
        loadingLayout.setErrorButtonListener(v -> {
            loadingLayout.onLoading();
            initData();
        });
    }

    @Override
    protected void initData() {
        // A null result counts as a failed load, while an empty list still succeeds and leaves
        // only the fixed first tab.
        CatalogRequest.menuList(1, 80, BookCatalogRootEnum.ROOT_HOME.getCode(), result -> {
            if (result != null) {
                loadingLayout.onDone();
                setMainType(result);
            } else {
                loadingLayout.onError();
            }
        });
    }

    /**
     * 构建布局
     */
    private void setMainType(List<CategoryInfo> categoryInfoList) {
        fragments.clear();
        List<String> titles = new ArrayList<>();
        titles.add("推荐");
        mTabLayout.addTab("推荐");
        fragments.add(FragmentRecommend.newInstance());
        // This null branch only shows a toast and builds no pager, so the tabs added above stay
        // without pages.
        if (categoryInfoList != null) {
            for (CategoryInfo category : categoryInfoList) {
                titles.add(category.getName());
                mTabLayout.addTab(category.getName());
                fragments.add(FragmentNewClassify.newInstance(category.getCode()));
            }
            String[] titleArray = new String[titles.size()];
            BaseFragmentPagerAdapter mAdapter = new BaseFragmentPagerAdapter(
                    getChildFragmentManager(), titles.toArray(titleArray), fragments);
            mNoManyScrollViewPager.setAdapter(mAdapter);
            // The limit equals the page count, so every page stays alive once created; with three
            // categories it is 4.
            mNoManyScrollViewPager.setOffscreenPageLimit(fragments.size());
            // The page listener plus setupWithViewPager keep the strip and the pager in step,
            // whichever one the user moves.
            mNoManyScrollViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout.getTabLayout()));
            mTabLayout.setupWithViewPager(mNoManyScrollViewPager);
        } else {
            ToastUtils.showSingleToast("参数错误，请稍后重试");
        }
    }

    public static FragmentNewHome2 newInstance() {
        return new FragmentNewHome2();
    }

    @OnClick(R.id.iv_search)
    protected void SeachClick() {
        BookSearchActivity.start(getContext(), BookSearchActivity.class);
    }

    /**
     * Positions count from the fixed first tab, so 0 is the recommend page and 1 is the first
     * category.
     */
    public void setTabAt(int position) {
        mNoManyScrollViewPager.setCurrentItem(position);
    }

    /**
     * 设置出租页
     */
    public void setTabAt(int position, boolean rent) {
        try {
            // Page 1 is the first category; if fewer than two pages exist or that page is not a
            // FragmentNewClassify, the exception is caught and only a toast is shown.
            mNoManyScrollViewPager.setCurrentItem(position);
            if (rent) {
                ((FragmentNewClassify) fragments.get(1)).setRentTab();
            }
        } catch (Exception e) {
            ToastUtils.showSingleToast("设置出租页出错");
        }
    }

}
