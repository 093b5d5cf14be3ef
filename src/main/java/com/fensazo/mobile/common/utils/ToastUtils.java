/*
 * Shows toasts through the context from AppCache. The single-toast methods keep the last toast in
 * a static field, so each new call cancels the one still showing before it shows its own.
 */
package com.fensazo.mobile.common.utils;

import android.widget.Toast;

import androidx.annotation.StringRes;

import com.fensazo.mobile.cache.AppCache;

/**
 * <p>Toast工具</p>
 */
public class ToastUtils {

    /** showSingleToast 复用的同一个Toast，新的提示替换旧的 */
    private static Toast singleToast;

    public static void showToast(String msg) {
        Toast.makeText(AppCache.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(@StringRes int resId) {
        // Resource-id overloads resolve the string and delegate, so they behave exactly like the
        // String versions.
        showToast(AppCache.getContext().getString(resId));
    }

    public static void showLongToast(String msg) {
        Toast.makeText(AppCache.getContext(), msg, Toast.LENGTH_LONG).show();
    }

    /**
     * 只显示一个Toast：连续调用时取消上一个，显示最新的内容
     */
    public static void showSingleToast(String msg) {
        if (singleToast != null) {
            // Cancelling first keeps rapid calls from queuing; the earlier toast disappears
            // instead of waiting out its duration.
            singleToast.cancel();
        }
        singleToast = Toast.makeText(AppCache.getContext(), msg, Toast.LENGTH_SHORT);
        singleToast.show();
    }

    public static void showSingleToast(@StringRes int resId) {
        showSingleToast(AppCache.getContext().getString(resId));
    }
}
