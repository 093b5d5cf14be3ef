/*
 * Image view that keeps a checked flag, draws a 2dp border inside its bounds while checked, and
 * reports state_checked to drawable selectors. setChecked is the only place the flag changes; it
 * refreshes the drawable state and redraws, and toggle goes through it.
 */
package com.fensazo.mobile.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.Checkable;

import androidx.appcompat.widget.AppCompatImageView;

import com.fensazo.mobile.common.utils.ScreenUtils;

/**
 * 可选中的图片：选中时加主题色边框，并带上 state_checked 供 selector 使用。
 */
public class CheckableImageView extends AppCompatImageView implements Checkable {

    private static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean checked;

    public CheckableImageView(Context context) {
        this(context, null);
    }

    public CheckableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(ScreenUtils.dpToPx(2));
        borderPaint.setColor(0xFF16AEC2);
    }

    @Override
    public void setChecked(boolean checked) {
        // An unchanged value returns early, so no drawable refresh or redraw is done.
        if (this.checked != checked) {
            this.checked = checked;
            refreshDrawableState();
            invalidate();
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is reserved so that mergeDrawableStates has room to add state_checked.
        int[] state = super.onCreateDrawableState(extraSpace + 1);
        if (checked) {
            mergeDrawableStates(state, CHECKED_STATE_SET);
        }
        return state;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (checked) {
            // A stroke is centred on its path. Insetting by half the 2dp width keeps the whole
            // border inside the view, so its outer half is not clipped.
            float half = borderPaint.getStrokeWidth() / 2;
            canvas.drawRect(half, half, getWidth() - half, getHeight() - half, borderPaint);
        }
    }
}
