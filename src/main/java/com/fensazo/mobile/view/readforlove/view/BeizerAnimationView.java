/*
 * Moves an ImageView along a quadratic Bezier curve from a start point to an end point. Callers
 * set both points first, then call startBeizerAnimation. That method builds a control point and
 * runs a ValueAnimator for 1500 ms, with BezierEvaluator producing the intermediate Points. Each
 * value arrives in onAnimationUpdate, which places the view there; the listener passed in receives
 * the animator's lifecycle callbacks.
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
public class BeizerAnimationView extends ImageView implements ValueAnimator.AnimatorUpdateListener {

    protected int radius;
    protected Point startPosition;
    protected Point endPosition;

    protected Context mContext;

    public BeizerAnimationView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }

    public void setStartPosition(Point startPosition) {
        // The caller's Point is raised 10 px in place, so passing the same object twice shifts it
        // 20 px.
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
        // Without both points the call returns silently and the listener never fires.
        if (startPosition == null || endPosition == null) return;
        int toX = (startPosition.x + endPosition.x) / 2;
        // The control point is midway in x and dy dp below the start; e.g. start (0,100), end
        // (200,100) and dy 50 at 320 dpi give 100 px and control (100,200).
        int toY = (int) (startPosition.y + convertDpToPixel(dy, mContext));
        Point toPoint = new Point(toX, toY);
        ValueAnimator valueAnimator = ValueAnimator
                .ofObject(new BezierEvaluator(toPoint), startPosition, endPosition);
        valueAnimator.addUpdateListener(this);
        valueAnimator.setDuration(1500);
        valueAnimator.addListener(animatorListenerAdapter);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.start();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        Point point = (Point) animation.getAnimatedValue();
        setX(point.x);
        setY(point.y);
        invalidate();
    }

    public class BezierEvaluator implements TypeEvaluator<Point> {
        private Point controllPoint;

        public BezierEvaluator(Point controllPoint) {
            this.controllPoint = controllPoint;
        }

        @Override
        public Point evaluate(float t, Point startValue, Point endValue) {
            // With the example points at t 0.5 this gives x 0+50+50 = 100 and y 25+100+25 = 150,
            // truncated to int; the interpolator slows t near both ends.
            int x = (int) ((1 - t) * (1 - t) * startValue.x + 2 * t * (1 - t) * controllPoint.x + t * t * endValue.x);
            int y = (int) ((1 - t) * (1 - t) * startValue.y + 2 * t * (1 - t) * controllPoint.y + t * t * endValue.y);
            return new Point(x, y);
        }
    }

    public static float convertDpToPixel(float dp, Context context) {
        // The scale is densityDpi over 160, so at 480 dpi, 10 dp becomes 30 px.
        float pixel = (dp * (context.getResources().getDisplayMetrics().densityDpi / 160f));
        return pixel;
    }
}
