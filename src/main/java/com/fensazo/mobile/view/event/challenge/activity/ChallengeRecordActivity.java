/*
 * Shows the user's challenge records as a paged list with pull-to-refresh and load-more. Each page
 * comes from queryChallengeRecord with the current pageNo and a page size of 20. Refresh resets
 * pageNo to 1, and load-more reuses the current pageNo. On success the first page replaces
 * recordList while later pages append to it, and pageNo then advances. On failure the loading
 * layout shows an error whose button calls initData to fetch again.
 */
package com.fensazo.mobile.view.event.challenge.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.BaseActivity;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.ChallengeService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.challenge.ChallengeRecordEntity;
import com.fensazo.mobile.view.event.challenge.adapter.ChallengeRecordAdapter;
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

public class ChallengeRecordActivity extends BaseActivity {

    @BindView(R.id.clv_content)
    RecyclerView clv_content;

    @BindView(R.id.layout_empty)
    LinearLayout layout_empty;

    @BindView(R.id.pfl_refresh)
    PtrFrameLayout pfl_refresh;

    @BindView(R.id.tv_title)
    TextView tv_title;

    private ChallengeRecordAdapter recordAdapter;

    /**
     * The same list instance backs recordAdapter, so it is changed in place and then announced
     * with notifyDataSetChanged instead of being replaced.
     */
    private List<ChallengeRecordEntity.DataBean> recordList = new ArrayList<>();

    private DefaultLoadingLayout loadingLayout;

    /**
     * The next page to fetch, starting at 1. It is incremented only after a successful response,
     * so a failed request is retried with the same page.
     */
    private int pageNo = 1;

    private static final int pageSize = 20;

    @Override
    protected int getLayout() {
        return R.layout.activity_challenge_record;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tv_title.setText("我的战绩");
        setListView();
        setRefreshHeader();
    }

    private void setRefreshHeader() {
        final PtrHeaderView headerView = new PtrHeaderView(this);
        pfl_refresh.setHeaderView(headerView);
        pfl_refresh.addPtrUIHandler(headerView);
        pfl_refresh.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                // Refresh restarts from the first page, and the success handler then clears the
                // old rows.
                pageNo = 1;
                getChallengeRecord();
            }
        });
        // The loading layout wraps pfl_refresh. Its onDone and onError calls in the request
        // callbacks switch between the content and the error state.
        loadingLayout = SmartLoadingLayout.createDefaultLayout(this, pfl_refresh);
        loadingLayout.setErrorButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retrying through initData fetches the current pageNo, which a failure left
                // unchanged.
                initData();
            }
        });
    }

    private void setListView() {
        recordAdapter = new ChallengeRecordAdapter(recordList, this);
        clv_content.setLayoutManager(new LinearLayoutManager(this));
        clv_content.setAdapter(recordAdapter);
        recordAdapter.setEnableLoadMore(true);
        recordAdapter.setLoadMoreView(new LoadMoreFooterView());
        // The RecyclerView is passed along so the adapter can detect scrolling to the end and call
        // getChallengeRecord for the next page.
        recordAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getChallengeRecord();
            }
        }, clv_content);
    }

    @Override
    protected void initData() {
        getChallengeRecord();
    }

    /**
     * 查询个人战斗记录
     **/
    private void getChallengeRecord() {
        new HttpRequest<ChallengeRecordEntity>() {
            @Override
            public String createJson() {
                Map<String, Object> map = new HashMap<>();
                map.put("page_no", String.valueOf(pageNo));
                map.put("page_size", String.valueOf(pageSize));
                return new Gson().toJson(map);
            }

            @Override
            protected void onSuccess(ChallengeRecordEntity challengeRecordEntity) {
                super.onSuccess(challengeRecordEntity);

                loadingLayout.onDone();
                // Only a first-page response clears recordList, toggles the empty layout and ends
                // the pull-to-refresh animation. Later pages are appended.
                if (pageNo == 1) {
                    if (challengeRecordEntity.getData().isEmpty()) {
                        layout_empty.setVisibility(View.VISIBLE);
                    } else {
                        layout_empty.setVisibility(View.GONE);
                    }
                    recordList.clear();
                    pfl_refresh.refreshComplete();
                }
                recordAdapter.loadMoreComplete();
                // Load-more stays on only when a full page arrived. For example, 20 records keep
                // it enabled, while 13 records disable it because no further page is expected.
                recordAdapter.setEnableLoadMore(challengeRecordEntity.getData().size() >= pageSize);
                recordList.addAll(challengeRecordEntity.getData());
                // Advances after appending, so the next load-more asks for the following page. For
                // example, after page 1 succeeds, pageNo becomes 2.
                pageNo++;
                recordAdapter.notifyDataSetChanged();
            }

            @Override
            protected void onFail(int requestType, String message, BaseEntity entity) {
                super.onFail(requestType, message, entity);

                // Resets the error state, the load-more footer and the refresh header together, so
                // whichever of the three started the request is stopped.
                loadingLayout.onError();
                recordAdapter.loadMoreFail();
                pfl_refresh.refreshComplete();
            }
        }.start(ChallengeService.class, "queryChallengeRecord");
    }

    @OnClick(R.id.rl_back)
    protected void Onclick() {
        finish();
    }
}
