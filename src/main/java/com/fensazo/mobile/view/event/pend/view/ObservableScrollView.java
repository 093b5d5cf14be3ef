/*
 * Scroll view that reports vertical scroll steps to one optional listener and ignores moves of 15
 * px or less.
 */
package com.fensazo.mobile.view.event.pend.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ObservableScrollView extends ScrollView {

    public interface ScrollViewListener {
        /**
         * Receives the signed vertical change rather than a type code: positive when scrolling
         * down, negative when scrolling up.
         */
        void onScroll(int scrollType);
    }

    private ScrollViewListener scrollViewListener;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollListener(ScrollViewListener scrollViewListener){
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            // Each callback compares only against the previous position, so oldy 100 to y 120
            // reports 20, while 100 to 110 reports nothing.
            if (oldy < y && y - oldy > 15) {
                //向下滚动
                scrollViewListener.onScroll(y - oldy);
            }
            if (oldy > y && oldy - y > 15) {
                //向上滚动
                scrollViewListener.onScroll(y - oldy);

            }
        }

    }
}
