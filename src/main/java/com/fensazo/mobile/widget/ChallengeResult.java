/*
 * Builds a centred vertical result block in code: a 56dp avatar, the user name, a large bold
 * result line and a grey tips line, each separated by a top margin in dp. The setters then fill in
 * the avatar, name, tips and outcome, in any order.
 */
package com.fensazo.mobile.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fensazo.mobile.common.utils.ImageLoader;
import com.fensazo.mobile.common.utils.ScreenUtils;

/**
 * 挑战结果：头像、昵称、“挑战成功/挑战失败”和挑战目标。
 */
public class ChallengeResult extends LinearLayout {

    private ImageView iv_user_icon;
    private TextView tv_user_name;
    private TextView tv_result;
    private TextView tv_tips;

    public ChallengeResult(Context context) {
        this(context, null);
    }

    public ChallengeResult(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        int padding = ScreenUtils.dpToPxInt(15);
        setPadding(padding, padding, padding, padding);

        iv_user_icon = new ImageView(getContext());
        int iconSize = ScreenUtils.dpToPxInt(56);
        addView(iv_user_icon, new LayoutParams(iconSize, iconSize));

        tv_user_name = new TextView(getContext());
        tv_user_name.setTextSize(14);
        tv_user_name.setTextColor(0xFF333333);
        addView(tv_user_name, wrapWithTopMargin(6));

        tv_result = new TextView(getContext());
        tv_result.setTextSize(22);
        tv_result.setTypeface(Typeface.DEFAULT_BOLD);
        addView(tv_result, wrapWithTopMargin(10));

        tv_tips = new TextView(getContext());
        tv_tips.setTextSize(13);
        tv_tips.setTextColor(0xFF999999);
        addView(tv_tips, wrapWithTopMargin(6));

        // Without this call the result line would stay empty until a caller sets the outcome, so a
        // new card reads as failed.
        setIsSuccess(false);
    }

    /**
     * Every item below the avatar wraps its content and differs only in the gap above it; for
     * example, the result line gets 10dp.
     */
    private LayoutParams wrapWithTopMargin(int topDp) {
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.topMargin = ScreenUtils.dpToPxInt(topDp);
        return params;
    }

    /**
     * The text and the colour are switched together, so the success text never shows in the
     * failure colour.
     */
    public void setIsSuccess(boolean isSuccess) {
        tv_result.setText(isSuccess ? "挑战成功" : "挑战失败");
        tv_result.setTextColor(isSuccess ? 0xFFFF4242 : 0xFF999999);
    }

    public void setTips(String tips) {
        tv_tips.setText(tips);
    }

    public void setUserIcon(String url) {
        ImageLoader.getInstance().displayCricleImage(getContext(), url, iv_user_icon);
    }

    public void setUserName(String userName) {
        tv_user_name.setText(userName);
    }
}
