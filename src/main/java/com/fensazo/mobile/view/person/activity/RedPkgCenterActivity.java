/*
 * Lists the user's bonus entries page by page inside a loading layout, and reloads when notified
 * through `OpenLuckPackageUtil.RefreshRedPkg`. `initView` sets the title and wraps `rl_content` in
 * a `DefaultLoadingLayout` whose error button recreates the activity. `reqList` posts page_no and
 * page_size to `UserService` "queryBonusList". On success it ends the loading state, clears
 * `bonusList` when the base page number is 1, appends non-empty pages and reports each page
 * through `setReqListSuccess`. On failure, a first page shows the layout's error state and a later
 * page marks load-more as failed. Each time the activity is destroyed it sends a broadcast with a
 * fixed action.
 */
package com.fensazo.mobile.view.person.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.ListBaseActivity;
import com.fensazo.mobile.common.utils.ConvertUtils;
import com.fensazo.mobile.common.utils.OpenLuckPackageUtil;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.UserService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.user.UserBonusListEntity;
import com.fensazo.mobile.view.person.adapter.UserBonusListAdapter;
import com.fensazo.mobile.widget.EmptyView;
import com.fensazo.mobile.widget.loading.DefaultLoadingLayout;
import com.fensazo.mobile.widget.loading.SmartLoadingLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RedPkgCenterActivity extends ListBaseActivity implements OpenLuckPackageUtil.RefreshRedPkg {

    @BindView(R.id.clv_content)
    RecyclerView clv_content;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.empty_view)
    EmptyView empty_view;
    @BindView(R.id.rl_content)
    RelativeLayout rl_content;
    /**
     * Shared with `UserBonusListAdapter` from `initAdapter`; `onSuccess` clears and appends this
     * same list object.
     */
    private List<UserBonusListEntity.DataBean> bonusList = new ArrayList<>();
    private UserBonusListAdapter listAdapter;

    private DefaultLoadingLayout loadingLayout;


    @Override
    protected void initView(Bundle savedInstanceState) {
        tv_title.setText("红包中心");
        // Created in `initView` and used by `onSuccess` and `onFail`, so those callbacks rely on
        // `initView` having run before any request returns.
        loadingLayout = SmartLoadingLayout.createDefaultLayout(this, rl_content, true);
        // `recreate()` rebuilds the whole activity, so a retry reruns initialization rather than
        // only the failed request; it also runs `onDestroy`, which sends the broadcast.
        loadingLayout.setErrorButtonListener(v -> RedPkgCenterActivity.this.recreate());
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return clv_content;
    }

    @Override
    protected BaseQuickAdapter initAdapter() {
        listAdapter = new UserBonusListAdapter(bonusList, this);
        // The vertical `LinearLayoutManager` is attached here, beside the adapter, because the
        // layout does not supply one in this code.
        clv_content.setLayoutManager(new LinearLayoutManager(this));

        return listAdapter;
    }

    @Override
    protected void reqList(int pageNo, int pageSize) {
        new HttpRequest<UserBonusListEntity>() {
            @Override
            public String createJson() {
                Map<String, Object> param = new HashMap<>(4);
                param.put("page_no", pageNo);
                param.put("page_size", pageSize);
                return JSON.toJSONString(param);
            }

            @Override
            protected void onSuccess(UserBonusListEntity userBonusListEntity) {
                // Called before the data checks, so the loading state also ends on an empty page.
                loadingLayout.onDone();
                List<UserBonusListEntity.DataBean> datas = userBonusListEntity.getData();
                // Checks the base class's current page, not the captured `pageNo`; a first-page
                // reply replaces the old rows. For example, a refresh returning 3 items leaves
                // exactly 3 in the list.
                if (getPageNo() == 1) {
                    bonusList.clear();
                }
                // An empty page adds nothing and leaves the empty view as it is; `listEmpty`
                // decides whether to show it.
                if (!datas.isEmpty()) {
                    bonusList.addAll(datas);
                    empty_view.setVisibility(View.GONE);
                }
                setReqListSuccess(ConvertUtils.toObject(datas));
            }

            @Override
            protected void onFail(int errorCode, String errorMessage, BaseEntity entity) {
                super.onFail(errorCode, errorMessage, entity);
                // The base class handles the failure first. A later page fails in the load-more
                // footer; the first page switches the loading layout to its error state.
                if (pageNo > 1) {
                    listAdapter.loadMoreFail();
                } else {
                    loadingLayout.onError();
                }
            }
        }.start(UserService.class, "queryBonusList");
    }

    @Override
    protected void listEmpty() {
        empty_view.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_red_pkg_center;
    }

    @OnClick(R.id.rl_back)
    protected void onBack() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Sent after the base teardown on every destroy, including the one caused by `recreate()`
        // from the error button.
        super.onDestroy();
        Intent intent = new Intent();
        intent.setAction("com.telverex.mobile.action.RED_PACKAGE_FINISH");
        sendBroadcast(intent);
    }

    @Override
    public void onRefreshRedPkg() {
        resetPageNo();
        reqList(1,20);
    }
}
