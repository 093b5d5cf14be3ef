package com.fensazo.mobile.widget;

import android.view.animation.Interpolator;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * Puts a HomeScroller into a NoManyScrollViewPager in place of ViewPager's own scroller, so the
 * pager can switch pages without the slide animation.
 */
public class NoManyScrollViewPagerHelper {

    private HomeScroller scroller;

    public NoManyScrollViewPagerHelper(NoManyScrollViewPager viewPager) {
        // Same easing as ViewPager's own scroller.
        Interpolator interpolator = new Interpolator() {
            @Override
            public float getInterpolation(float t) {
                t -= 1.0f;
                return t * t * t * t * t + 1.0f;
            }
        };
        scroller = new HomeScroller(viewPager.getContext(), interpolator);
        try {
            // ViewPager keeps its scroller in the private field mScroller.
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(viewPager, scroller);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            // The pager keeps its own scroller and always animates.
            e.printStackTrace();
        }
    }

    public HomeScroller getScroller() {
        return scroller;
    }
}
