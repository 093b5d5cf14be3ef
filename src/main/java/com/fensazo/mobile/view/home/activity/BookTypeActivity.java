/*
 * Shows the book categories as swipeable pages with tabs, fetching the category list from the
 * server when the screen opens. initView reads the starting page index from the launching intent.
 * initData sends the request, and the success callback builds the pager adapter and tabs. Only
 * then are the fee-filter and page-change listeners attached, and the pager moved to that index.
 * The radio group and the current page's BookCommonFragment share the selected fee-type id, each
 * listener pushing it one way.
 */
package com.fensazo.mobile.view.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.BaseActivity;
import com.fensazo.mobile.common.utils.UIUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.HomeService;
import com.fensazo.mobile.http.entity.home.BookCategory;
import com.fensazo.mobile.http.entity.home.BookTypeEntity;
import com.fensazo.mobile.view.home.adapter.BookTypeFragmentPagerAdapter;
import com.fensazo.mobile.view.home.fragment.BookCommonFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 书籍分类：每个分类一页（BookCommonFragment），打开时停在第 index 个分类。
 * 收费筛选属于各页自己，切换分类时单选框跟着显示该页的筛选。
 */
public class BookTypeActivity extends BaseActivity {

    /**
     * Intent extra key written by start() and read back in initView.
     */
    private static final String EXTRA_INDEX = "index";

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tab_content)
    TabLayout tab_content;
    @BindView(R.id.rg_fee_type)
    RadioGroup rg_fee_type;
    @BindView(R.id.vp_content)
    ViewPager vp_content;

    /**
     * Null until the category list arrives; the listeners that read it are attached only after
     * setPager assigns it.
     */
    private BookTypeFragmentPagerAdapter pagerAdapter;
    private int index;

    @Override
    protected int getLayout() {
        return R.layout.activity_book_type;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // A launch without the extra opens the first category, position 0.
        index = getIntent().getIntExtra(EXTRA_INDEX, 0);
        tv_title.setText("书籍分类");
    }

    @Override
    protected void initData() {
        // Nothing is shown in the pager until the category request succeeds.
        queryBookTypes();
    }

    private void queryBookTypes() {
        new HttpRequest<BookTypeEntity>() {
            @Override
            public String createJson() {
                Map<String, Object> map = new HashMap<>();
                // The request body is a JSON object holding this single key and value.
                map.put("media_type", 1000);
                return new Gson().toJson(map);
            }

            @Override
            protected void onSuccess(BookTypeEntity entity) {
                // The base handler runs first, then the pages are built from the returned category
                // list.
                super.onSuccess(entity);
                setPager(entity.getData());
            }
        }.start(HomeService.class, "queryBookTypes");
    }

    /**
     * 分类到达后建页面；筛选和翻页的监听在有了页面之后才设置。
     */
    private void setPager(List<BookCategory> bookTypes) {
        pagerAdapter = new BookTypeFragmentPagerAdapter(getSupportFragmentManager(), bookTypes);
        vp_content.setAdapter(pagerAdapter);
        // The tabs take their titles from the adapter's pages, so they match the pages one to one.
        tab_content.setupWithViewPager(vp_content);
        UIUtils.resetTabWidth(tab_content);

        rg_fee_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // 切换分类时恢复该页的筛选也会走到这里，筛选没变就不重新加载
                BookCommonFragment fragment = pagerAdapter.getItem(vp_content.getCurrentItem());
                if (fragment.getSelectFeeTypeId() != checkedId) {
                    fragment.setSelectFeeTypeId(checkedId);
                }
            }
        });
        vp_content.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Checking the button fires the radio-group listener above, which then finds the
                // filter unchanged and does nothing.
                rg_fee_type.check(pagerAdapter.getItem(position).getSelectFeeTypeId());
            }
        });
        // Runs last, after both listeners exist. ViewPager clamps an index beyond the page count
        // to the last page, so index 9 with 5 categories opens page 4.
        vp_content.setCurrentItem(index);
    }

    @OnClick(R.id.rl_back)
    void back() {
        finish();
    }

    /**
     * index is the category position that the new screen opens on.
     */
    public static void start(Context context, int index) {
        Intent intent = new Intent(context, BookTypeActivity.class);
        intent.putExtra(EXTRA_INDEX, index);
        context.startActivity(intent);
    }
}
