/*
 * Shows a challenge's reward preview and its data list as two sections, each hidden when it has no
 * rows. setChallengeId stores the id and immediately fetches the first page of rewards. The reply
 * keeps at most four entries and reveals a check-rewards row when there are more; tapping that row
 * opens the full reward list for the stored id. Both adapters are built once over fixed lists that
 * are later cleared and refilled, never replaced.
 */
package com.fensazo.mobile.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.utils.StringUtils;
import com.fensazo.mobile.common.utils.ToastUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.ChallengeService;
import com.fensazo.mobile.http.entity.challenge.ChallengeData;
import com.fensazo.mobile.http.entity.challenge.ChallengeRewardListEntity;
import com.fensazo.mobile.view.event.challenge.activity.ChallengeRewardListActivity;
import com.fensazo.mobile.view.event.challenge.adapter.ChallengeDataListAdapter;
import com.fensazo.mobile.view.event.challenge.adapter.ChallengeRewardAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChallengeContentList extends LinearLayout {

    /**
     * These fields are filled by ButterKnife.bind in the constructor, and cleared by unbind.
     */
    @BindView(R.id.clv_reward)
    RecyclerView clv_reward;
    @BindView(R.id.clv_challenge_data)
    RecyclerView clv_challenge_data;
    @BindView(R.id.ll_reward)
    LinearLayout ll_reward;
    @BindView(R.id.ll_challenge_data)
    LinearLayout ll_challenge_data;
    @BindView(R.id.rl_check_reward)
    RelativeLayout rl_check_reward;

    private ChallengeDataListAdapter challengeDataListAdapter;
    /**
     * The adapter holds this exact list object, so the list is only cleared and refilled;
     * reassigning the field would leave the adapter showing the old list.
     */
    private List<ChallengeData> challengeDataList = new ArrayList<>();

    private ChallengeRewardAdapter rewardAdapter;
    private List<ChallengeRewardListEntity.DataBean> rewardList = new ArrayList<>();

    private String challengeId;

    public ChallengeContentList(Context context) {
        this(context,null);
    }

    public ChallengeContentList(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * The order matters: inflating first lets bind find the views, and initViews needs the bound
     * RecyclerViews.
     */
    public ChallengeContentList(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_challenge_content_list,this);
        ButterKnife.bind(this);
        initAttrs(context, attrs);
        initViews();
        initData();
    }

    private void initAttrs(Context context, AttributeSet attrs) {

    }


    private void initData() {

    }

    private void initViews() {
        challengeDataListAdapter = new ChallengeDataListAdapter(challengeDataList);
        clv_challenge_data.setLayoutManager(new LinearLayoutManager(getContext()));
        clv_challenge_data.setAdapter(challengeDataListAdapter);

        rewardAdapter = new ChallengeRewardAdapter(rewardList);
        clv_reward.setLayoutManager(new LinearLayoutManager(getContext()));
        clv_reward.setAdapter(rewardAdapter);
    }

    /**
     * An id that is null or empty, as before setChallengeId is called, shows a toast instead of
     * navigating.
     */
    @OnClick(R.id.rl_check_reward)
    protected void onCheckClick() {
        if (StringUtils.isEmpty(challengeId)){
            ToastUtils.showSingleToast("未获取挑战信息");
        } else {
            ChallengeRewardListActivity.start(getContext(), challengeId);
        }
    }

    public void setChallengeId(String challengeId) {
        this.challengeId = challengeId;
        // Every call starts a new request; rewardList changes only when a reply succeeds.
        getRewardList(challengeId);
    }

    /**
     * The caller's items are copied into the internal list rather than keeping the caller's list.
     * Section visibility is then set from the new size.
     */
    public void setChallengeDataList(List<ChallengeData> challengeDataList) {
        this.challengeDataList.clear();
        this.challengeDataList.addAll(challengeDataList);
        challengeDataListAdapter.notifyDataSetChanged();

        if (this.challengeDataList.size() > 0) {
            ll_challenge_data.setVisibility(VISIBLE);
        } else {
            ll_challenge_data.setVisibility(GONE);
        }
    }

    /**
     * The request body is the JSON of challenge_id, page_no "1" and page_size "10", all as
     * strings. It is sent through ChallengeService's queryRewardList.
     */
    public void getRewardList(String challengeId) {
        new HttpRequest<ChallengeRewardListEntity>() {

            @Override
            public String createJson() {
                Map<String, String> params = new HashMap<>();
                params.put("challenge_id", challengeId);
                params.put("page_no", String.valueOf(1));
                params.put("page_size", String.valueOf(10));
                return new Gson().toJson(params);
            }

            @Override
            protected void onSuccess(ChallengeRewardListEntity data) {
                super.onSuccess(data);
                rewardList.clear();

                // For example, 7 rewards returned means the first 4 are shown and the check row
                // appears. With 3 returned, all are shown and the row is hidden.
                if (data.getData().size() > 4) {
                    rl_check_reward.setVisibility(VISIBLE);
                    rewardList.addAll(data.getData().subList(0, 4));
                } else {
                    rewardList.addAll(data.getData());
                    rl_check_reward.setVisibility(GONE);
                }
                rewardAdapter.notifyDataSetChanged();

                // The whole reward section is hidden when the reply holds no rewards.
                if (rewardList.size() > 0) {
                    ll_reward.setVisibility(VISIBLE);
                } else {
                    ll_reward.setVisibility(GONE);
                }

            }
        }.start(ChallengeService.class, "queryRewardList");
    }

}
