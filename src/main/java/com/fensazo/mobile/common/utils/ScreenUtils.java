/*
 * Converts dp and sp to pixels and pixels back to dp, and reports the screen width and height,
 * each call reading the display metrics of the context that AppCache holds.
 */
package com.fensazo.mobile.common.utils;

import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.fensazo.mobile.cache.AppCache;

/**
 * <p>屏幕尺寸与单位换算</p>
 */
public class ScreenUtils {

    private static DisplayMetrics metrics() {
        return AppCache.getContext().getResources().getDisplayMetrics();
    }

    public static float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics());
    }

    public static int dpToPxInt(float dp) {
        // Adding 0.5 before the cast rounds to nearest for positive sizes: 10 dp at density 2.75
        // is 27.5 px, which becomes 28.
        return (int) (dpToPx(dp) + 0.5f);
    }

    public static int pxToDpInt(float px) {
        return (int) (px / metrics().density + 0.5f);
    }

    public static float spToPx(float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics());
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }
}
