/*
 * Runs the same quadratic Bezier animation as the other curve view, but with the control point dy
 * dp above the start, a 400 ms duration and negated coordinates. Callers set both points, then
 * call startBeizerAnimation. BezierEvaluator yields each Point, and onAnimationUpdate places the
 * view from it.
 */
package com.fensazo.mobile.view.readforlove.view;

import android.animation.AnimatorListenerAdapter;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;

import androidx.annotation.Nullable;

@SuppressLint("AppCompatCustomView")
public class BeizerAnimationView2 extends ImageView implements ValueAnimator.AnimatorUpdateListener {

    protected int radius;
    protected Point startPosition;
    protected Point endPosition;

    protected Context mContext;

    public BeizerAnimationView2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }

    public void setStartPosition(Point startPosition) {
        // Mutates the caller's Point: it is raised 10 px in place, so reusing one object across
        // calls accumulates the shift.
        startPosition.y -= 10;
        this.startPosition = startPosition;
    }

    public void setEndPosition(Point endPosition) {
        this.endPosition = endPosition;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        radius = -heightMeasureSpec / 2;
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }

    public void startBeizerAnimation(int dy, AnimatorListenerAdapter animatorListenerAdapter) {
        // If either point is missing the method returns and the listener is never notified.
        if (startPosition == null || endPosition == null) return;
        int toX = (startPosition.x + endPosition.x) / 2;
        // Subtracting puts the control y above the start; e.g. start (0,300), end (200,300) and dy
        // 50 at 320 dpi give control (100,200).
        int toY = (int) (startPosition.y - convertDpToPixel(dy, mContext));
        Point toPoint = new Point(toX, toY);
        ValueAnimator valueAnimator = ValueAnimator
                .ofObject(new BezierEvaluator(toPoint), startPosition, endPosition);
        valueAnimator.addUpdateListener(this);
        valueAnimator.setDuration(400);
        valueAnimator.addListener(animatorListenerAdapter);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.start();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        Point point = (Point) animation.getAnimatedValue();
        // The view goes to the negation of each computed coordinate, so a point (100,250) places
        // it at x -100, y -250.
        setX(-point.x);
        setY(-point.y);
        invalidate();
    }

    public class BezierEvaluator implements TypeEvaluator<Point> {
        private Point controllPoint;

        public BezierEvaluator(Point controllPoint) {
            this.controllPoint = controllPoint;
        }

        @Override
        public Point evaluate(float t, Point startValue, Point endValue) {
            // With the example points at t 0.5: x = 0+50+50 = 100 and y = 75+100+75 = 250.
            int x = (int) ((1 - t) * (1 - t) * startValue.x + 2 * t * (1 - t) * controllPoint.x + t * t * endValue.x);
            int y = (int) ((1 - t) * (1 - t) * startValue.y + 2 * t * (1 - t) * controllPoint.y + t * t * endValue.y);
            return new Point(x, y);
        }
    }

    /**
     * The scale is densityDpi/160, so at 240 dpi, 20 dp becomes 30 px.
     */
    public static float convertDpToPixel(float dp, Context context) {
        float pixel = (dp * (context.getResources().getDisplayMetrics().densityDpi / 160f));
        return pixel;
    }
}
