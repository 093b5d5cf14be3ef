/*
 * Shows a paged list of award entries for one resource id, which start puts into the intent and
 * initView reads back. ListBaseActivity drives the paging: it calls reqList, which posts the id to
 * queryAwardList, appends any returned entries to the list behind the adapter, and hands the page
 * back through setReqListSuccess. listEmpty makes the empty view visible. The empty view is hidden
 * again only after a page comes back with entries.
 */
package com.fensazo.mobile.view.event.organization.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.ListBaseActivity;
import com.fensazo.mobile.common.utils.ConvertUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.OrganizeService;
import com.fensazo.mobile.http.entity.org.ActivityUserAwardEntity;
import com.fensazo.mobile.view.event.organization.adapter.AssignRewardAdapter;
import com.fensazo.mobile.widget.EmptyView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AssignRewardActivity extends ListBaseActivity {

    private static final String EXTRA_RESOURCE_ID = "EXTRA_RESOURCE_ID";

    @BindView(R.id.reward_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.reward_assign_empty)
    EmptyView mEmptyView;

    /**
     * This is the list passed to the adapter in initAdapter. onSuccess appends to it in place, so
     * the adapter shows new rows without being given a new list.
     */
    private List<ActivityUserAwardEntity.ActivityUserAwardBean> assignList= new ArrayList<>();
    private AssignRewardAdapter mAssignRewardAdapter;

    private int resourceId;

    @Override
    protected void initView(Bundle bundle) {
        // Defaults to 0 when the intent carries no id, for example when the screen was not opened
        // through start.
        resourceId = getIntent().getIntExtra(EXTRA_RESOURCE_ID, 0);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    public static void start(Context context, int resourceId) {
        Intent intent = new Intent(context, AssignRewardActivity.class);
        intent.putExtra(EXTRA_RESOURCE_ID, resourceId);
        context.startActivity(intent);
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    protected BaseQuickAdapter initAdapter() {
        mAssignRewardAdapter = new AssignRewardAdapter(assignList);
        return mAssignRewardAdapter;
    }

    @Override
    protected void reqList(int page, int pageSize) {
        new HttpRequest<ActivityUserAwardEntity>() {
            @Override
            public String createJson() {
                Map<String, Object> params = new HashMap<>();
                // The body is {"id": resourceId}. The page and pageSize arguments are not put into
                // it.
                params.put("id", resourceId);

                return new Gson().toJson(params);
            }

            @Override
            protected void onSuccess(ActivityUserAwardEntity entity) {
                super.onSuccess(entity);
                List<ActivityUserAwardEntity.ActivityUserAwardBean> list = new ArrayList<>();
                // A null or empty data list leaves list empty.
                if (entity.getData() != null && !entity.getData().isEmpty()) {
                    list.addAll(entity.getData());
                }

                // An empty page leaves assignList and the empty view as they are. That empty list
                // is still passed to setReqListSuccess below, so the base class receives the page
                // result either way.
                if (!list.isEmpty()) {
                    assignList.addAll(list);
                    mEmptyView.setVisibility(View.GONE);
                }

                setReqListSuccess(ConvertUtils.toObject(list));
            }
        }.start(OrganizeService.class, "queryAwardList");
    }

    @Override
    protected void listEmpty() {
        mEmptyView.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_assign_reward;
    }
}
