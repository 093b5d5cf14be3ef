/*
 * Builds the opening screen of the snatch event: it inflates its layout, shows the cached user's
 * name, and sets the header icon once UserLevelInfo returns a level. The host then supplies the
 * check-in button's listener and a list of strings for the text switcher. Those strings are kept
 * so a SwitchTimer can rotate them every 3000 ms. The timer is cancelled and cleared on detach,
 * and rebuilt on re-attach only if strings were supplied earlier.
 */
package com.fensazo.mobile.view.event.snatch.layout;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.fensazo.mobile.R;
import com.fensazo.mobile.cache.AppCache;
import com.fensazo.mobile.view.person.activity.user.UserLevelInfo;
import com.fensazo.mobile.widget.HeaderView;

import java.util.List;
import java.util.Timer;

/**
 * 抢红包首页布局
 *
 */
public class InitSnatchLayout extends LinearLayout{

    private Button mButton;

    private TextSwitcher mTextSwitcher;

    private SwitchTimer mSwitchTimer;

    private Timer mTimer;

    private List<String> mStrings;

    public InitSnatchLayout(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_snatch_init, this);

        HeaderView headerView = findViewById(R.id.snatch_init_header);

        TextView mTextView = findViewById(R.id.snatch_init_username);
        mButton = findViewById(R.id.snatch_init_check_in);
        mTextSwitcher = findViewById(R.id.snatch_init_switcher);

        // Assumes the cached user entity and its data are already present when the layout is
        // constructed.
        mTextView.setText(AppCache.getUserEntity().getData().getName());

        // The level arrives through a callback; a null result leaves the header icon as inflated.
        UserLevelInfo.getInstance().getLevelInfo(levelInfo -> {
            if (null != levelInfo) {
                headerView.setHeaderIcon(levelInfo.getLevel(), AppCache.getUserEntity().getData().getAvatar());
            }
        });
    }

    public void setButtonClickListener(OnClickListener clickListener) {
        mButton.setOnClickListener(clickListener);
    }

    public void setTextSwitcherContent(List<String> strings) {
        mTextSwitcher.setFactory(() -> {
            TextView textView = new TextView(getContext());
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
            layoutParams.gravity = Gravity.CENTER;
            textView.setLayoutParams(layoutParams);
            textView.setTextSize(15);
            return textView;
        });
        mTextSwitcher.setInAnimation(getContext(), R.anim.bottom_enter_anim);
        mStrings = strings;
        // Stops any earlier rotation so repeated calls never leave two timers updating the same
        // switcher.
        if (mTimer != null) {
            mTimer.cancel();
        }
        mSwitchTimer = new SwitchTimer(mTextSwitcher, strings);
        mTimer = new Timer();
        // Zero delay shows the first string at once, then a new one every 3 seconds.
        mTimer.schedule(mSwitchTimer, 0, 3000);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // mTimer is null only before the first start or after a detach; a null mStrings means
        // there is nothing to rotate yet.
        if (mTimer == null && mStrings != null) {
            mSwitchTimer = new SwitchTimer(mTextSwitcher, mStrings);
            mTimer = new Timer();
            mTimer.schedule(mSwitchTimer, 0, 3000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mTimer != null) {
            mTimer.cancel();
            // Clearing the field lets onAttachedToWindow restart rotation, since a cancelled Timer
            // cannot schedule new tasks.
            mTimer = null;
        }
    }
}
