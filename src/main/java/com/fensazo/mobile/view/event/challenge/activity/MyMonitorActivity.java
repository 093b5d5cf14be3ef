/*
 * Shows a challenge's monitors as passed in by the caller, with a red dot when there are new
 * monitors, and links to inviting a monitor and to the list of new monitor requests. Callers open
 * it through startForResult, which packs the challenge, the monitor list, the invite list and the
 * flag into the intent. initData reads them back under the same keys. When the new-monitors screen
 * reports back, the result is passed on to this screen's caller as REQ_MY_MONITOR.
 */
package com.fensazo.mobile.view.event.challenge.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.BaseActivity;
import com.fensazo.mobile.common.utils.ToastUtils;
import com.fensazo.mobile.http.entity.challenge.ChallengeInfo;
import com.fensazo.mobile.http.entity.challenge.InviteUser;
import com.fensazo.mobile.http.entity.challenge.Supervise;
import com.fensazo.mobile.view.event.challenge.adapter.MonitorsAdapter;
import com.fensazo.mobile.widget.EmptyView;

import java.io.Serializable;
import java.util.List;

/**
 * 我的监督员列表页
 */
public class MyMonitorActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView titleTextView;
    @BindView(R.id.empty)
    EmptyView emptyTextView;
    @BindView(R.id.monitor_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_complete)
    ImageView iv_complete;
    /**
     * Read from the intent in initData; it only decides whether the red point is shown.
     */
    private boolean hasNewMonitor;

    private static final String EXTRA_CHALLENGE_INFO = "challengeInfo";
    private static final String EXTRA_INVITE_LIST = "inviteList";
    private static final String EXTRA_HAS_NEW = "hasNewMonitor";
    private static final String EXTRA_MONITOR_LIST = "monitorList";
    /**
     * Serves as the request code in startForResult and also as the result code this screen sets
     * for its caller.
     */
    public static final int REQ_MY_MONITOR = 0x011;

    private ChallengeInfo challengeInfo;

    private MonitorsAdapter mMonitorsAdapter;

    @BindView(R.id.red_point)
    View redPointView;

    /**
     * The list the adapter is built from, taken as it was deserialized from the intent.
     */
    private List<Supervise> supervises;

    @Override
    protected int getLayout() {
        return R.layout.activity_monitor_self;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleTextView.setText("监督员");
        iv_complete.setImageResource(R.mipmap.icon_add);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }


    @Override
    protected void initData() {
        // 是否有新消息
        hasNewMonitor = getIntent().getBooleanExtra(EXTRA_HAS_NEW, false);
        //监督员列表
        supervises = (List<Supervise>) getIntent().getSerializableExtra(EXTRA_MONITOR_LIST);
        challengeInfo = (ChallengeInfo) getIntent().getSerializableExtra(EXTRA_CHALLENGE_INFO);
        // Without a challenge there is nothing to show or to invite monitors to, so the screen
        // shows the error, closes and returns before any view state is set.
        if (challengeInfo == null) {
            ToastUtils.showSingleToast("Error: challengeInfo id can not be null!!!");
            back();
            return;
        }

        redPointView.setVisibility(hasNewMonitor ? View.VISIBLE : View.GONE);

        // An empty list leaves the recycler without an adapter and shows the empty view in its
        // place.
        if (supervises.isEmpty()) {
            mRecyclerView.setVisibility(View.GONE);
            emptyTextView.setVisibility(View.VISIBLE);
        } else {
            mMonitorsAdapter = new MonitorsAdapter(supervises);
            mRecyclerView.setAdapter(mMonitorsAdapter);
            mRecyclerView.setVisibility(View.VISIBLE);
            emptyTextView.setVisibility(View.GONE);
        }
    }

    /**
     * The lists are cast to Serializable for putExtra, so the list objects passed in must really
     * be serializable, for example an ArrayList.
     */
    public static void startForResult(Activity context, ChallengeInfo challengeInfo,List<Supervise>supervises,List<InviteUser>inviteUsers, boolean hasNewMonitor) {
        Intent intent = new Intent(context, MyMonitorActivity.class);
        intent.putExtra(EXTRA_CHALLENGE_INFO, challengeInfo);
        intent.putExtra(EXTRA_HAS_NEW, hasNewMonitor);
        intent.putExtra(EXTRA_MONITOR_LIST,(Serializable)supervises);
        intent.putExtra(EXTRA_INVITE_LIST,(Serializable) inviteUsers);
        // Because it is started for a result under REQ_MY_MONITOR, the caller's onActivityResult
        // receives that request code when this screen closes.
        context.startActivityForResult(intent, REQ_MY_MONITOR);
    }

    @OnClick(R.id.rl_back)
    public void back() {
        finish();
    }

    @OnClick(R.id.rl_complete)//添加
    protected void add() {
        // Opens the invite screen for the current challenge, which initData has already checked to
        // be non-null.
        InviteMonitorActivity.start(this, 0, challengeInfo, null);
    }

    @OnClick(R.id.layout_my_invite)
    public void newMonitors() {
        MyNewMonitorsActivity.startForResult(this);
    }

    //当MyNewMonitorsActivity有查看邀请列表操作时，将结果回传给调用方
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == MyNewMonitorsActivity.REQ_NEW_MONITOR
                && resultCode == MyNewMonitorsActivity.REQ_NEW_MONITOR) {
            // setResult only records the code; the caller receives it once this screen finishes,
            // for example through back().
            setResult(REQ_MY_MONITOR);
        }
    }
}
