/*
 * Shows the header for a dating challenge that has not started. It inflates its layout, sets a
 * history icon, hides the status tips, and routes taps on three views through a single onClick
 * switch keyed on view id. Those taps open target selection, open the challenge history, or finish
 * the hosting Activity. setHasNewInvite passes the unread-invite flag on to the DatingStatus
 * widget.
 */
package com.fensazo.mobile.view.event.dating.header;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.fensazo.mobile.R;
import com.fensazo.mobile.view.event.dating.activity.DatingHistoryActivity;
import com.fensazo.mobile.view.event.dating.activity.DatingTargetActivity;
import com.fensazo.mobile.widget.DatingStatus;

/**
 * @Description: 挑战未开始的HeaderView
 */
public class NotStartHeader extends LinearLayout implements View.OnClickListener {

    private Button mButton;

    private ImageView mImageView;

    private RelativeLayout mRelativeLayout;

    private RelativeLayout backRelativeLayout;

    private DatingStatus mDatingStatus;

    public NotStartHeader(Context context) {
        super(context);
        initViews();
    }

    /**
     * Runs from the constructor; calling it again inflates a second copy of the layout into this
     * view.
     */
    public void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.header_dating_not_start, this);
        mButton = (Button) findViewById(R.id.start_dating);
        mImageView = (ImageView) findViewById(R.id.iv_complete);
        mRelativeLayout = (RelativeLayout) findViewById(R.id.rl_complete);
        backRelativeLayout = (RelativeLayout) findViewById(R.id.rl_back);
        mDatingStatus = (DatingStatus) findViewById(R.id.status);

        mImageView.setImageResource(R.mipmap.ic_dating_history);
        // The status widget is used here only for its message badge, so its tips stay hidden.
        mDatingStatus.setTipsShow(false);

        mButton.setOnClickListener(this);
        mRelativeLayout.setOnClickListener(this);
        backRelativeLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Ids not listed fall through and do nothing; the back case casts the Context to Activity,
        // so the header must live in an Activity.
        switch (view.getId()) {
            //开始挑战
            case R.id.start_dating:
                DatingTargetActivity.start(getContext());
                break;
            //历史挑战
            case R.id.rl_complete:
                DatingHistoryActivity.start(getContext());
                break;
            //返回
            case R.id.rl_back:
                ((Activity) getContext()).finish();
                break;
        }
    }


    /**
     * 设置有未读邀请信息
     *
     * @param isHasNewInvited
     */
    public void setHasNewInvite(boolean isHasNewInvited) {
        mDatingStatus.showMsgNum(isHasNewInvited);
    }
}
