/*
 * Stand-in for ScrollableLayout's com.scrollablelayout.ScrollableLayout: a vertical LinearLayout
 * whose first child is a header that scrolls away before the inner scrolling view does. The
 * children after the header get the layout's full height, so once the header is gone they fill
 * it. The inner view is the one named through getHelper().setCurrentScrollableContainer.
 *
 * A vertical drag up first scrolls this layout until the header is gone, then goes on to the inner
 * view; a drag down scrolls the inner view back to its top, then brings the header back. While
 * this layout takes the drag the children are sent a cancel (so nothing under the finger counts
 * as tapped), and when the inner view takes over again it gets a fresh down. A fling of the
 * header keeps going by itself, and one that outruns the header goes on in an inner RecyclerView.
 */
package com.scrollablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.Scroller;

import androidx.recyclerview.widget.RecyclerView;

public class ScrollableLayout extends LinearLayout {

    private final ScrollableHelper mHelper = new ScrollableHelper();
    private final Scroller mScroller;
    private final VelocityTracker mVelocityTracker = VelocityTracker.obtain();
    private final int mTouchSlop;
    private final int mMinFlingVelocity;
    private final int mMaxFlingVelocity;

    private OnScrollListener mOnScrollListener;

    /**
     * Height of the header: the furthest this layout scrolls.
     */
    private int mMaxY;

    private float mDownX;
    private float mDownY;
    private float mLastY;
    /**
     * The gesture has become a vertical drag.
     */
    private boolean mDragging;
    /**
     * This layout has the drag and the children were sent a cancel.
     */
    private boolean mChildCancelled;

    /**
     * Told of every change of this layout's scroll position.
     */
    public interface OnScrollListener {
        void onScroll(int currentY, int maxY);
    }

    public ScrollableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mScroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    public ScrollableHelper getHelper() {
        return mHelper;
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        mOnScrollListener = onScrollListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View header = getChildAt(0);
        mMaxY = 0;
        if (header != null && header.getVisibility() != GONE) {
            measureChildWithMargins(header, widthMeasureSpec, 0,
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0);
            MarginLayoutParams params = (MarginLayoutParams) header.getLayoutParams();
            mMaxY = header.getMeasuredHeight() + params.topMargin + params.bottomMargin;
        }
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // The children are laid out over the height plus the header; this layout shows the part
        // its scroll position selects.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height + mMaxY, MeasureSpec.EXACTLY));
        setMeasuredDimension(getMeasuredWidth(), height);
        if (getScrollY() > mMaxY) {
            scrollTo(0, mMaxY);
        }
    }

    /**
     * Keeps the position between 0 (header fully shown) and the header's height (header gone).
     */
    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, Math.max(0, Math.min(y, mMaxY)));
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollListener != null) {
            mOnScrollListener.onScroll(t, mMaxY);
        }
    }

    /**
     * dy > 0 moves the content up (hides the header), dy < 0 brings it back.
     */
    private boolean canScrollSelf(int dy) {
        if (dy > 0) {
            return getScrollY() < mMaxY;
        }
        return getScrollY() > 0 && mHelper.isTop();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        float x = ev.getX();
        float y = ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mScroller.abortAnimation();
                mDownX = x;
                mDownY = y;
                mLastY = y;
                mDragging = false;
                mChildCancelled = false;
                mVelocityTracker.clear();
                mVelocityTracker.addMovement(ev);
                // The whole gesture comes here even when no child wants it, so the header can be
                // dragged anywhere.
                super.dispatchTouchEvent(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                mVelocityTracker.addMovement(ev);
                int dy = (int) (mLastY - y);
                mLastY -= dy;
                if (!mDragging && Math.abs(y - mDownY) > mTouchSlop
                        && Math.abs(y - mDownY) > Math.abs(x - mDownX)) {
                    mDragging = true;
                }
                if (mDragging && dy != 0 && canScrollSelf(dy)) {
                    scrollTo(0, getScrollY() + dy);
                    if (!mChildCancelled) {
                        mChildCancelled = true;
                        dispatchCopy(ev, MotionEvent.ACTION_CANCEL);
                    }
                    return true;
                }
                if (mChildCancelled) {
                    mChildCancelled = false;
                    dispatchCopy(ev, MotionEvent.ACTION_DOWN);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mChildCancelled) {
                    mVelocityTracker.addMovement(ev);
                    mVelocityTracker.computeCurrentVelocity(1000, mMaxFlingVelocity);
                    int velocityY = (int) -mVelocityTracker.getYVelocity();
                    if (Math.abs(velocityY) > mMinFlingVelocity) {
                        // Unbounded here; computeScroll stops at either end.
                        mScroller.fling(0, getScrollY(), 0, velocityY, 0, 0,
                                Integer.MIN_VALUE, Integer.MAX_VALUE);
                        postInvalidateOnAnimation();
                    }
                    return true;
                }
                break;
            default:
                if (mChildCancelled) {
                    return true;
                }
                break;
        }
        super.dispatchTouchEvent(ev);
        return true;
    }

    private void dispatchCopy(MotionEvent ev, int action) {
        MotionEvent copy = MotionEvent.obtain(ev);
        copy.setAction(action);
        super.dispatchTouchEvent(copy);
        copy.recycle();
    }

    @Override
    public void computeScroll() {
        if (!mScroller.computeScrollOffset()) {
            return;
        }
        int currY = mScroller.getCurrY();
        if (currY >= mMaxY && mScroller.getFinalY() > mMaxY) {
            scrollTo(0, mMaxY);
            View inner = mHelper.getScrollableView();
            if (inner instanceof RecyclerView) {
                ((RecyclerView) inner).fling(0, (int) mScroller.getCurrVelocity());
            }
            mScroller.abortAnimation();
            return;
        }
        if (currY <= 0 && mScroller.getFinalY() < 0) {
            scrollTo(0, 0);
            mScroller.abortAnimation();
            return;
        }
        scrollTo(0, currY);
        postInvalidateOnAnimation();
    }
}
