/*
 * A LinearLayout header for a dating detail screen that inflates its layout and offers setters
 * that fill in two participants' avatars, names, gender icons and status texts. All click handling
 * is wired once in initViews. The rules text opens the rules screen, and the back area finishes
 * the hosting Activity. The battle button and both avatars forward to listener fields that the
 * caller registers later through setters, and clicks made before registration are ignored.
 * showOpponentInfo and showStatusLayout switch visibility between alternative groups of views.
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
import android.widget.TextView;

import com.fensazo.mobile.R;
import com.fensazo.mobile.common.utils.ImageLoader;
import com.fensazo.mobile.view.event.dating.activity.DatingRulesActivity;

/**
 * DatingDetailHeader
 * 约会详情头部类
 *
 */
public class DatingDetailHeader extends LinearLayout {

    private RelativeLayout backLayout;
    private ImageView leftAvatar;
    private TextView leftName;
    private ImageView rightAvatar;
    private TextView rightName;
    private LinearLayout datingLinearLayout;
    private LinearLayout noDatingLinearLayout;
    private TextView leftStatus;
    private TextView centerStatus;
    private TextView rightStatus;
    private TextView noDatingStatus;
    private ImageView leftGender;
    private ImageView rightGender;
    /**
     * Stays null until setDatingDetailListener is called; setBattleClickListener checks it, so
     * battle clicks do nothing until it is set.
     */
    private DatingDetailListener datingDetailListener;
    private Button battleButton;
    /**
     * Read on every avatar click rather than captured at wiring time, so it can be replaced at any
     * time or left null to ignore avatar taps.
     */
    private AvatarClick avatarClick;

    /**
     * Accepted values for showStatusLayout; any other int leaves both status layouts as they were.
     */
    public static final int DATING_LAYOUT = 1;
    public static final int NO_DATING_LAYOUT = 2;

    public interface DatingDetailListener {

        void onBattleClick();
    }

    public interface AvatarClick {

        void onLeftClick();

        void onRightClick();
    }

    public DatingDetailHeader(Context context) {
        super(context);
        // Runs inside the constructor, so every view field is assigned before a caller can reach
        // any setter.
        initViews();
    }

    private void initViews() {
        // Passing this as the root attaches the inflated views as children of this header, which
        // is what lets the findViewById calls below find them.
        LayoutInflater.from(getContext()).inflate(R.layout.header_dating_detail, this);
        TextView ruleText = (TextView) findViewById(R.id.dating_rule);
        battleButton = (Button) findViewById(R.id.answer_battle);
        leftAvatar = (ImageView) findViewById(R.id.ic_left_avatar);
        leftName = (TextView) findViewById(R.id.tv_left_name);
        rightAvatar = (ImageView) findViewById(R.id.ic_right_avatar);
        rightName = (TextView) findViewById(R.id.tv_right_name);
        datingLinearLayout = (LinearLayout) findViewById(R.id.layout_status_dating);
        noDatingLinearLayout = (LinearLayout) findViewById(R.id.layout_status_no_dating);
        leftStatus = (TextView) findViewById(R.id.status_left);
        centerStatus = (TextView) findViewById(R.id.status_center);
        rightStatus = (TextView) findViewById(R.id.status_right);
        noDatingStatus = (TextView) findViewById(R.id.status_no_dating);
        leftGender = (ImageView) findViewById(R.id.ic_left_gender);
        rightGender = (ImageView) findViewById(R.id.ic_right_gender);

        backLayout = (RelativeLayout) findViewById(R.id.rl_back);

        ruleText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                DatingRulesActivity.start(getContext());
            }
        });

        battleButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setBattleClickListener();
            }
        });

        // The handler casts the Context to Activity, so this header must be created with an
        // Activity context or a back tap throws ClassCastException.
        backLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) getContext()).finish();
            }
        });
        leftAvatar.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (avatarClick != null) {
                    avatarClick.onLeftClick();
                }
            }
        });
        rightAvatar.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (avatarClick != null) {
                    avatarClick.onRightClick();
                }
            }
        });
    }

    /**
     * A true flag shows the opponent's name, avatar and gender and hides the battle button, while
     * false does the reverse; the two sides are never visible together.
     */
    public void showOpponentInfo(boolean flag) {
        if (flag) {
            battleButton.setVisibility(GONE);
            rightName.setVisibility(VISIBLE);
            rightAvatar.setVisibility(VISIBLE);
            rightGender.setVisibility(VISIBLE);
        } else {
            battleButton.setVisibility(VISIBLE);
            rightName.setVisibility(GONE);
            rightAvatar.setVisibility(GONE);
            rightGender.setVisibility(GONE);
        }
    }
    public void setDatingDetailListener(DatingDetailListener datingDetailListener) {
        this.datingDetailListener = datingDetailListener;
    }

    /**
     * The string goes straight to ImageLoader's displayCricleImage with leftAvatar as the target,
     * so loading and rendering are handled there.
     */
    public void setLeftAvatar(String resId) {
        ImageLoader.getInstance().displayCricleImage(getContext(), resId, leftAvatar);
    }

    public void setLeftName(String name) {
        leftName.setText(name);
    }

    /**
     * A value of 2 selects the female icon and 1 the male icon. Any other value, such as 0, sets
     * nothing, so the icon already shown stays in place.
     */
    public void setLeftGender(int gender) {
        if (gender == 2) {  // 女性
            leftGender.setImageResource(R.mipmap.ic_female);
        } else if (gender == 1) {   // 男性
            leftGender.setImageResource(R.mipmap.ic_male);
        }
    }

    public void setRightAvatar(String resId) {
        ImageLoader.getInstance().displayCricleImage(getContext(), resId, rightAvatar);
    }

    public void setRightName(String name) {
        rightName.setText(name);
    }

    /**
     * Same mapping as setLeftGender, applied to the opponent's icon.
     */
    public void setRightGender(int gender) {
        if (gender == 2) {  // 女性
            rightGender.setImageResource(R.mipmap.ic_female);
        } else if (gender == 1) {   // 男性
            rightGender.setImageResource(R.mipmap.ic_male);
        }
    }

    /**
     * 显示状态布局
     */
    public void showStatusLayout(int status) {
        // Each branch sets both layouts so exactly one is visible, for example DATING_LAYOUT shows
        // the left, center and right status row and hides the single no-dating text.
        if (status == DATING_LAYOUT) {
            datingLinearLayout.setVisibility(VISIBLE);
            noDatingLinearLayout.setVisibility(GONE);
        } else if (status == NO_DATING_LAYOUT) {
            datingLinearLayout.setVisibility(GONE);
            noDatingLinearLayout.setVisibility(VISIBLE);
        }
    }

    /**
     * Takes a CharSequence, so styled text can be passed; setCenterStatus accepts only a String.
     */
    public void setLeftStatus(CharSequence leftStatus) {
        this.leftStatus.setText(leftStatus);
    }

    public void setRightStatus(CharSequence rightStatus) {
        this.rightStatus.setText(rightStatus);
    }

    public void setCenterStatus(String center) {
        centerStatus.setText(center);
    }

    public void setNoDatingStatus(CharSequence noDatingStatus) {
        this.noDatingStatus.setText(noDatingStatus);
    }

    /**
     * Called from the battle button's handler; the null check keeps a tap from failing when no
     * listener has been registered.
     */
    private void setBattleClickListener() {
        if (datingDetailListener != null)
            datingDetailListener.onBattleClick();
    }

    public void setAvatarClickListener(AvatarClick avatarClickListener) {
        this.avatarClick = avatarClickListener;
    }
}
