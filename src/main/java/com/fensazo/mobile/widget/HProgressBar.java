/*
 * Horizontal bar drawn in onDraw: a rounded track across the padded area, then a filled rounded
 * bar whose width is progress divided by max of that area. setMax and setProgress only store a
 * value and invalidate, so they can be called in any order; out-of-range values are handled only
 * at draw time.
 */
package com.fensazo.mobile.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.fensazo.mobile.common.utils.ScreenUtils;

/**
 * 水平进度条：圆角灰色底条上画出 progress / max 的主题色部分。max 默认 100。
 */
public class HProgressBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    private int max = 100;
    private int progress;

    public HProgressBar(Context context) {
        this(context, null);
    }

    public HProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without a fixed height in the layout the bar is 6dp high.
        int height = getPaddingTop() + getPaddingBottom() + ScreenUtils.dpToPxInt(6);
        // resolveSize keeps the 6dp default under wrap_content, uses an exact parent size as
        // given, and caps the height at an AT_MOST limit.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // A radius of half the height gives fully round ends.
        float radius = height / 2;

        rect.set(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + width, getPaddingTop() + height);
        paint.setColor(0xFFEEEEEE);
        canvas.drawRoundRect(rect, radius, radius, paint);

        // The share is kept between 0 and 1, so 150 of 100 draws a full bar.
        float percent = max > 0 ? Math.max(0f, Math.min(1f, (float) progress / max)) : 0f;
        // A max of zero or less yields 0 without dividing, so only the track is drawn.
        if (percent > 0) {
            // The fill reuses rect and moves only its right edge: 30 of 100 on a 200px track ends
            // 60px past the left padding.
            rect.right = getPaddingLeft() + width * percent;
            paint.setColor(0xFF16AEC2);
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
    }
}
