/*
 * Builds the book store page from two independent requests that initData starts one after another.
 * One fills the horizontal recommended row from the bookList service; the other fills a
 * three-column grid from favourBookList. Each request refills only its own list and notifies only
 * its own adapter, so either can finish first without affecting the other. Two tap handlers lead
 * on to the full recommended list and to the category screen.
 */
package com.fensazo.mobile.view.home.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.BaseActivity;
import com.fensazo.mobile.common.utils.UIUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.HomeService;
import com.fensazo.mobile.http.api.SnatchService;
import com.fensazo.mobile.http.entity.home.BookInfo;
import com.fensazo.mobile.http.entity.home.BookNewEntity;
import com.fensazo.mobile.view.home.adapter.BookStoreGuessLikeAdapter;
import com.fensazo.mobile.view.home.adapter.BookStoreHotAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 书城（从书架进入）：火爆推荐（横向，可看全部）、进入书籍分类、猜你喜欢。
 */
public class BookStoreActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.clv_hot)
    RecyclerView clv_hot;
    @BindView(R.id.clv_guess_like)
    RecyclerView clv_guess_like;

    /**
     * Each list is created once and given to its adapter in initView, then cleared and refilled on
     * success, so both adapters keep the same list objects.
     */
    private List<BookInfo> hotBooks = new ArrayList<>();
    private List<BookInfo> guessBooks = new ArrayList<>();
    private BookStoreHotAdapter hotAdapter;
    private BookStoreGuessLikeAdapter guessLikeAdapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_book_store;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tv_title.setText("书城");

        // The recommended row scrolls horizontally, unlike the guess-like grid below it.
        clv_hot.setLayoutManager(UIUtils.getHorizontalManager(this));
        hotAdapter = new BookStoreHotAdapter(hotBooks);
        clv_hot.setAdapter(hotAdapter);

        // With the page size of 6 requested in getGuessLikeBook, three columns lay the result out
        // as two rows of three.
        clv_guess_like.setLayoutManager(new GridLayoutManager(this, 3));
        guessLikeAdapter = new BookStoreGuessLikeAdapter(guessBooks);
        clv_guess_like.setAdapter(guessLikeAdapter);
    }

    @Override
    protected void initData() {
        getHotBook();
        getGuessLikeBook();
    }

    /**
     * 火爆推荐：前 6 本推荐书籍
     */
    private void getHotBook() {
        new HttpRequest<BookNewEntity>() {
            @Override
            public String createJson() {
                Map<String, Object> map = new HashMap<>();
                // Always the first page of six with no category filter; BookHotActivity holds the
                // full paged list.
                map.put("page_no", 1);
                map.put("page_size", 6);
                map.put("is_recommend", 1);
                map.put("category", "");
                map.put("media_type", "1000");
                return new Gson().toJson(map);
            }

            @Override
            protected void onSuccess(BookNewEntity data) {
                super.onSuccess(data);
                hotBooks.clear();
                // There is no failure override, so on an error this code leaves the row unchanged,
                // which means empty on the first load.
                hotBooks.addAll(data.getData());
                hotAdapter.notifyDataSetChanged();
            }
        }.start(SnatchService.class, "bookList");
    }

    /**
     * 猜你喜欢：前 6 本
     */
    private void getGuessLikeBook() {
        new HttpRequest<BookNewEntity>() {
            @Override
            public String createJson() {
                Map<String, Object> map = new HashMap<>();
                map.put("page_size", 6);
                map.put("page_no", 1);
                // Sends only paging, asking for the first page of six.
                return JSON.toJSONString(map);
            }

            @Override
            protected void onSuccess(BookNewEntity data) {
                super.onSuccess(data);
                guessBooks.clear();
                guessBooks.addAll(data.getData());
                guessLikeAdapter.notifyDataSetChanged();
            }
        }.start(HomeService.class, "favourBookList");
    }

    @OnClick(R.id.rl_back)
    void back() {
        finish();
    }

    @OnClick(R.id.tv_hot_more)
    void moreHot() {
        // An empty code opens the recommended list without a category filter, matching the row
        // shown here.
        BookHotActivity.start(this, "");
    }

    @OnClick(R.id.tv_book_type)
    void bookType() {
        // Opens the category screen with 0; BookTypeActivity decides what that value selects.
        BookTypeActivity.start(this, 0);
    }
}
