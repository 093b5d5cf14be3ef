/*
 * Stand-in for IndicatorSeekBar's com.warkiz.widget.IndicatorSeekBar (the older API with
 * OnSeekBarChangeListener): a seek bar over the whole numbers min..max, taken from the layout's
 * android:min and android:max (0 and 100 when absent). While the thumb is dragged an indicator
 * above it shows the value. Every value is a tick, so a change of value is also a change of section.
 */
package com.warkiz.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

public class IndicatorSeekBar extends View {

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    private final int min;
    private final int max;
    private int progress;
    private boolean dragging;
    private OnSeekBarChangeListener listener;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint indicatorTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;
    private final float indicatorHeight;
    private final RectF indicatorRect = new RectF();

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // In this stub the range comes from the platform android:min and android:max attributes,
        // unlike the IndicatorSeekBar library, which reads its own isb_min and isb_max attributes,
        // so isb_ values set in a layout are ignored here.
        min = attrs == null ? 0 : attrs.getAttributeIntValue(ANDROID_NS, "min", 0);
        max = attrs == null ? 100 : attrs.getAttributeIntValue(ANDROID_NS, "max", 100);
        progress = min;
        thumbRadius = dp(8);
        indicatorHeight = dp(24);
        trackPaint.setColor(Color.parseColor("#D7D7D7"));
        trackPaint.setStrokeWidth(dp(2));
        progressPaint.setColor(Color.parseColor("#FF9800"));
        progressPaint.setStrokeWidth(dp(2));
        indicatorTextPaint.setColor(Color.WHITE);
        indicatorTextPaint.setTextAlign(Paint.Align.CENTER);
        indicatorTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
    }

    public void setOnSeekChangeListener(OnSeekBarChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Moves the thumb to the value (kept within min..max) and reports it as not from the user.
     */
    public void setProgress(int progress) {
        changeProgress(Math.max(min, Math.min(max, progress)), progress, false);
    }

    private void changeProgress(int newProgress, float exact, boolean fromUser) {
        if (newProgress == progress) {
            return;
        }
        progress = newProgress;
        invalidate();
        if (listener != null) {
            listener.onProgressChanged(this, progress, exact, fromUser);
            listener.onSectionChanged(this, progress - min, String.valueOf(progress), fromUser);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                dragging = true;
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) {
                    listener.onStartTrackingTouch(this, progress - min);
                }
                seekTo(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                seekTo(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                seekTo(event.getX());
                dragging = false;
                invalidate();
                if (listener != null) {
                    listener.onStopTrackingTouch(this);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void seekTo(float x) {
        float fraction = (x - trackStart()) / (trackEnd() - trackStart());
        fraction = Math.max(0f, Math.min(1f, fraction));
        float exact = min + fraction * (max - min);
        changeProgress(Math.round(exact), exact, true);
    }

    private float trackStart() {
        return getPaddingLeft() + thumbRadius;
    }

    private float trackEnd() {
        return getWidth() - getPaddingRight() - thumbRadius;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (getPaddingTop() + indicatorHeight + dp(4) + thumbRadius * 2 + getPaddingBottom());
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() - getPaddingBottom() - thumbRadius;
        float start = trackStart();
        float end = trackEnd();
        float thumbX = max > min ? start + (end - start) * (progress - min) / (max - min) : start;
        canvas.drawLine(start, cy, end, cy, trackPaint);
        canvas.drawLine(start, cy, thumbX, cy, progressPaint);
        canvas.drawCircle(thumbX, cy, thumbRadius, progressPaint);
        if (dragging) {
            float halfWidth = Math.max(indicatorHeight, indicatorTextPaint.measureText(String.valueOf(progress)) + dp(12)) / 2;
            float bottom = cy - thumbRadius - dp(4);
            indicatorRect.set(thumbX - halfWidth, bottom - indicatorHeight, thumbX + halfWidth, bottom);
            canvas.drawRoundRect(indicatorRect, dp(4), dp(4), progressPaint);
            Paint.FontMetrics fm = indicatorTextPaint.getFontMetrics();
            canvas.drawText(String.valueOf(progress), thumbX,
                    indicatorRect.centerY() - (fm.ascent + fm.descent) / 2, indicatorTextPaint);
        }
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    public interface OnSeekBarChangeListener {

        void onProgressChanged(IndicatorSeekBar seekBar, int progress, float progressFloat, boolean fromUserTouch);

        void onSectionChanged(IndicatorSeekBar seekBar, int thumbPosition, String textBelowTick, boolean fromTouch);

        void onStartTrackingTouch(IndicatorSeekBar seekBar, int thumbPosition);

        void onStopTrackingTouch(IndicatorSeekBar seekBar);
    }
}
