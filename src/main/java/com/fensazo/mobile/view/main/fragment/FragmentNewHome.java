/*
 * Builds the home screen as a tab bar over a view pager of book categories. initData requests the
 * category list. On success it puts a synthetic "推荐" tab with code "-1" in front of the returned
 * categories, builds a NewHomePagerAdapter over that list and links the TabLayout to the pager.
 * The search button opens BookSearchActivity.
 */
package com.fensazo.mobile.view.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.BaseFragment;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.HomeService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.home.BookCategory;
import com.fensazo.mobile.http.entity.home.BookTypeEntity;
import com.fensazo.mobile.view.home.activity.BookSearchActivity;
import com.fensazo.mobile.view.main.adapter.NewHomePagerAdapter;
import com.fensazo.mobile.widget.NoManyScrollViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @ClassName: FragmentNewHome
 * @Description: 新版首页
 */
public class FragmentNewHome extends BaseFragment {

    @BindView(R.id.new_home_tab)
    TabLayout tabLayout;

    @BindView(R.id.new_home_viewpager)
    NoManyScrollViewPager viewPager;

    private NewHomePagerAdapter newHomePagerAdapter;

    private List<BookCategory> bookTypes = new ArrayList<>();


    @Nullable
    @Override
    protected View getLayout(LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_new_home, parent, false);
    }

    @Override
    protected void initData() {
        queryBookTypes();
    }

    @OnClick(R.id.new_home_search)
    protected void OnSearch() {
        BookSearchActivity.start(getContext(), BookSearchActivity.class);
    }


    /**
     * 初始化Fragment
     */
    public static FragmentNewHome newInstance() {
        return new FragmentNewHome();
    }

    private void queryBookTypes() {
        new HttpRequest<BookTypeEntity>() {
            @Override
            public String createJson() {
                Map map = new HashMap<>();
                map.put("media_type", 1000);
                return new Gson().toJson(map);
            }

            @Override
            protected void onSuccess(BookTypeEntity entity) {
                super.onSuccess(entity);
                //推荐页面
                bookTypes.clear();
                // The recommend tab is always first, so the server's categories start at pager
                // index 1.
                bookTypes.add(new BookCategory("-1","推荐"));
                bookTypes.addAll(entity.getData());
                // Each success rebuilds the adapter on the child fragment manager, so the pages
                // belong to this fragment and not to the activity.
                newHomePagerAdapter = new NewHomePagerAdapter(getChildFragmentManager(), bookTypes);
                viewPager.setAdapter(newHomePagerAdapter);
                // The limit equals the tab count, for example 6 for "推荐" plus five categories, so
                // every page created stays alive and is not rebuilt when the user switches tabs.
                viewPager.setOffscreenPageLimit(bookTypes.size());
                // setupWithViewPager creates the tabs from the adapter's page titles, so it runs
                // after the adapter is set.
                tabLayout.setupWithViewPager(viewPager);
            }

            @Override
            protected void onFail(int failCode, String msg, BaseEntity entity) {super.onFail(failCode, msg, entity);}
        }.start(HomeService.class, "queryBookTypes");
    }
}
