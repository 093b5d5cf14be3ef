package com.fensazo.mobile.widget;

import android.content.Context;
import android.view.View;

import com.fensazo.mobile.common.utils.ScreenUtils;

/**
 * Blank list footer: keeps the last rows of a list clear of a bar that floats over its bottom.
 * The height is given in dp.
 */
public class FooterView extends View {

    private int footHeight;

    public FooterView(Context context) {
        this(context, 50);
    }

    public FooterView(Context context, int footHeight) {
        super(context);
        this.footHeight = footHeight;
    }

    public void setFootHeight(int footHeight) {
        this.footHeight = footHeight;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                ScreenUtils.dpToPxInt(footHeight));
    }
}
