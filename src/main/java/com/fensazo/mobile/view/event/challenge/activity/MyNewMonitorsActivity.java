/*
 * Loads the pending monitor invitations from the server and lists them. A loading layout shows
 * progress, completion, or an error with a retry button. initView creates that layout and attaches
 * an adapter over inviteUsers, so it must come before initData. Each successful response clears
 * and refills that list. A successful load also sets the REQ_NEW_MONITOR result, which
 * MyMonitorActivity checks for.
 */
package com.fensazo.mobile.view.event.challenge.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.BaseActivity;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.ChallengeService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.challenge.InviteEntity;
import com.fensazo.mobile.http.entity.challenge.InviteUser;
import com.fensazo.mobile.view.event.challenge.adapter.MonitorsInviteAdapter;
import com.fensazo.mobile.widget.EmptyView;
import com.fensazo.mobile.widget.loading.DefaultLoadingLayout;
import com.fensazo.mobile.widget.loading.SmartLoadingLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的监督员邀请列表页
 */
public class MyNewMonitorsActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView titleTextView;
    @BindView(R.id.empty)
    EmptyView emptyTextView;
    @BindView(R.id.monitor_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.container)
    FrameLayout containerLayout;

    /**
     * Serves as the request code in startForResult and as the result code set after a successful
     * load.
     */
    public static final int REQ_NEW_MONITOR = 0x110;

    private MonitorsInviteAdapter mMonitorsInviteAdapter;
    /**
     * Shared with the adapter by reference. It is refilled in place rather than replaced, so the
     * adapter sees the new rows after notifyDataSetChanged.
     */
    private List<InviteUser> inviteUsers=new ArrayList<>();

    private DefaultLoadingLayout mDefaultLoadingLayout;

    @Override
    protected int getLayout() {
        return R.layout.activity_challenge_self_new_monitor;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        titleTextView.setText("新的监督员");
        // The loading, done and error states are drawn inside the container frame, which initData
        // switches between.
        mDefaultLoadingLayout= SmartLoadingLayout.createDefaultLayout(this,containerLayout);
        mDefaultLoadingLayout.setErrorButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry reruns the whole request, including the loading state and a fresh clear of
                // the list.
                initData();
            }
        });
        mMonitorsInviteAdapter=new MonitorsInviteAdapter(inviteUsers);
        mRecyclerView.setAdapter(mMonitorsInviteAdapter);
    }


    @Override
    protected void initData() {
      mDefaultLoadingLayout.onLoading();
        new HttpRequest<InviteEntity>() {
            @Override
            public String createJson() {
                Map<String,Object>params=new HashMap<>();
                // No parameters are sent, so the request body is the empty JSON object "{}".
                return JSON.toJSONString(params);
            }

            @Override
            protected void onSuccess(InviteEntity entity) {
                mDefaultLoadingLayout.onDone();
                inviteUsers.clear();
                // Set on every successful response, even an empty one, so the caller sees
                // REQ_NEW_MONITOR whenever a load succeeded.
                setResult(REQ_NEW_MONITOR);
                // A null data payload and an empty invite list both lead to the empty view.
                if (entity.getData()==null||entity.getData().getChallengeInviteUserList().isEmpty()){
                    emptyTextView.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);
                }else {
                    emptyTextView.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                    inviteUsers.addAll(entity.getData().getChallengeInviteUserList());
                    mMonitorsInviteAdapter.notifyDataSetChanged();
                }
            }

            @Override
            protected void onFail(int code, String message, BaseEntity data) {
                // The base failure handling runs first, then the layout switches to its error
                // state with the retry button.
                super.onFail(code, message, data);
                mDefaultLoadingLayout.onError();
            }
        }.start(ChallengeService.class,"approveList");
    }


    public static void startForResult(Activity context) {
        Intent intent = new Intent(context, MyNewMonitorsActivity.class);
        context.startActivityForResult(intent,REQ_NEW_MONITOR);
    }

    @OnClick(R.id.rl_back)
    public void back() {
        finish();
    }
}
