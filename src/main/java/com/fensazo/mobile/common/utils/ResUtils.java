/*
 * Resolves a color resource id to its color int through the given context's resources.
 */
package com.fensazo.mobile.common.utils;

import android.content.Context;

import androidx.annotation.ColorRes;

/**
 * 资源获取工具类
 */

public class ResUtils {

    /**
     * Silences the deprecation warning for the single-argument Resources.getColor, which takes no
     * theme.
     */
    @SuppressWarnings("deprecation")
    public static int getColorRes (Context context, @ColorRes int colorRes) {
        return context.getResources().getColor(colorRes);
    }

}
