/*
 * Shows a paged list of activity rewards. initView builds the adapter with a load-more footer and
 * an error layout, initData asks for the first page, and reaching the list end or pressing the
 * error button issues another request. The pageNo field is the shared cursor: refreshData resets
 * it to 1, each request sends its current value, and only a successful response advances it. Page
 * 1 results replace the list and decide whether the empty view is shown, while later pages are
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
import com.fensazo.mobile.http.entity.home.ActivityRewardEntity;
import com.fensazo.mobile.http.entity.home.RewardInfo;
import com.fensazo.mobile.view.person.adapter.EventRewardAdapter;
import com.fensazo.mobile.widget.EmptyView;
import com.fensazo.mobile.widget.LoadMoreFooterView;
import com.fensazo.mobile.widget.loading.DefaultLoadingLayout;
import com.fensazo.mobile.widget.loading.SmartLoadingLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventRewardFragment extends BaseFragment {

    /**
     * Also the threshold for further pages: a response with fewer rows than this ends paging.
     */
    private static final int PAGE_SIZE = 20;
    @BindView(R.id.mine_luck_draw_recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.empty)
    EmptyView emptyView;
    @BindView(R.id.rl_content)
    RelativeLayout rl_content;

    private DefaultLoadingLayout loadingLayout;
    /**
     * Next page to request, starting at 1. The request body reads it, and the callbacks use it to
     * tell a first-page load from a load-more.
     */
    private int pageNo = 1;

    private EventRewardAdapter rewardAdapter;
    /**
     * Backing list handed to the adapter, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<RewardInfo> rewardList = new ArrayList<>();

    @Override
    protected View getLayout(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_activity_reward, container, false);
    }

    @Override
    public void initView() {
        super.initView();

        rewardAdapter = new EventRewardAdapter(rewardList, getActivity());
        rewardAdapter.setEnableLoadMore(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(rewardAdapter);
        rewardAdapter.setLoadMoreView(new LoadMoreFooterView());
        rewardAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                queryRewardList();
            }
        }, recyclerView);

        loadingLayout = SmartLoadingLayout.createDefaultLayout(getContext(), rl_content);
        // The retry button restarts from page 1, because the error layout is shown only when a
        // first page fails.
        loadingLayout.setErrorButtonListener(v -> refreshData());
    }

    @Override
    protected void initData() {
        queryRewardList();
    }

    public static EventRewardFragment newInstance() {
        return new EventRewardFragment();
    }

    /**
     * 刷新数据
     */
    public void refreshData() {
        pageNo = 1;
        queryRewardList();
    }

    private void queryRewardList() {
        HttpRequest<ActivityRewardEntity> request = new HttpRequest<ActivityRewardEntity>() {

            @Override
            public String createJson() {
                Map<String, Object> map = new HashMap<>();
                map.put("page_size", PAGE_SIZE);
                map.put("page_no", pageNo);
                return JSON.toJSONString(map);
            }

            @Override
            protected void onSuccess(ActivityRewardEntity entity) {
                loadingLayout.onDone();
                // A first page replaces whatever is shown, so a refresh after scrolling drops the
                // old pages instead of appending duplicates.
                if (pageNo == 1) {
                    if (entity.getData().isEmpty()) {
                        emptyView.setVisibility(View.VISIBLE);
                    } else {
                        emptyView.setVisibility(View.GONE);
                    }
                    rewardList.clear();
                }
                rewardAdapter.loadMoreComplete();
                // A full page keeps paging on and a short one stops it: with 20 rows the footer
                // can ask again, with 7 it cannot.
                rewardAdapter.setEnableLoadMore(entity.getData().size() >= PAGE_SIZE);
                rewardList.addAll(entity.getData());
                // Advanced only on success, so a failed load-more retries the same page.
                pageNo += 1;
                rewardAdapter.notifyDataSetChanged();
            }

            @Override
            protected void onFail(int code, String message, BaseEntity entity) {
                super.onFail(code, message, entity);
                // A failure past page 1 marks only the footer as failed and keeps the loaded rows.
                // A first-page failure shows the full error layout.
                if (pageNo > 1) {
                    rewardAdapter.loadMoreFail();
                } else {
                    loadingLayout.onError();
                }
            }
        };

        request.start(UserService.class, "activityRewardList");
    }

}
