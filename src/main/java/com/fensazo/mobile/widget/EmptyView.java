/*
 * Centred placeholder built in code: a vertical layout with 30dp padding around one grey tip text,
 * which starts as 暂无数据. Callers change only that text.
 */
package com.fensazo.mobile.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fensazo.mobile.common.utils.ScreenUtils;

/**
 * 空页面：列表没有数据时显示的居中提示文字。
 * Screens show and hide it themselves; setTips replaces the default tip.
 */
public class EmptyView extends LinearLayout {

    private TextView tv_tips;

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        int padding = ScreenUtils.dpToPxInt(30);
        setPadding(padding, padding, padding, padding);

        tv_tips = new TextView(getContext());
        // The text itself is also centred, so a tip that wraps onto several lines stays centred
        // line by line.
        tv_tips.setGravity(Gravity.CENTER);
        tv_tips.setTextSize(14);
        tv_tips.setTextColor(0xFF999999);
        tv_tips.setText("暂无数据");
        addView(tv_tips, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setTips(String tips) {
        tv_tips.setText(tips);
    }
}
