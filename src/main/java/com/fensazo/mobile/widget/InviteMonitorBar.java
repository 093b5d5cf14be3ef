/*
 * Bar for inviting supervisors to a challenge that shows up to four supervisor avatars in a
 * horizontal list, a dot view flagging new ones, and a tips line. The avatar list shares one List
 * instance with AvatarListAdapter, so setMonitorList edits it in place and then notifies the
 * adapter. Taps open either the supervisor screen or the invite screen, both fed from the
 * ChallengeInfo set through setChallengeInfo, which must run before the user can tap.
 */
package com.fensazo.mobile.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fensazo.mobile.R;
import com.fensazo.mobile.common.utils.ScreenUtils;
import com.fensazo.mobile.http.entity.challenge.ChallengeInfo;
import com.fensazo.mobile.http.entity.challenge.Supervise;
import com.fensazo.mobile.view.event.challenge.activity.InviteMonitorActivity;
import com.fensazo.mobile.view.event.challenge.activity.MyMonitorActivity;
import com.fensazo.mobile.view.event.challenge.adapter.AvatarListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 邀请监督人bar
 */

public class InviteMonitorBar extends LinearLayout{

    private RecyclerView mRecyclerView;
    private ImageView mImageView;
    private ChallengeInfo challengeInfo;
    /**
     * This list is handed to the adapter in initViews; replacing the reference instead of mutating
     * the list would leave the adapter showing the old list.
     */
    private List<Supervise> supervises = new ArrayList<>();
    private View v_point;
    private LinearLayout inviteBarLayout;
    private TextView textView;
    private AvatarListAdapter mAvatarListAdapter;
    // 标记是否有新的邀请监督人
    private boolean hasNewMonitors = false;

    public InviteMonitorBar(Context context) {
        super(context);
        initViews();
    }

    public InviteMonitorBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_invite_monitor_bar, this);
        mRecyclerView = (RecyclerView) findViewById(R.id.rv_monitors);
        mImageView = (ImageView) findViewById(R.id.iv_add_monitor);
        v_point = (View) findViewById(R.id.v_point);
        textView = (TextView) findViewById(R.id.tv_tips);
        inviteBarLayout = findViewById(R.id.invite_bar_layout);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.HORIZONTAL, false));

        mAvatarListAdapter = new AvatarListAdapter(supervises);
        mRecyclerView.setAdapter(mAvatarListAdapter);
        // A negative left offset pulls every avatar after the first 8dp over its neighbour so they
        // overlap; position 0 keeps its normal start.
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                if (parent.getChildAdapterPosition(view)!=0){
                    outRect.left = -ScreenUtils.dpToPxInt(8);
                }
            }
        });
        inviteBarLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Casts the context to Activity for a start that returns a result, so the bar must
                // live in an Activity; it passes the current hasNewMonitors flag along with both
                // lists from challengeInfo.
                MyMonitorActivity.startForResult((Activity) getContext(), challengeInfo, challengeInfo.getChallengeSuperviseList(),challengeInfo.getChallengeInviteUserList() , hasNewMonitors);
            }
        });
        mImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The 0 and null arguments are forwarded unchanged to InviteMonitorActivity.start.
                InviteMonitorActivity.start(getContext(), 0, challengeInfo, null);
            }
        });


    }

    public void setChallengeInfo(ChallengeInfo challengeInfo) {
        this.challengeInfo = challengeInfo;
    }

    public void setHasNewMonitors(boolean hasNewMonitors){
        this.hasNewMonitors = hasNewMonitors;
        if (this.hasNewMonitors){
            v_point.setVisibility(VISIBLE);
        }else {
            // INVISIBLE rather than GONE keeps the dot's space, so the layout does not shift when
            // the flag changes.
            v_point.setVisibility(INVISIBLE);
        }
    }

    public void setMonitorList(List<Supervise> list) {
        supervises.clear();
        // Only the first four entries are kept, so six supervisors show entries 0 to 3; list must
        // be non-null.
        if (list.size() > 4) {
            for (int i = 0; i < 4; i++) {
                supervises.add(list.get(i));
            }
        } else {
            supervises.addAll(list);
        }
        mAvatarListAdapter.notifyDataSetChanged();
    }

    public void setTips(String tips) {
        textView.setText(tips);

    }
}
