/*
 * Stand-in for MProgressBar's com.monke.mprogressbar.MHorProgressBar: a thin horizontal bar whose
 * filled part shows the current progress against the maximum. The maximum comes from the layout's
 * android:max (100 when absent).
 */
package com.monke.mprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class MHorProgressBar extends View {

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int maxProgress;
    private int durProgress;

    public MHorProgressBar(Context context) {
        this(context, null);
    }

    public MHorProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        maxProgress = attrs == null ? 100 : attrs.getAttributeIntValue(ANDROID_NS, "max", 100);
        bgPaint.setColor(Color.parseColor("#1F000000"));
        progressPaint.setColor(Color.parseColor("#FF9800"));
    }

    /**
     * Values outside 0..max are drawn as empty or full.
     */
    public void setDurProgress(int durProgress) {
        this.durProgress = Math.max(0, Math.min(maxProgress, durProgress));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int defaultHeight = (int) (3 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(defaultHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        canvas.drawRect(0, 0, width, height, bgPaint);
        if (maxProgress > 0) {
            canvas.drawRect(0, 0, width * (float) durProgress / maxProgress, height, progressPaint);
        }
    }
}
