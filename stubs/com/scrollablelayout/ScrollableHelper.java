/*
 * Stand-in for ScrollableLayout's com.scrollablelayout.ScrollableHelper: remembers which inner view
 * currently scrolls inside a ScrollableLayout (given directly, or by a ScrollableContainer such as
 * a page fragment) and tells the layout whether that view is scrolled to its top.
 */
package com.scrollablelayout;

import android.view.View;

public class ScrollableHelper {

    private ScrollableContainer mCurrentScrollableContainer;

    /**
     * Anything that can name its scrolling view, e.g. a fragment with a list.
     */
    public interface ScrollableContainer {
        View getScrollableView();
    }

    public void setCurrentScrollableContainer(ScrollableContainer scrollableContainer) {
        mCurrentScrollableContainer = scrollableContainer;
    }

    public void setCurrentScrollableContainer(final View scrollableView) {
        mCurrentScrollableContainer = new ScrollableContainer() {
            @Override
            public View getScrollableView() {
                return scrollableView;
            }
        };
    }

    View getScrollableView() {
        return mCurrentScrollableContainer == null ? null : mCurrentScrollableContainer.getScrollableView();
    }

    /**
     * True when there is no inner view or it cannot scroll further up.
     */
    boolean isTop() {
        View view = getScrollableView();
        return view == null || !view.canScrollVertically(-1);
    }
}
