package com.fensazo.mobile.widget;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * The scroller NoManyScrollViewPager pages with. With setNoDuration(true) a page change jumps
 * straight to its end instead of animating.
 */
public class HomeScroller extends Scroller {

    private boolean noDuration;

    public HomeScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public void setNoDuration(boolean noDuration) {
        this.noDuration = noDuration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // A zero duration makes the next computeScrollOffset land on the final position.
        super.startScroll(startX, startY, dx, dy, noDuration ? 0 : duration);
    }
}
