/*
 * Horizontal strip made of a rounded tip bubble and an 8dp round dot after it, both built in
 * initViews and both GONE at first. setTipsMsg only changes the text, while setTipsShow and
 * showMsgNum each toggle one part's visibility independently, so the text can be set before or
 * after showing.
 */
package com.fensazo.mobile.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fensazo.mobile.common.utils.ScreenUtils;

/**
 * 约读状态：一条提示气泡，旁边一个红点表示有新的消息（新的邀请）。
 * Both start hidden.
 */
public class DatingStatus extends LinearLayout {

    private TextView tv_tips;
    private View v_msg_dot;

    public DatingStatus(Context context) {
        this(context, null);
    }

    public DatingStatus(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        GradientDrawable tipsBackground = new GradientDrawable();
        tipsBackground.setColor(0x66000000);
        tipsBackground.setCornerRadius(ScreenUtils.dpToPx(12));

        tv_tips = new TextView(getContext());
        tv_tips.setBackground(tipsBackground);
        tv_tips.setTextSize(12);
        tv_tips.setTextColor(0xFFFFFFFF);
        int padding = ScreenUtils.dpToPxInt(10);
        // Vertical padding is a third of the side padding, by integer division: 30px sides give
        // 10px top and bottom.
        tv_tips.setPadding(padding, padding / 3, padding, padding / 3);
        tv_tips.setVisibility(GONE);
        addView(tv_tips, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(0xFFFF4242);

        v_msg_dot = new View(getContext());
        v_msg_dot.setBackground(dot);
        // GONE rather than INVISIBLE, so a hidden part takes no room and the dot moves to the
        // start when the bubble is hidden.
        v_msg_dot.setVisibility(GONE);
        int dotSize = ScreenUtils.dpToPxInt(8);
        LayoutParams dotParams = new LayoutParams(dotSize, dotSize);
        dotParams.leftMargin = ScreenUtils.dpToPxInt(4);
        addView(v_msg_dot, dotParams);
    }

    public void setTipsMsg(String msg) {
        tv_tips.setText(msg);
    }

    public void setTipsShow(boolean show) {
        tv_tips.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * Toggles only the dot; no number is shown.
     */
    public void showMsgNum(boolean show) {
        v_msg_dot.setVisibility(show ? VISIBLE : GONE);
    }
}
