/*
 * Shows a paged list of rewards for one challenge, whose id comes in through the intent extra that
 * start puts there. initView hands the shared rewardList to the adapter and wires its load-more
 * callback to getRewardList. initData reads the challenge id and then asks for the first page.
 * getRewardList sends the challenge id, page number and page size as JSON. On success it replaces
 * or appends rows, and on failure it marks the load-more as failed.
 */
package com.fensazo.mobile.view.event.challenge.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.fensazo.mobile.http.entity.challenge.ChallengeRewardListEntity;
import com.fensazo.mobile.view.event.challenge.adapter.ChallengeRewardAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChallengeRewardListActivity extends BaseActivity {


    /**
     * The key that start writes and initData reads; both must use this same constant.
     */
    private static final String EXTRA_CHALLENGE_ID = "challengeId";


    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.clv_content)
    RecyclerView clv_content;


    private String challengeId;


    private ChallengeRewardAdapter rewardAdapter;

    /**
     * Page counter starting at 1; it only moves forward after a full page arrives, and page 1 is
     * the signal to drop old rows.
     */
    private int pageNo = 1;
    private int pageSize = 20;

    /**
     * The adapter holds this same list, so changing it and then calling notifyDataSetChanged is
     * what refreshes the screen.
     */
    private List<ChallengeRewardListEntity.DataBean> rewardList = new ArrayList<>();


    @Override
    protected int getLayout() {
        return R.layout.activity_challenge_reward_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tv_title.setText("打赏列表");

        rewardAdapter = new ChallengeRewardAdapter(rewardList);
        clv_content.setLayoutManager(new LinearLayoutManager(this));
        clv_content.setAdapter(rewardAdapter);

        // Each load-more request re-runs getRewardList with whatever pageNo currently is.
        rewardAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getRewardList();
            }
        },clv_content);
    }

    @Override
    protected void initData() {
        // Must be set before getRewardList, because createJson reads the challengeId field when
        // the request is built.
        challengeId = getIntent().getStringExtra(EXTRA_CHALLENGE_ID);
        getRewardList();
    }

    @OnClick(R.id.rl_back)
    protected void onBack(){
        finish();
    }



    public static void start(Context context,String challengeId) {
        Intent starter = new Intent(context, ChallengeRewardListActivity.class);
        starter.putExtra(EXTRA_CHALLENGE_ID,challengeId);
        context.startActivity(starter);
    }

    /**
     * 获取打赏列表
     */
    public void getRewardList(){
        new HttpRequest<ChallengeRewardListEntity>(){
            @Override
            public String createJson() {
                Map<String, String> params = new HashMap<>();

                params.put("challenge_id", challengeId);
                params.put("page_no", String.valueOf(pageNo));
                params.put("page_size", String.valueOf(pageSize));
                return new Gson().toJson(params);
            }

            @Override
            protected void onSuccess(ChallengeRewardListEntity challengeRewardListEntity) {
                super.onSuccess(challengeRewardListEntity);

                // A request for page 1 replaces the earlier rows; any later page is appended.
                if (pageNo==1){
                    rewardList.clear();
                }
                rewardAdapter.loadMoreComplete();
                // Load-more stays on only for a full page: with pageSize 20, a reply of 20 rows
                // allows another request, while 7 rows switches it off.
                rewardAdapter.setEnableLoadMore(challengeRewardListEntity.getData().size() >= pageSize);
                rewardList.addAll(challengeRewardListEntity.getData());
                // A short page leaves pageNo as it is, so pages of 20 then 20 move pageNo from 1
                // to 2 to 3.
                if (challengeRewardListEntity.getData().size() >= pageSize) {
                    pageNo=pageNo+1;
                }
                rewardAdapter.notifyDataSetChanged();
            }

            @Override
            protected void onFail(int code, String msg, BaseEntity baseEntity) {
                super.onFail(code, msg, baseEntity);
                // pageNo is untouched on failure, so the next load-more asks for the same page
                // again.
                rewardAdapter.loadMoreFail();
            }
        }.start(ChallengeService.class,"queryRewardList");
    }

}
