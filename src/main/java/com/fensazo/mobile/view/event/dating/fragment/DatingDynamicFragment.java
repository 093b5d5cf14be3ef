/*
 * Shows a paged list of public battles from the dating service, 20 per page, in a RecyclerView
 * that is also the scrollable view. initData builds the adapter, hooks load-more, item clicks and
 * the adapter's success callback, then loads page 1. Each reply is appended to dynamicList and
 * pageNo moves to the next page; a page-1 reply clears the list first and toggles the empty view.
 * A failure shows the empty view on page 1 and marks load-more failed on later pages.
 */
package com.fensazo.mobile.view.event.dating.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scrollablelayout.ScrollableHelper;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.BaseFragment;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.DatingService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.dating.Battle;
import com.fensazo.mobile.http.entity.dating.BattleQueueEntity;
import com.fensazo.mobile.view.event.dating.activity.DatingCreateActivity;
import com.fensazo.mobile.view.event.dating.activity.DatingDetailActivity;
import com.fensazo.mobile.view.event.dating.adapter.DatingDynamicAdapter;
import com.fensazo.mobile.widget.EmptyView;
import com.fensazo.mobile.widget.LoadMoreFooterView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 约读动态列表
 */
public class DatingDynamicFragment extends BaseFragment implements ScrollableHelper.ScrollableContainer {

    @BindView(R.id.dynamic_empty)
    EmptyView emptyView;

    @BindView(R.id.dynamic_list)
    RecyclerView mRecyclerView;

    /**
     * 约读动态列表
     */
    private List<Battle> dynamicList = new ArrayList<>();
    private DatingDynamicAdapter mDatingDynamicAdapter;

    /**
     * Next page to request; raised only by a successful reply and reset to 1 by datingSuccess.
     */
    private int pageNo = 1;

    @Override
    protected View getLayout(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dating_dynamic, container, false);
    }

    @Override
    protected void initData() {
        // A new adapter is built on every initData, with dynamicList as its backing list.
        mDatingDynamicAdapter = new DatingDynamicAdapter(dynamicList, getActivity());
        if (mDatingDynamicAdapter.getFooterLayoutCount() == 0) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.footer_white_view, null);
            mDatingDynamicAdapter.addFooterView(view);
        }
        mRecyclerView.setAdapter(mDatingDynamicAdapter);
        // After a successful action in the adapter, the list reloads from page 1 and
        // DatingCreateActivity opens.
        mDatingDynamicAdapter.setDatingDynamicListener(new DatingDynamicAdapter.DatingDynamicListener() {
            @Override
            public void datingSuccess() {
                pageNo = 1;
                getDatingDynamicList();
                DatingCreateActivity.start(getContext());
            }
        });
        mDatingDynamicAdapter.setEnableLoadMore(true);
        mDatingDynamicAdapter.setLoadMoreView(new LoadMoreFooterView());
        mDatingDynamicAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getDatingDynamicList();
            }
        }, mRecyclerView);
        mDatingDynamicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen for a result with the id from the clicked battle's info.
                DatingDetailActivity.startForResult(getActivity(), dynamicList.get(position).getBattleInfo().getId());
            }
        });
        getDatingDynamicList();
    }


    public static DatingDynamicFragment newInstance() {
        DatingDynamicFragment fragment = new DatingDynamicFragment();
        return fragment;
    }


    @Override
    public View getScrollableView() {
        return mRecyclerView;
    }

    private void getDatingDynamicList() {
        new HttpRequest<BattleQueueEntity>() {

            @Override
            public String createJson() {
                Map map = new HashMap<String, Object>();
                // Page size 20, which the size check in onSuccess relies on.
                map.put("page_size", 20);
                map.put("page_no", pageNo);
                return JSON.toJSONString(map);
            }

            @Override
            protected void onSuccess(BattleQueueEntity battleQueueEntity) {
                // On page 1 the list is cleared before appending, so a reload replaces the rows
                // instead of adding to them.
                if (pageNo == 1) {
                    if (battleQueueEntity.getData().isEmpty()) {
                        emptyView.setVisibility(View.VISIBLE);
                    } else {
                        emptyView.setVisibility(View.GONE);
                        mRecyclerView.setVisibility(View.VISIBLE);
                    }
                    dynamicList.clear();
                }
                mDatingDynamicAdapter.loadMoreComplete();
                int size = battleQueueEntity.getData().size();
                // Example: 20 battles keep load-more on, 12 turn it off.
                mDatingDynamicAdapter.setEnableLoadMore(size >= 20);
                dynamicList.addAll(battleQueueEntity.getData());
                pageNo++;
                mDatingDynamicAdapter.notifyDataSetChanged();
            }

            @Override
            protected void onFail(int code, String message, BaseEntity entity) {
                super.onFail(code, message, entity);
                // pageNo is not advanced on failure, so a retry asks for the same page.
                if (pageNo == 1) {
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    mDatingDynamicAdapter.loadMoreFail();
                }
            }
        }.start(DatingService.class, "queryBattlePublic");
    }
}
