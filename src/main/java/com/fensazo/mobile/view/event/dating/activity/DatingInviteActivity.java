/*
 * Shows the list of invitations the user has received. initView sets up the RecyclerView, its
 * adapter over the inviteInfos list, and a loading layout wrapped around rootLayout. initData then
 * calls the "battleInviteList" endpoint of DatingService and fills that same list when the call
 * succeeds. The loading layout is closed on a success response and switched to its error state on
 * failure; its error button reruns initData. The request callbacks use the adapter and the loading
 * layout, so initView must have run before initData.
 */
package com.fensazo.mobile.view.event.dating.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.BaseActivity;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.DatingService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.dating.BattleInviteInfo;
import com.fensazo.mobile.http.entity.dating.BattleInviteListEntity;
import com.fensazo.mobile.view.event.dating.adapter.DatingInviteAdapter;
import com.fensazo.mobile.widget.EmptyView;
import com.fensazo.mobile.widget.loading.DefaultLoadingLayout;
import com.fensazo.mobile.widget.loading.SmartLoadingLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DatingInviteActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView titleTextView;
    @BindView(R.id.rv_invite_record)
    RecyclerView mRecyclerView;
    @BindView(R.id.root_layout)
    LinearLayout rootLayout;
    @BindView(R.id.empty)
    EmptyView mEmptyView;

    private DefaultLoadingLayout mDefaultLoadingLayout;

    /**
     * Passed to the adapter in initView and filled in place by the request callback; it is only
     * appended to and never replaced.
     */
    private List<BattleInviteInfo> inviteInfos = new ArrayList<>();
    private DatingInviteAdapter mDatingInviteAdapter;


    @Override
    protected int getLayout() {
        return R.layout.activity_dating_invite;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleTextView.setText("新的邀请");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        mDatingInviteAdapter = new DatingInviteAdapter(this, inviteInfos);
        mRecyclerView.setAdapter(mDatingInviteAdapter);

        // Created here so the request callbacks in initData can call onDone or onError on it.
        mDefaultLoadingLayout = SmartLoadingLayout.createDefaultLayout(this, rootLayout);
        mDefaultLoadingLayout.setErrorButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });
    }

    @Override
    protected void initData() {
        new HttpRequest<BattleInviteListEntity>() {
            @Override
            public String createJson() {
                // The invite list request sends no parameters, so its body is an empty JSON
                // object.
                Map<String, String> data = new HashMap<>();
                return JSON.toJSONString(data);
            }

            @Override
            protected void onSuccess(BattleInviteListEntity serverData) {
                mDefaultLoadingLayout.onDone();
                // An empty list shows the empty view and leaves the adapter untouched. A non-empty
                // list is appended to inviteInfos and the adapter is refreshed.
                if (serverData.getData().isEmpty()) {
                    mEmptyView.setVisibility(View.VISIBLE);
                    return;
                }
                inviteInfos.addAll(serverData.getData());
                mDatingInviteAdapter.notifyDataSetChanged();
            }

            @Override
            protected void onFail(int code, String message, BaseEntity entity) {
                mDefaultLoadingLayout.onError();
            }
        }.start(DatingService.class, "battleInviteList");
    }

    /**
     * Plain launch with no extras, because the screen needs nothing from the caller.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, DatingInviteActivity.class);
        context.startActivity(intent);
    }

    @OnClick(R.id.rl_back)
    public void back() {
        finish();
    }
}
