/*
 * Shows one page of up to 20 favoured books, fetched from the "favourBookList" call of
 * HomeService, in a RecyclerView. A loading layout covers the root view, and an empty view appears
 * when there is no data or the request fails. initView builds the adapter around the shared
 * favourBooks list and creates the loading layout; initData uses that layout straight away, so it
 * must run after initView. Each successful response replaces the list contents, so repeated loads
 * do not stack up entries.
 */
package com.fensazo.mobile.view.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.App;
import com.fensazo.mobile.common.base.BaseActivity;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.HomeService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.home.BookInfo;
import com.fensazo.mobile.http.entity.home.BookNewEntity;
import com.fensazo.mobile.view.home.adapter.BookCommonListAdapter;
import com.fensazo.mobile.widget.EmptyView;
import com.fensazo.mobile.widget.loading.DefaultLoadingLayout;
import com.fensazo.mobile.widget.loading.SmartLoadingLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FavourActivity extends BaseActivity {

    @BindView(R.id.favour_list)
    RecyclerView mRecyclerView;

    @BindView(R.id.favour_empty)
    EmptyView mEmptyView;

    @BindView(R.id.ll_root)
    LinearLayout ll_root;

    private BookCommonListAdapter bookAdapter;

    private DefaultLoadingLayout loadingLayout;

    /**
     * The adapter holds this same list instance, so the list is cleared and refilled but never
     * reassigned.
     */
    private List<BookInfo> favourBooks = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.activity_favour;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        bookAdapter = new BookCommonListAdapter(favourBooks);
        mRecyclerView.setAdapter(bookAdapter);
        loadingLayout = SmartLoadingLayout.createDefaultLayout(this, ll_root, true);
        // Retry after an error repeats the whole request from the start, including the loading
        // state.
        loadingLayout.setErrorButtonListener(v -> initData());
    }

    @Override
    protected void initData() {
        loadingLayout.onLoading();
        new HttpRequest<BookNewEntity>() {
            @Override
            public String createJson() {
                Map<String, Object> param = new HashMap<>();
                param.put("page_size", 20);
                return JSON.toJSONString(param);
            }

            @Override
            protected void onSuccess(BookNewEntity response) {
                // The list is cleared before the result is checked, so a retry replaces the
                // earlier rows instead of appending to them.
                favourBooks.clear();
                loadingLayout.onDone();
                // A null data list and an empty one are both treated as having no favourites.
                if (response.getData() == null || response.getData().isEmpty()) {
                    mEmptyView.setVisibility(View.VISIBLE);
                } else {
                    favourBooks.addAll(response.getData());
                    bookAdapter.notifyDataSetChanged();
                    mEmptyView.setVisibility(View.GONE);
                }
            }

            @Override
            protected void onFail(int code, String message, BaseEntity t) {
                super.onFail(code, message, t);
                // On failure the error state and the empty view are shown together.
                loadingLayout.onError();
                mEmptyView.setVisibility(View.VISIBLE);
            }
        }.start(HomeService.class, "favourBookList");
    }

    /**
     * 入口
     *
     * @param context
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, FavourActivity.class));
        // Each call through this entry point also reports the named event through App.
        App.INSTANCE.setMobclickAgentEvent("guess_your_love_detail");
    }
}
