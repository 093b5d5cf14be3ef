/*
 * A ViewPager that claims horizontal drags from its scrolling parent and jumps straight to pages
 * more than one away. onTouchEvent compares each move's travel from the down point, tells the
 * parent whether it may intercept, then hands the event on to the ViewPager. setCurrentItem asks
 * the helper's scroller to drop its duration for multi-page jumps and restores it right after. The
 * helper is built in the constructor, so it exists before any page change.
 */
package com.fensazo.mobile.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 嵌套在可滑动父布局中的 ViewPager：
 * 横向滑动时阻止父布局拦截触摸事件，跨页跳转时不走滑动动画
 */

public class NoManyScrollViewPager extends ViewPager {

    /**
     * Created in the two-argument constructor, which the one-argument constructor also reaches, so
     * setCurrentItem can use it without a null check.
     */
    private NoManyScrollViewPagerHelper helper;


    /**
     * Raw screen coordinates of the last ACTION_DOWN, the origin for every following move.
     */
    private float startX;
    private float startY;
    public NoManyScrollViewPager(Context context) {
        this(context, null);
    }

    public NoManyScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        helper=new NoManyScrollViewPagerHelper(this);
    }

    @Override
    public void setCurrentItem(int item) {
        // Delegating with smoothScroll true keeps the one-page versus multi-page duration rule in
        // one place.
        setCurrentItem(item, true);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        HomeScroller scroller = helper.getScroller();
        /**
         *  跳跃式切换(目标页与当前页相隔超过一页)时不走滑动动画,
         *  相邻页切换保持默认动画时长
         */
        if (Math.abs(getCurrentItem() - item) > 1) {
            // 去掉滑页动画效果
            scroller.setNoDuration(true);
            super.setCurrentItem(item, smoothScroll);
            // Reset at once so a later scroll, such as one from a swipe, gets the normal duration
            // again.
            scroller.setNoDuration(false);
        } else {
            // 默认为有动画时长
            scroller.setNoDuration(false);
            // Set explicitly so no earlier scroller state carries into an adjacent move.
            super.setCurrentItem(item, smoothScroll);
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // 手指按下时记录此次按下位置的X坐标和Y坐标
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // getRawX and getRawY are screen coordinates, so the distances do not shift while
                // the pager itself scrolls.
                startX = ev.getRawX();
                startY = ev.getRawY();
                break;

            case MotionEvent.ACTION_MOVE:
                float endX = ev.getRawX();
                float endY = ev.getRawY();
                // Measured from the down point, not the previous move: a down at (100,200) and a
                // move to (130,210) give 30 > 10, a horizontal drag.
                float distenceX = Math.abs(endX - startX);
                float distenceY = Math.abs(endY - startY);
                // X轴的距离大于Y轴的距离,不让父布局拦截事件
                if (distenceX > distenceY) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else {
                    // 否则手指滑动方式为竖直方向滑动,允许父布局拦截事件
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
        }
        // The event is passed on in every case, so paging works whatever the parent was told.
        return super.onTouchEvent(ev);
    }
}
