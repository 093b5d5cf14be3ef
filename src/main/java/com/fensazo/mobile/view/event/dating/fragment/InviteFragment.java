/*
 * Shows the user's invite records in a paged list. initData wires the RecyclerView to an adapter
 * built from inviteLogInfos, then sends one queryInviteLog request through DatingService. The
 * request body carries the current pageNo. A successful reply appends its items, advances pageNo
 * and enables the adapter's load-more only when a full page came back. On the first page the list
 * is reset and the empty view is shown or hidden.
 */
package com.fensazo.mobile.view.event.dating.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.scrollablelayout.ScrollableHelper;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.BaseFragment;
import com.fensazo.mobile.common.utils.ToastUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.DatingService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.dating.InviteLogInfo;
import com.fensazo.mobile.http.entity.dating.InviteLogListEntity;
import com.fensazo.mobile.view.event.dating.adapter.InviteAdapter;
import com.fensazo.mobile.widget.EmptyView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *
 * 邀请记录
 */
public class InviteFragment extends BaseFragment implements ScrollableHelper.ScrollableContainer {

    /**
     * Items asked for per request; a reply with at least this many is taken as a sign that another
     * page may follow.
     */
    private static final int PAGE_SIZE = 20;

    @BindView(R.id.invite_list)
    RecyclerView mRecyclerView;

    @BindView(R.id.empty)
    EmptyView emptyView;


    private List<InviteLogInfo> inviteLogInfos = new ArrayList<>();

    private InviteAdapter mInviteAdapter;

    /**
     * Page to request next, starting at 1; each successful reply adds one, so after two replies it
     * is 3.
     */
    private int pageNo = 1;

    @Override
    protected View getLayout(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_invite_record, container, false);
    }

    @Override
    protected void initData() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mInviteAdapter = new InviteAdapter(inviteLogInfos);

        mRecyclerView.setAdapter(mInviteAdapter);


        HttpRequest<InviteLogListEntity> httpRequest = new HttpRequest<InviteLogListEntity>() {
            @Override
            public String createJson() {
                Map<String, Object> params = new HashMap<>();
                params.put("page_size", PAGE_SIZE);
                // Read when the body is built: page_no is 1 on the first call and 2 after one
                // successful reply.
                params.put("page_no", pageNo);
                return JSON.toJSONString(params);
            }

            @Override
            protected void onSuccess(InviteLogListEntity response) {
                // Only page 1 clears the old rows and decides the empty view, so later pages never
                // show or hide it.
                if(pageNo == 1){
                    inviteLogInfos.clear();
                    if(response.getData().isEmpty()){
                        emptyView.setVisibility(View.VISIBLE);
                    }else{
                        emptyView.setVisibility(View.GONE);
                    }
                }

                mInviteAdapter.loadMoreComplete();

                // With PAGE_SIZE 20, a reply of 20 items enables load-more and a reply of 7
                // disables it.
                mInviteAdapter.setEnableLoadMore(response.getData().size() >= PAGE_SIZE);

                inviteLogInfos.addAll(response.getData());

                pageNo++;
                // inviteLogInfos is the list handed to the adapter and is changed in place, so the
                // adapter is told to redraw after the append.
                mInviteAdapter.notifyDataSetChanged();
            }

            @Override
            protected void onFail(int Code, String errorMsg, BaseEntity response) {
                // On failure pageNo and the list stay unchanged, so the same page is asked for on
                // the next request.
                ToastUtils.showSingleToast(errorMsg);
            }
        };
        httpRequest.start(DatingService.class, "queryInviteLog");


    }

    public static InviteFragment newInstance() {
        return new InviteFragment();
    }

    @Override
    public View getScrollableView() {
        return mRecyclerView;
    }

}
