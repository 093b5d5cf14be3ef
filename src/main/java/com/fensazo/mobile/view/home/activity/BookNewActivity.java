/*
 * Shows a paged list of new books from the "bookList" call of SnatchService, with pull-to-refresh,
 * load-more paging and a radio-group filter on fee type. Every fetch goes through getNewBook,
 * which reads the shared pageNo and feeType fields when it builds the JSON body. Refresh and
 * filter changes reset pageNo to 1 before fetching, while load-more uses the value left by the
 * previous success. On success, page 1 replaces the list, later pages append, and pageNo then
 * increments. initData relies on loadingDialog and loadingLayout, which are created in initView.
 */
package com.fensazo.mobile.view.home.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.App;
import com.fensazo.mobile.common.base.BaseActivity;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.SnatchService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.home.BookInfo;
import com.fensazo.mobile.http.entity.home.BookNewEntity;
import com.fensazo.mobile.view.home.adapter.BookCommonListAdapter;
import com.fensazo.mobile.view.home.dialog.LoadingDialog;
import com.fensazo.mobile.widget.EmptyView;
import com.fensazo.mobile.widget.LoadMoreFooterView;
import com.fensazo.mobile.widget.PtrHeaderView;
import com.fensazo.mobile.widget.loading.DefaultLoadingLayout;
import com.fensazo.mobile.widget.loading.SmartLoadingLayout;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BookNewActivity extends BaseActivity {

    /**
     * Full-screen loading and error overlay placed over rl_root; its error button retries by
     * calling initData again.
     */
    private DefaultLoadingLayout loadingLayout;
    private LoadingDialog loadingDialog;

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.clv_content)
    RecyclerView clv_content;
    @BindView(R.id.pfl_refresh)
    PtrFrameLayout pfl_refresh;
    @BindView(R.id.rg_fee_type)
    RadioGroup rg_fee_type;
    @BindView(R.id.empty_view)
    EmptyView empty_view;
    @BindView(R.id.rl_root)
    RelativeLayout rl_root;

    /**
     * Shared by reference with bookAdapter, so it is changed in place and the adapter notified;
     * reassigning it would detach the adapter from the data.
     */
    private List<BookInfo> newBookList = new ArrayList<>();
    private BookCommonListAdapter bookAdapter;

    /**
     * Sent as page_size and also used as the test for more pages: a reply shorter than this turns
     * load-more off.
     */
    private static final int pageSize = 20;
    /**
     * Next 1-based page to request; getNewBook reads it and onSuccess increments it, so after page
     * 1 succeeds it holds 2.
     */
    private int pageNo = 1;
    /**
     * Stays null until the user checks a fee option in rg_fee_type.
     */
    private String feeType;

    @Override
    protected int getLayout() {
        return R.layout.activity_book_new;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleBar();
        setBookList();
        loadingDialog = new LoadingDialog(this);
    }

    @Override
    protected void initData() {
        // The request runs asynchronously, so the overlay is shown here and is cleared later by
        // onDone or onError.
        getNewBook();
        loadingLayout.onLoading();
        App.INSTANCE.setMobclickAgentEvent("see_new_booklist_detail");
    }

    private void setBookList() {
        bookAdapter = new BookCommonListAdapter(newBookList);
        clv_content.setLayoutManager(new LinearLayoutManager(this));
        clv_content.setAdapter(bookAdapter);
        bookAdapter.setEnableLoadMore(true);
        bookAdapter.setLoadMoreView(new LoadMoreFooterView());
        bookAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // No reset here, so this fetches the page after the last one that succeeded.
                getNewBook();
            }
        }, clv_content);

        PtrHeaderView headerView = new PtrHeaderView(this);  //自定义的headerView
        pfl_refresh.setHeaderView(headerView);
        pfl_refresh.addPtrUIHandler(headerView);
        pfl_refresh.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Lets the pull start only when the RecyclerView itself is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content.findViewById(R.id.clv_content), header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Page 1 makes onSuccess clear the old items and end the refresh animation.
                pageNo = 1;
                getNewBook();
            }
        });

        loadingLayout = SmartLoadingLayout.createDefaultLayout(this, rl_root, true);
        loadingLayout.setErrorButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });

        rg_fee_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each option sets the fee_type value sent to the server, and the list then
                // reloads from page 1; an id not listed leaves feeType unchanged but still
                // reloads.
                switch (checkedId) {
                    case R.id.rb_fee_all:
                        feeType = "";
                        break;
                    case R.id.rb_fee_free:
                        feeType = "1000";
                        break;
                    case R.id.rb_fee_cost:
                        feeType = "2000";
                        break;
                }
                pageNo = 1;
                getNewBook();
            }
        });
    }

    private void setTitleBar() {
        tv_title.setText("新书抢鲜");
    }

    @OnClick({R.id.rl_back})
    protected void Onclick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }

    public void getNewBook() {
        // Shown for every fetch, including refresh and load-more; both callbacks dismiss it.
        loadingDialog.show();
        new HttpRequest<BookNewEntity>() {

            @Override
            public String createJson() {
                Map<String, Object> params = new HashMap<>();
                params.put("page_no", String.valueOf(pageNo));
                params.put("page_size", String.valueOf(pageSize));
                // Sent as an integer, while the paging values are sent as strings.
                params.put("is_new", 1);
                params.put("fee_type", feeType);
                return new Gson().toJson(params);
            }

            @Override
            protected void onSuccess(BookNewEntity bookNewEntity) {
                super.onSuccess(bookNewEntity);

                loadingLayout.onDone();

                // pageNo still holds the requested page here because it is only incremented below,
                // so only a first-page reply clears the list and stops the pull header.
                if (pageNo == 1) {
                    newBookList.clear();
                    pfl_refresh.refreshComplete();
                }

                bookAdapter.loadMoreComplete();
                // Example: 20 items back keeps load-more on; 7 items marks this as the last page.
                boolean enableMore = bookNewEntity.getData().size() >= pageSize;
                bookAdapter.setEnableLoadMore(enableMore);

                newBookList.addAll(bookNewEntity.getData());
                pageNo++;

                bookAdapter.notifyDataSetChanged();
                // Checked after appending, so the empty view appears only when the whole list is
                // empty, not just this page.
                if (newBookList.size() == 0) {
                    empty_view.setVisibility(View.VISIBLE);
                } else {
                    empty_view.setVisibility(View.INVISIBLE);
                }

                loadingDialog.dismiss();
            }

            @Override
            protected void onFail(int code, String message, BaseEntity baseEntity) {
                super.onFail(code, message, baseEntity);
                // pageNo is left unchanged on failure, so a retry or the next load-more asks for
                // the same page again.
                loadingLayout.onError();
                bookAdapter.loadMoreFail();
                loadingDialog.dismiss();
                pfl_refresh.refreshComplete();
            }
        }.start(SnatchService.class, "bookList");
    }
}
