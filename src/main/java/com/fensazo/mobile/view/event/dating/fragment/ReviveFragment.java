/*
 * Lists the user's revive-card records page by page. initData attaches an adapter built from
 * reliveLogs and sends a queryReliveLog request through DatingService. The body is built from
 * pageNo. Each successful reply appends the returned logs, increments pageNo and keeps load-more
 * on only when the reply filled a page. The first page also resets the list and toggles the empty
 * view by whether any logs arrived.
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
import com.fensazo.mobile.http.entity.dating.ReliveLog;
import com.fensazo.mobile.http.entity.dating.ReliveLogListEntity;
import com.fensazo.mobile.view.event.dating.adapter.ReviveRecordAdapter;
import com.fensazo.mobile.widget.EmptyView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *
 * 复活卡记录
 */
public class ReviveFragment extends BaseFragment implements ScrollableHelper.ScrollableContainer {

    /**
     * Logs asked for per request; a reply at least this long suggests another page may exist.
     */
    private static final int PAGE_SIZE = 20;

    @BindView(R.id.rv_revive_record)
    RecyclerView mRecyclerView;

    @BindView(R.id.relive_empty)
    EmptyView emptyView;


    private List<ReliveLog> reliveLogs = new ArrayList<>();

    private ReviveRecordAdapter mReviveRecordAdapter;

    /**
     * Next page to request, 1-based; after one successful reply it is 2, after three it is 4.
     */
    private int pageNo = 1;

    @Override
    protected View getLayout(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_revive_card_record, container, false);
    }

    @Override
    protected void initData() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mReviveRecordAdapter = new ReviveRecordAdapter(reliveLogs);
        mRecyclerView.setAdapter(mReviveRecordAdapter);

        HttpRequest<ReliveLogListEntity> httpRequest = new HttpRequest<ReliveLogListEntity>() {
            @Override
            public String createJson() {
                Map<String, Object> params = new HashMap<>();
                params.put("page_size", PAGE_SIZE);
                params.put("page_no", pageNo);
                // The map becomes a JSON object with page_size 20 and the current page_no, for
                // example page_no 1 on the first request.
                return JSON.toJSONString(params);
            }

            @Override
            protected void onSuccess(ReliveLogListEntity response) {
                // Clearing happens only for page 1, before the new logs are appended, so a later
                // page keeps earlier rows and leaves the empty view as it was.
                if(pageNo == 1){
                    reliveLogs.clear();
                    if(response.getData().isEmpty()){
                        emptyView.setVisibility(View.VISIBLE);
                    }else{
                        emptyView.setVisibility(View.GONE);
                    }
                }

                // The in-progress load-more state is ended before deciding whether to keep
                // load-more enabled.
                mReviveRecordAdapter.loadMoreComplete();

                // A reply of 20 logs leaves load-more on; 12 logs turns it off, as a short page is
                // treated as the last.
                mReviveRecordAdapter.setEnableLoadMore(response.getData().size() >= PAGE_SIZE);

                reliveLogs.addAll(response.getData());

                pageNo++;

                // reliveLogs is the list the adapter was built from and is updated in place, so a
                // full refresh follows the append.
                mReviveRecordAdapter.notifyDataSetChanged();

            }

            @Override
            protected void onFail(int Code, String errorMsg, BaseEntity response) {
                // A failed request changes neither pageNo nor reliveLogs, so the same page would
                // be requested again.
                ToastUtils.showSingleToast(errorMsg);
            }
        };
        httpRequest.start(DatingService.class, "queryReliveLog");


    }

    @Override
    public View getScrollableView() {
        return mRecyclerView;
    }

    public static ReviveFragment newInstance() {

        return new ReviveFragment();
    }
}
