package com.fensazo.mobile.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.fensazo.mobile.common.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：一列文字上下拖动，停下后对准中间一行，中间行字最大最深，越往外越小越淡。
 * When a drag ends on another row the listener gets that row's text and index. With isLoop the
 * list wraps around (on by default); setCanScroll(false) ignores drags.
 */
public class RegionPickerView extends View {

    private static final int VISIBLE_ROWS = 5;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int rowHeight = ScreenUtils.dpToPxInt(40);
    private final float maxTextSize = ScreenUtils.spToPx(18);
    private final float minTextSize = ScreenUtils.spToPx(13);

    private List<String> data = new ArrayList<>();
    private int selected;
    // The index the listener last heard of, or that was set from outside.
    private int reportedSelected;
    // How far the rows are dragged down from their resting place, in px.
    private float moveOffset;
    private float lastY;
    private boolean isLoop = true;
    private boolean canScroll = true;
    private ValueAnimator snapAnimator;
    private onSelectListener mSelectListener;

    public RegionPickerView(Context context) {
        this(context, null);
    }

    public RegionPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(0xFFE5E5E5);
        linePaint.setStrokeWidth(ScreenUtils.dpToPx(1));
    }

    /**
     * Copies the list, so the caller may reuse its own. A selection past the new end moves to the
     * last row.
     */
    public void setData(List<String> list) {
        data = new ArrayList<>(list);
        if (selected >= data.size()) {
            selected = Math.max(0, data.size() - 1);
        }
        reportedSelected = selected;
        moveOffset = 0;
        invalidate();
    }

    public void setSelected(int index) {
        selected = index;
        reportedSelected = index;
        moveOffset = 0;
        invalidate();
    }

    public void setIsLoop(boolean isLoop) {
        this.isLoop = isLoop;
        invalidate();
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    public void setOnSelectListener(onSelectListener listener) {
        this.mSelectListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getPaddingLeft() + getPaddingRight() + ScreenUtils.dpToPxInt(80);
        int height = getPaddingTop() + getPaddingBottom() + rowHeight * VISIBLE_ROWS;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;

        canvas.drawLine(0, centerY - rowHeight / 2f, getWidth(), centerY - rowHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + rowHeight / 2f, getWidth(), centerY + rowHeight / 2f, linePaint);

        int size = data.size();
        if (size == 0) {
            return;
        }
        int reach = VISIBLE_ROWS / 2 + 1;
        float fadeDistance = rowHeight * (VISIBLE_ROWS / 2f + 0.5f);
        for (int k = -reach; k <= reach; k++) {
            int index = selected + k;
            if (isLoop) {
                index = ((index % size) + size) % size;
            } else if (index < 0 || index >= size) {
                continue;
            }
            float y = centerY + k * rowHeight + moveOffset;
            // 1 on the middle row, falling to 0 at the top and bottom edges.
            float fraction = Math.max(0f, 1f - Math.abs(y - centerY) / fadeDistance);
            textPaint.setTextSize(minTextSize + (maxTextSize - minTextSize) * fraction);
            textPaint.setColor(0x333333 | ((int) (60 + 195 * fraction) << 24));
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            canvas.drawText(data.get(index), centerX, y - (fm.ascent + fm.descent) / 2, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!canScroll || data.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (snapAnimator != null) {
                    // A new drag takes over from the snap; its own end reports the row.
                    snapAnimator.removeAllListeners();
                    snapAnimator.cancel();
                }
                getParent().requestDisallowInterceptTouchEvent(true);
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                moveBy(event.getY() - lastY);
                lastY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                snapToRow();
                break;
        }
        return true;
    }

    /**
     * Moves the rows; each time a neighbour comes nearer the middle than the selected row, it
     * becomes the selected one. Without loop the first and last rows go no further than half a
     * row from the middle.
     */
    private void moveBy(float dy) {
        int size = data.size();
        moveOffset += dy;
        while (moveOffset > rowHeight / 2f) {
            if (!isLoop && selected == 0) {
                moveOffset = rowHeight / 2f;
                break;
            }
            selected = (selected - 1 + size) % size;
            moveOffset -= rowHeight;
        }
        while (moveOffset < -rowHeight / 2f) {
            if (!isLoop && selected == size - 1) {
                moveOffset = -rowHeight / 2f;
                break;
            }
            selected = (selected + 1) % size;
            moveOffset += rowHeight;
        }
    }

    private void snapToRow() {
        snapAnimator = ValueAnimator.ofFloat(moveOffset, 0);
        snapAnimator.setDuration(150);
        snapAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveOffset = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        snapAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                moveOffset = 0;
                invalidate();
                if (selected != reportedSelected) {
                    reportedSelected = selected;
                    if (mSelectListener != null) {
                        mSelectListener.onSelect(data.get(selected), selected);
                    }
                }
            }
        });
        snapAnimator.start();
    }

    public interface onSelectListener {
        void onSelect(String text, int index);
    }
}
