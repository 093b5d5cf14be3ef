/*
 * Searches the server for books by name and lets the user pick from the results. initView reads
 * the search text from the intent and builds a loading layout around the content. initData shows
 * the loading state, attaches a SelectedBookAdapter over an empty list, and sends the request. A
 * successful request fills the list; a failed one shows the error state. complete() returns the
 * selection to the starter with RESULT_CODE_SUCCESS.
 */
package com.fensazo.mobile.view.recommend;

import android.app.Activity;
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
import com.fensazo.mobile.common.utils.ToastUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.SnatchService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.home.BookInfo;
import com.fensazo.mobile.http.entity.home.BookNewEntity;
import com.fensazo.mobile.view.recommend.adapter.SelectedBookAdapter;
import com.fensazo.mobile.widget.loading.DefaultLoadingLayout;
import com.fensazo.mobile.widget.loading.SmartLoadingLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BookSearchResultActivity extends BaseActivity {

    public static final String EXTRA_LIST = "bookList";

    private static final String EXTRA_TARGET = "searchTarget";

    public static final int REQ_CODE = 1;
    public static final int RESULT_CODE_FAILED = 2;
    public static final int RESULT_CODE_SUCCESS = 3;
    @BindView(R.id.search_result)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_title)
    TextView mTextView;
    @BindView(R.id.content_layout)
    RelativeLayout mRelativeLayout;
    private DefaultLoadingLayout loadingLayout;
    private SelectedBookAdapter selectedBookAdapter;
    @BindView(R.id.tips_no_result)
    TextView tipsTextView;
    @BindView(R.id.tv_complete)
    TextView complete;
    @BindView(R.id.tv_back)
    TextView homeTextView;
    private List<BookInfo> bookInfoList = new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        complete.setText("完成");
        // The tv_back label shows the search text passed in by start().
        homeTextView.setText(getIntent().getStringExtra(EXTRA_TARGET));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // initData uses this layout, so initView must have run before it.
        loadingLayout = SmartLoadingLayout.createDefaultLayout(this, mRelativeLayout);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_search_pick_list;
    }

    @Override
    protected void initData() {
        loadingLayout.onLoading();
        // The adapter is attached before the request, so the list is shown empty while loading.
        selectedBookAdapter = new SelectedBookAdapter(bookInfoList);
        mRecyclerView.setAdapter(selectedBookAdapter);

        new HttpRequest<BookNewEntity>() {
            @Override
            public String createJson() {
                Map<String, String> bodyMap = new HashMap<>();
                // The request asks only for page 1 with at most 10 results, restricted to media
                // type 1000.
                bodyMap.put("name", getIntent().getStringExtra(EXTRA_TARGET));
                bodyMap.put("page_no", String.valueOf(1));
                bodyMap.put("page_size", String.valueOf(10));
                bodyMap.put("media_type", "1000");
                return new Gson().toJson(bodyMap);
            }

            @Override
            protected void onSuccess(BookNewEntity data) {
                super.onSuccess(data);
                loadingLayout.onDone();
                // The list is cleared and refilled in place, which keeps the same object that was
                // handed to the adapter; the adapter is then told to redraw.
                bookInfoList.clear();
                bookInfoList.addAll(data.getData());
                selectedBookAdapter.notifyDataSetChanged();

                // An empty result shows the no-result tip, and a later non-empty result hides it
                // again.
                if (bookInfoList.size() == 0) {
                    tipsTextView.setVisibility(View.VISIBLE);
                } else {
                    tipsTextView.setVisibility(View.GONE);
                }
            }

            @Override
            protected void onFail(int errorCode, String message, BaseEntity data) {
                // On failure the list keeps its previous contents and only the error state is
                // shown.
                loadingLayout.onError();
            }
        }.start(SnatchService.class, "bookList");

    }

    /**
     * Started for a result with REQ_CODE 1, which AddBookActivity checks against its own
     * REQ_CODE_ADD_BOOK of the same value.
     */
    public static void start(Activity activity, String searchTarget) {
        Intent intent = new Intent(activity, BookSearchResultActivity.class);
        intent.putExtra(EXTRA_TARGET, searchTarget);
        activity.startActivityForResult(intent, REQ_CODE);
    }

    @OnClick(R.id.rl_complete)
    public void complete() {
        // Without a selection a toast is shown and no result is set.
        if (selectedBookAdapter.getSelectedBookList().isEmpty()) {
            ToastUtils.showSingleToast("请选择书籍后再发布");
            return;
        }


        Intent intent = new Intent();
        // EXTRA_LIST has the same string as AddBookActivity.EXTRA_BOOK_LIST, so the relayed intent
        // can be read under either name.
        intent.putExtra(EXTRA_LIST, (Serializable) selectedBookAdapter.getSelectedBookList());

        setResult(RESULT_CODE_SUCCESS, intent);
        finish();
    }

    @OnClick(R.id.rl_back)
    public void back() {
        finish();
    }
}
