/*
 * Converts dp to pixels by screen density, rounding to nearest: 10 dp at density 2.75 gives 28 px.
 */
package com.fensazo.mobile.reader.widget.text;

import android.content.Context;

/**
 * 文字排版用的尺寸换算
 */
public class TextLayoutUtil {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
