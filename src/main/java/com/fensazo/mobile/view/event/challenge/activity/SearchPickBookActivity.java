/*
 * Searches for books by the keyword passed in the intent and lists the first page of matches.
 * initView() sets the title and list layout and creates a loading overlay over the content layout.
 * initData() then shows the loading state, attaches an adapter over bookInfoList and posts one
 * bookList request to SnatchService. A successful response refills that same list in place and
 * toggles the no-result tip. A failed request only switches the overlay to its error state.
 * initData() relies on loadingLayout already existing, so it must run after initView().
 */
package com.fensazo.mobile.view.event.challenge.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.BaseActivity;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.SnatchService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.home.BookInfo;
import com.fensazo.mobile.http.entity.home.BookNewEntity;
import com.fensazo.mobile.view.event.challenge.adapter.PickBookAdapter;
import com.fensazo.mobile.widget.loading.DefaultLoadingLayout;
import com.fensazo.mobile.widget.loading.SmartLoadingLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchPickBookActivity extends BaseActivity {

    /**
     * Intent extra key for the search keyword, written by start() and read when the request body
     * is built.
     */
    private static final String TAG_KEYWORDS = "keywords";
    /**
     * Created once and handed to the adapter, so it is cleared and refilled rather than replaced,
     * and the adapter sees the new rows.
     */
    private List<BookInfo> bookInfoList = new ArrayList<>();
    private PickBookAdapter mPickBookAdapter;
    @BindView(R.id.search_result)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_title)
    TextView mTextView;
    @BindView(R.id.tips_no_result)
    TextView tipsTextView;
    @BindView(R.id.content_layout)
    RelativeLayout mRelativeLayout;

    private DefaultLoadingLayout loadingLayout;

    @Override
    protected void initView(Bundle savedInstanceState) {
        mTextView.setText("图书列表");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The overlay wraps mRelativeLayout; initData() and the request callbacks drive its
        // loading, done and error states.
        loadingLayout = SmartLoadingLayout.createDefaultLayout(this, mRelativeLayout);
    }

    @Override
    protected void initData() {
        loadingLayout.onLoading();
        mPickBookAdapter = new PickBookAdapter(bookInfoList);
        mRecyclerView.setAdapter(mPickBookAdapter);
        new HttpRequest<BookNewEntity>() {
            @Override
            public String createJson() {
                Map<String, Object> map = new HashMap<>();
                // The keyword is read at request time; a missing extra puts null into the map.
                map.put("name", getIntent().getStringExtra(TAG_KEYWORDS));
                // Only page 1 with page_size 10 is requested, so at most the first page of results
                // is ever shown. Gson writes these two as JSON strings and media_type as a number.
                map.put("page_no", String.valueOf(1));
                map.put("media_type", 1000);
                map.put("page_size", String.valueOf(10));
                return new Gson().toJson(map);
            }

            @Override
            protected void onSuccess(BookNewEntity entity) {
                super.onSuccess(entity);
                loadingLayout.onDone();
                // Clearing before adding replaces the previous results instead of appending to
                // them.
                bookInfoList.clear();
                bookInfoList.addAll(entity.getData());
                mPickBookAdapter.notifyDataSetChanged();
                // The tip shows only when the response has no books, and it is hidden again as
                // soon as a later response has any.
                if (bookInfoList.size() == 0) {
                    tipsTextView.setVisibility(View.VISIBLE);
                } else
                    tipsTextView.setVisibility(View.GONE);


            }

            @Override
            protected void onFail(int code, String error, BaseEntity data) {
                // The list and the tip are left as they were; only the overlay changes.
                loadingLayout.onError();
            }
        }.start(SnatchService.class, "bookList");
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_search_pick_list;
    }

    public static void start(Context context, String keyword) {
        Intent intent = new Intent(context, SearchPickBookActivity.class);
        intent.putExtra(TAG_KEYWORDS, keyword);
        context.startActivity(intent);
    }

    @OnClick(R.id.rl_back)
    public void back(){
        finish();
    }
}
