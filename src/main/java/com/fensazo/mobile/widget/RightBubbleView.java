/*
 * Shows a tip bubble by inflating a bubble layout into this LinearLayout. setTips stores the text
 * and shows it in the content TextView, which is only found after inflation.
 */
package com.fensazo.mobile.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fensazo.mobile.R;

public class RightBubbleView extends LinearLayout {
    private TextView tv_content;
    private ImageView iv_arrow;

    private String tips;

    public RightBubbleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        // The view lookups below only work after this inflation into the view itself.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_bubble_view, this);

        tv_content = findViewById(R.id.tv_content);

        iv_arrow = findViewById(R.id.iv_arrow);
    }

    /**
     * Keeps the text in a field and shows it right away.
     */
    public void setTips(String tips) {
        this.tips = tips;

        tv_content.setText(tips);
    }
}
