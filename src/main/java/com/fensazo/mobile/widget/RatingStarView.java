/*
 * Draws a row of five stars, each grey underneath with yellow on top clipped to the rating.
 * setRating stores the value and asks for a redraw. onMeasure asks for exactly five stars and four
 * gaps plus padding. onDraw rebuilds the star path and paints each star in its own translated and
 * clipped canvas state.
 */
package com.fensazo.mobile.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.fensazo.mobile.common.utils.ScreenUtils;

/**
 * 评分星级：五颗星，按 rating（0 到 5，可以是小数）从左往右涂黄，3.5 即三颗半。
 */
public class RatingStarView extends View {

    private static final int STAR_COUNT = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();
    private final int starSize = ScreenUtils.dpToPxInt(14);
    private final int starSpace = ScreenUtils.dpToPxInt(3);

    private float rating;

    public RatingStarView(Context context) {
        this(context, null);
    }

    public RatingStarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRating(float rating) {
        this.rating = rating;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // At 14dp stars and 3dp gaps the width is 5*14 + 4*3 = 82dp plus padding; resolveSize lets
        // an exact or smaller parent size win.
        int width = getPaddingLeft() + getPaddingRight() + STAR_COUNT * starSize + (STAR_COUNT - 1) * starSpace;
        int height = getPaddingTop() + getPaddingBottom() + starSize;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        buildStar();
        // Centres the stars vertically when the view is taller than one star.
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - starSize) / 2f;
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * (starSize + starSpace);
            // save and restore undo both the translate and the clip, so the next star starts from
            // an untranslated, unclipped canvas.
            canvas.save();
            canvas.translate(left, top);
            paint.setColor(0xFFE0E0E0);
            canvas.drawPath(starPath, paint);
            // The yellow part of this star: all of it below the rating, a share of it at the
            // rating, none above.
            float fill = Math.max(0f, Math.min(1f, rating - i));
            // Example: rating 3.5 gives fill 1 for stars 0 to 2, 0.5 for star 3 (yellow clipped to
            // its left half) and 0 for star 4. A rating below 0 or above 5 clamps to no stars or
            // all of them.
            if (fill > 0) {
                canvas.clipRect(0, 0, starSize * fill, starSize);
                paint.setColor(0xFFFFC107);
                canvas.drawPath(starPath, paint);
            }
            canvas.restore();
        }
    }

    /**
     * Five-pointed star filling a starSize square, point up.
     */
    private void buildStar() {
        starPath.reset();
        float r = starSize / 2f;
        float inner = r * 0.4f;
        // Ten points alternate between outer radius r and inner radius 0.4r, 36 degrees apart,
        // starting at -90 degrees so the first point is straight up.
        for (int i = 0; i < 10; i++) {
            float radius = i % 2 == 0 ? r : inner;
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float x = (float) (r + radius * Math.cos(angle));
            float y = (float) (r + radius * Math.sin(angle));
            if (i == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }
}
