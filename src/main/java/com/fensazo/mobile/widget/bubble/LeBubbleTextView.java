/*
 * Text view that paints a white speech bubble behind its own text: a rounded rectangle shifted
 * right by the arrow width, plus a small triangle in that left strip. The constructor sets the
 * padding so the text stays inside the bubble. onDraw rebuilds the path at the current size before
 * letting the text view draw the text over it.
 */
package com.fensazo.mobile.widget.bubble;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.fensazo.mobile.common.utils.ScreenUtils;

/**
 * 左侧气泡文字：白色圆角气泡，左上方一个指向发送者头像的小尖角，文字在气泡里。
 */
public class LeBubbleTextView extends AppCompatTextView {

    private final Paint bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path bubblePath = new Path();
    private final RectF bubbleRect = new RectF();
    private final int arrowWidth = ScreenUtils.dpToPxInt(6);
    private final int arrowHeight = ScreenUtils.dpToPxInt(10);
    private final int arrowTop = ScreenUtils.dpToPxInt(12);
    private final float radius = ScreenUtils.dpToPx(6);

    public LeBubbleTextView(Context context) {
        this(context, null);
    }

    public LeBubbleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bubblePaint.setColor(0xFFFFFFFF);
        int padding = ScreenUtils.dpToPxInt(10);
        // The text keeps clear of the arrow on the left.
        setPadding(arrowWidth + padding, padding, padding, padding);
        setTextSize(15);
        setTextColor(0xFF333333);
    }

    public void setContent(String content) {
        setText(content);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        bubblePath.reset();
        // The rectangle starts at arrowWidth, leaving a 6dp strip on the left for the arrow.
        bubbleRect.set(arrowWidth, 0, getWidth(), getHeight());
        bubblePath.addRoundRect(bubbleRect, radius, radius, Path.Direction.CW);
        // Triangle with its base on the bubble's left edge from 12dp to 22dp down and its tip at x
        // 0, halfway down at 17dp.
        bubblePath.moveTo(arrowWidth, arrowTop);
        bubblePath.lineTo(0, arrowTop + arrowHeight / 2f);
        bubblePath.lineTo(arrowWidth, arrowTop + arrowHeight);
        bubblePath.close();
        canvas.drawPath(bubblePath, bubblePaint);
        // Called after the bubble is drawn, so the text lands on top of it.
        super.onDraw(canvas);
    }
}
