/*
 * Shows a paged list of reward items and lets the user open one for details or add a new one from
 * the toolbar. ListBaseActivity drives paging through initAdapter, getRecyclerView, reqList and
 * listEmpty, and reqList fills the shared products list that the adapter displays. After a
 * successful save in the publish form, or on return from the detail screen, the list resets to the
 * first page and reloads so edits and additions show up.
 */
package com.fensazo.mobile.view.event.organization.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.ListBaseActivity;
import com.fensazo.mobile.common.utils.ConvertUtils;
import com.fensazo.mobile.http.entity.org.UProductI;
import com.fensazo.mobile.view.event.organization.adapter.RewardItemAdapter;
import com.fensazo.mobile.view.event.organization.entity.RewardInfo;
import com.fensazo.mobile.widget.EmptyView;
import com.fensazo.mobile.widget.NewToolBar;

import java.util.ArrayList;
import java.util.List;

public class RewardSelectActivity extends ListBaseActivity {

    /**
     * Intent key for a chosen reward; RewardSettingActivity reads the selected UProductI under it.
     */
    public static final String EXTRA_SELECT_REWARD = "selectReward";

    /**
     * Request codes checked in onActivityResult to decide when to reload.
     */
    public static final int REQ_PUB_MOD = 1;
    public static final int REQ_REWARD_DETAIL = 2;

    @BindView(R.id.reward_new_tool)
    NewToolBar mNewToolBar;
    @BindView(R.id.reward_select)
    RecyclerView mRecyclerView;
    @BindView(R.id.reward_select_empty)
    EmptyView mEmptyView;

    /**
     * Backing list shared with RewardItemAdapter; reqList changes it and the item click reads from
     * it by position.
     */
    private List<UProductI> products = new ArrayList<>();


    @Override
    protected int getLayout() {
        return R.layout.activity_reward_select;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // Starts the publish form with no product, so it creates a new item.
        mNewToolBar.setRightOnClickListener(v -> {
            RewardPubOrModifyActivity.startActivityForResult(this, REQ_PUB_MOD);
        });

    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected BaseQuickAdapter initAdapter() {

        RewardItemAdapter rewardItemAdapter = new RewardItemAdapter(products, this);
        // A click opens the detail screen for that item's id, with a flag that is true when the
        // item's status is not 200.
        rewardItemAdapter.setOnItemClickListener((adapter, view, position) -> {

            // 查看详情
            RewardDetailActivity.startActivityForResult(this, products.get(position).getId(),
                    products.get(position).getStatus() != 200, REQ_REWARD_DETAIL);
        });

        return rewardItemAdapter;
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    protected void reqList(int pageNum, int pageSize) {

        // The third argument, 0, is passed to RewardInfo unchanged; RewardSettingActivity passes
        // 200 there.
        RewardInfo.getRewardList(pageNum, pageSize, 0, uProductIList -> {

            // Only a non-null first page clears old items, so a failed refresh leaves the current
            // list on screen.
            if (pageNum == 1 && uProductIList != null) {
                products.clear();
            }

            // The empty view is hidden as soon as any items arrive; listEmpty shows it again.
            if (uProductIList != null && !uProductIList.isEmpty()) {
                mEmptyView.setVisibility(View.GONE);
                products.addAll(uProductIList);
            }

            // A null result skips setReqListSuccess, so the base class is not told the page
            // loaded.
            if (uProductIList != null) {
                setReqListSuccess(ConvertUtils.toObject(uProductIList));
            }
        });
    }

    @Override
    protected void listEmpty() {
        mEmptyView.setVisibility(View.VISIBLE);
    }


    public static void startForResult(Activity activity, int requestCode) {

        Intent intent = new Intent(activity, RewardSelectActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Each handled case reloads from page one so the list reflects the change; a cancelled
        // detail screen also triggers a reload.
        if (requestCode == REQ_PUB_MOD && resultCode == RESULT_OK) {
            resetPageNo();
            reqList(getPageNo(), getPageSize());
        }

        if (requestCode == REQ_REWARD_DETAIL && resultCode == RESULT_OK) {
            resetPageNo();
            reqList(getPageNo(), getPageSize());
        }

        if (requestCode == REQ_REWARD_DETAIL && resultCode == RESULT_CANCELED) {
            resetPageNo();
            reqList(getPageNo(), getPageSize());
        }
    }
}
