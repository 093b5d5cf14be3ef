/*
 * Header shown before a challenge starts. It inflates a challenge card and an invite/monitor bar,
 * and forwards monitor updates straight to that bar. Callers that need more control over the bar
 * get it through getInviteMonitorBar.
 */
package com.fensazo.mobile.view.event.challenge.header;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.fensazo.mobile.R;
import com.fensazo.mobile.http.entity.challenge.Supervise;
import com.fensazo.mobile.widget.ChallengeInfoCard;
import com.fensazo.mobile.widget.InviteMonitorBar;

import java.util.List;

/**
 * 功能描述：自我挑战 我的挑战未开始
 */

public class MyChallengeNotStart extends LinearLayout {

    public static final int TYPE_MY_CHALLENGE = 0;//自我挑战 我的挑战未开始
    public static final int TYPE_CHALLENGE_DETAIL = 1;//自我挑战 挑战详情未开始


    private ChallengeInfoCard mChallengeInfoCard;
    private InviteMonitorBar mInviteMonitorBar;

    public MyChallengeNotStart(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.header_challenge_self_not_start, this);

        mChallengeInfoCard = findViewById(R.id.challenge_info);
        mInviteMonitorBar = findViewById(R.id.invite_bar);
    }

    public InviteMonitorBar getInviteMonitorBar() {
        return mInviteMonitorBar;
    }

    public void setHasNewMonitors(boolean hasNewMonitor) {
        mInviteMonitorBar.setHasNewMonitors(hasNewMonitor);
    }

    /**
     * The list goes to the bar as given, with no copying or filtering in this class.
     */
    public void setMonitorList(List<Supervise> list) {
        mInviteMonitorBar.setMonitorList(list);
    }

}
