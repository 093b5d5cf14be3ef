/*
 * Shows a paged list of the user's lucky-draw prizes. initView builds the error layout, while
 * initData sets up the adapter with a load-more footer and asks for page 1; reaching the list end
 * or pressing retry issues further requests. pageNo is the cursor shared by refreshData, the
 * request body and the callbacks: it is reset to 1 on refresh and advanced only after a successful
 * page. The first page replaces the list and controls the empty view, and later pages are
 * appended.
 */
package com.fensazo.mobile.view.person.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.BaseFragment;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.UserService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.home.DrawRewardEntity;
import com.fensazo.mobile.view.person.adapter.DrawRewardAdapter;
import com.fensazo.mobile.widget.EmptyView;
import com.fensazo.mobile.widget.LoadMoreFooterView;
import com.fensazo.mobile.widget.loading.DefaultLoadingLayout;
import com.fensazo.mobile.widget.loading.SmartLoadingLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyLuckDrawFragment extends BaseFragment {

    /**
     * Rows per request and also the end-of-data test: fewer rows than this stop paging.
     */
    private static final int PAGE_SIZE = 20;
    @BindView(R.id.mine_luck_draw_recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.empty)
    EmptyView emptyView;
    @BindView(R.id.rl_content)
    RelativeLayout rl_content;

    private DefaultLoadingLayout loadingLayout;
    private int pageNo = 1;

    private DrawRewardAdapter drawAdapter;
    private List<DrawRewardEntity.DrawReward> drawList = new ArrayList<>();

    @Override
    protected View getLayout(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_luck_draw_mine, container, false);
    }

    @Override
    public void initView() {
        super.initView();

        loadingLayout = SmartLoadingLayout.createDefaultLayout(getContext(), rl_content);
        loadingLayout.setErrorButtonListener(v -> refreshData());
    }

    /**
     * The adapter is created here rather than in initView, so it must stay ahead of the first
     * queryLuckDrawList call that uses it.
     */
    @Override
    protected void initData() {
        drawAdapter = new DrawRewardAdapter(drawList, getActivity());
        drawAdapter.setEnableLoadMore(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(drawAdapter);
        drawAdapter.setLoadMoreView(new LoadMoreFooterView());
        drawAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                queryLuckDrawList();
            }
        }, recyclerView);
        queryLuckDrawList();
    }

    public static MyLuckDrawFragment newInstance() {
        return new MyLuckDrawFragment();
    }

    /**
     * 刷新数据
     */
    public void refreshData() {
        pageNo = 1;
        queryLuckDrawList();
    }

    /**
     * 查询抽奖列表
     */
    private void queryLuckDrawList() {
        HttpRequest<DrawRewardEntity> request = new HttpRequest<DrawRewardEntity>() {

            @Override
            public String createJson() {
                Map<String, Object> map = new HashMap<>();
                map.put("page_size", PAGE_SIZE);
                map.put("page_no", pageNo);
                return JSON.toJSONString(map);
            }

            @Override
            protected void onSuccess(DrawRewardEntity entity) {
                loadingLayout.onDone();
                // Page 1 replaces the rows, so a refresh does not append onto old pages. An empty
                // first page shows the empty view.
                if (pageNo == 1) {
                    if (entity.getData().isEmpty()) {
                        emptyView.setVisibility(View.VISIBLE);
                    } else {
                        emptyView.setVisibility(View.GONE);
                    }
                    drawList.clear();
                }
                // Moved past the page just received, so the next load-more asks for the following
                // page. A failed request leaves it unchanged and retries the same page.
                pageNo += 1;
                drawList.addAll(entity.getData());
                drawAdapter.notifyDataSetChanged();
                drawAdapter.loadMoreComplete();
                // Load-more stays on only for a full page: 20 rows keep it on, 12 turn it off.
                drawAdapter.setEnableLoadMore(entity.getData().size() >= PAGE_SIZE);
            }

            @Override
            protected void onFail(int code, String message, BaseEntity entity) {
                super.onFail(code, message, entity);
                // A failed first page shows the error layout with its retry button. A failed later
                // page only marks the footer as failed and keeps the loaded rows.
                if (pageNo == 1) {
                    loadingLayout.onError();
                } else {
                    drawAdapter.loadMoreFail();
                }
            }
        };

        request.start(UserService.class, "drawRewardList");
    }

}
