/*
 * Lists the user's past reading dates in a paged RecyclerView with pull-to-refresh and load-more.
 * historyReq asks DatingService battleHistory for page pageNum with PAGE_SIZE items. Each success
 * appends to battles, the list the adapter shows, and advances pageNum. A refresh resets pageNum
 * to 1, so the next reply replaces the list. Each call captures the page it asked for, so replies
 * to superseded requests are dropped.
 */
package com.fensazo.mobile.view.event.dating.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.BaseActivity;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.DatingService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.dating.Battle;
import com.fensazo.mobile.http.entity.dating.BattleHistoryEntity;
import com.fensazo.mobile.view.event.dating.adapter.DatingHistoryAdapter;
import com.fensazo.mobile.widget.EmptyView;
import com.fensazo.mobile.widget.LoadMoreFooterView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 活动记录
 */
public class DatingHistoryActivity extends BaseActivity {

    /**
     * Page size sent to the server. A reply this long or longer keeps load-more on: 20 items
     * enable it, 13 disable it.
     */
    private static final int PAGE_SIZE = 20;

    @BindView(R.id.tv_title)
    TextView titleTextView;

    @BindView(R.id.rv_dating_history)
    RecyclerView mRecyclerView;

    @BindView(R.id.root_layout)
    LinearLayout rootLayout;

    @BindView(R.id.sp_refresh)
    SwipeRefreshLayout sp_refresh;

    @BindView(R.id.empty)
    EmptyView emptyView;

    private DatingHistoryAdapter mDatingHistoryAdapter;

    private List<Battle> battles = new ArrayList<>();

    /**
     * Next page to request, counted from 1. It advances only on a successful reply.
     */
    private int pageNum = 1;

    @Override
    protected int getLayout() {
        return R.layout.activity_dating_history;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleTextView.setText("约读记录");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mDatingHistoryAdapter = new DatingHistoryAdapter(battles, this);
        mRecyclerView.setAdapter(mDatingHistoryAdapter);
        mDatingHistoryAdapter.setEnableLoadMore(true);
        mDatingHistoryAdapter.setLoadMoreView(new LoadMoreFooterView());
        mDatingHistoryAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                historyReq();
            }
        }, mRecyclerView);
        sp_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner stops at once, and the reload shows up in the list instead.
                sp_refresh.setRefreshing(false);
                pageNum = 1;
                historyReq();
            }
        });
    }

    @Override
    protected void initData() {
        historyReq();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, DatingHistoryActivity.class);
        context.startActivity(intent);
    }

    @OnClick(R.id.rl_back)
    public void back() {
        finish();
    }

    private void historyReq() {
        // Captured so the callbacks can tell whether pageNum has moved since this request. For
        // example, a page-3 load is pending when the user refreshes: pageNum becomes 1, so the
        // page-3 reply sees 3 != 1 and is discarded.
        final int requestPage = pageNum;
        new HttpRequest<BattleHistoryEntity>() {

            @Override
            public String createJson() {
                Map<String, Object> data = new HashMap<>();
                data.put("page_size", PAGE_SIZE);
                data.put("page_no", requestPage);
                return JSON.toJSONString(data);
            }

            @Override
            protected void onSuccess(BattleHistoryEntity response) {
                if (requestPage != pageNum) {
                    return;
                }
                // The first page decides whether the empty view shows, and it replaces the old
                // items instead of appending to them.
                if (pageNum == 1) {
                    if (response.getData().isEmpty()) {
                        emptyView.setVisibility(View.VISIBLE);
                    } else {
                        emptyView.setVisibility(View.GONE);
                    }
                    battles.clear();
                }
                mDatingHistoryAdapter.loadMoreComplete();
                mDatingHistoryAdapter.setEnableLoadMore(response.getData().size() >= PAGE_SIZE);
                battles.addAll(response.getData());
                pageNum++;
                mDatingHistoryAdapter.notifyDataSetChanged();
            }

            // A stale failure is ignored too. For the current page, the load-more footer shows its
            // failed state and pageNum stays, so a retry asks for the same page again.
            @Override
            protected void onFail(int code, String msg, BaseEntity baseEntity) {
                int currentSize = pageNum;
                if (requestPage != currentSize) {
                    return;
                }
                super.onFail(code, msg, baseEntity);
                mDatingHistoryAdapter.loadMoreFail();
            }
        }.start(DatingService.class, "battleHistory");
    }
}
