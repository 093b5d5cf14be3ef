package com.fensazo.mobile.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Gallery pager: the page in the middle is full size and its neighbours are shrunk, growing as
 * they slide into the middle. Horizontal padding in the layout lets the neighbours show at the
 * sides.
 */
public class ScaleViewPager extends ViewPager {

    private static final float MIN_SCALE = 0.85f;

    public ScaleViewPager(Context context) {
        this(context, null);
    }

    public ScaleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClipToPadding(false);
        setPageTransformer(false, new PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // ViewPager measures the position from the left edge, padding included; shift it
                // so the centred page is at 0.
                int clientWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
                if (clientWidth > 0) {
                    position -= (float) getPaddingLeft() / clientWidth;
                }
                float scale = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.min(1f, Math.abs(position)));
                page.setScaleX(scale);
                page.setScaleY(scale);
            }
        });
    }
}
