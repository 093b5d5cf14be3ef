/*
 * Pages through recommended books for one category code. The base list activity calls reqList with
 * a page number and size, and the request asks the bookList service for books flagged as
 * recommended. onSuccess merges each page into bookList, then hands the page to setReqListSuccess.
 * The adapter built in initAdapter displays that same list and shows reader counts.
 */
package com.fensazo.mobile.view.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.ListBaseActivity;
import com.fensazo.mobile.common.utils.ConvertUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.SnatchService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.home.BookInfo;
import com.fensazo.mobile.http.entity.home.BookNewEntity;
import com.fensazo.mobile.view.home.adapter.BookCommonListAdapter;
import com.fensazo.mobile.widget.EmptyView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 火爆推荐：推荐书籍（is_recommend = 1）的分页列表，显示在读人数。
 * code 为分类编码，空字符串表示不限分类。
 */
public class BookHotActivity extends ListBaseActivity {

    private static final String EXTRA_CODE = "code";

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.clv_content)
    RecyclerView clv_content;
    @BindView(R.id.empty)
    EmptyView emptyView;

    private String code;
    private List<BookInfo> bookList = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.activity_book_hot;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // A launch without the extra leaves code null rather than the empty string.
        code = getIntent().getStringExtra(EXTRA_CODE);
        tv_title.setText("火爆推荐");
        clv_content.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return clv_content;
    }

    @Override
    protected BaseQuickAdapter initAdapter() {
        // The adapter wraps bookList itself, so whatever onSuccess merges into that list is what
        // it displays.
        BookCommonListAdapter adapter = new BookCommonListAdapter(bookList);
        adapter.setIsShowReaderNum(true);
        return adapter;
    }

    @Override
    protected void reqList(int pageNo, int pageSize) {
        new HttpRequest<BookNewEntity>() {
            @Override
            public String createJson() {
                Map<String, Object> map = new HashMap<>();
                map.put("page_no", pageNo);
                map.put("page_size", pageSize);
                // Fixed at 1, so only recommended books are listed; the page number and size come
                // from the base class.
                map.put("is_recommend", 1);
                map.put("category", code);
                return new Gson().toJson(map);
            }

            @Override
            protected void onSuccess(BookNewEntity data) {
                super.onSuccess(data);
                // 第一页替换列表，之后的页追加
                if (getPageNo() == 1) {
                    bookList.clear();
                }
                // An empty page adds nothing and leaves the empty view as it was. The converted
                // page is still passed to setReqListSuccess, including when it is empty.
                if (!data.getData().isEmpty()) {
                    bookList.addAll(data.getData());
                    emptyView.setVisibility(View.GONE);
                }
                setReqListSuccess(ConvertUtils.toObject(data.getData()));
            }

            @Override
            protected void onFail(int code, String message, BaseEntity entity) {
                super.onFail(code, message, entity);
                // After the base failure handling, tells the adapter that this load-more attempt
                // failed.
                baseQuickAdapter.loadMoreFail();
            }
        }.start(SnatchService.class, "bookList");
    }

    @Override
    protected void listEmpty() {
        // Overrides the base class's empty-list hook by showing the empty view.
        emptyView.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.rl_back)
    void back() {
        finish();
    }

    /**
     * Launcher; BookStoreActivity calls it with an empty code.
     */
    public static void start(Context context, String code) {
        Intent intent = new Intent(context, BookHotActivity.class);
        intent.putExtra(EXTRA_CODE, code);
        context.startActivity(intent);
    }
}
