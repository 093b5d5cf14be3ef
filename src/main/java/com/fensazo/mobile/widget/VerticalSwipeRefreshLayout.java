/*
 * SwipeRefreshLayout that can base its pull-to-refresh check on a chosen child instead of its
 * default target. Once a child is registered through setScrollUpChild, canChildScrollUp reports
 * whether that child can still scroll upward, so a pull refreshes only when the child is at its
 * top.
 */
package com.fensazo.mobile.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;

import androidx.core.view.ViewCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class VerticalSwipeRefreshLayout extends SwipeRefreshLayout {

    private View mScrollUpChild;

    public VerticalSwipeRefreshLayout(Context context) {
        super(context);
    }


    public VerticalSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public void setScrollUpChild(View view) {
        mScrollUpChild = view;
    }

    @Override
    public boolean canChildScrollUp() {
        if (mScrollUpChild != null) {
            // Below API 14, a list counts as scrolled when its first visible item is past position
            // 0 or its first child's top is above the top padding. Other views fall back to the
            // scroll offset.
            if (Build.VERSION.SDK_INT < 14) {
                return mScrollUpChild instanceof AbsListView
                        ? ((AbsListView) mScrollUpChild).getChildCount() > 0
                        && (((AbsListView) mScrollUpChild).getFirstVisiblePosition() > 0 || ((AbsListView) mScrollUpChild)
                        .getChildAt(0).getTop() < ((AbsListView) mScrollUpChild)
                        .getPaddingTop())
                        : (ViewCompat.canScrollVertically(mScrollUpChild, -1) || mScrollUpChild
                        .getScrollY() > 0);
            } else {
                return ViewCompat.canScrollVertically(mScrollUpChild, -1);
            }
        }

        // With no registered child, the parent's default check applies.
        return super.canChildScrollUp();
    }
}
