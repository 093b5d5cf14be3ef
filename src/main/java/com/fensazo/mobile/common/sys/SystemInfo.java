package com.fensazo.mobile.common.sys;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import com.fensazo.mobile.BuildConfig;

/**
 * 系统与安装包信息
 */
public class SystemInfo {

    /** 系统默认的息屏时间（毫秒），读取失败时使用 */
    private static final int DEFAULT_SCREEN_OFF_TIME = 30000;

    /**
     * 渠道号：打包时的渠道（product flavor），如 "yingyongbao"、"hw"
     */
    public static String getChannelCode(Context context) {
        return BuildConfig.FLAVOR;
    }

    /**
     * 系统设置的息屏时间，单位毫秒
     */
    public static int getScreenOffTime(Context context) {
        return Settings.System.getInt(context.getContentResolver(),
                Settings.System.SCREEN_OFF_TIMEOUT, DEFAULT_SCREEN_OFF_TIME);
    }

    /**
     * 沉浸模式：获得焦点时隐藏状态栏与导航栏，内容铺满全屏，从边缘滑动时系统栏临时出现
     */
    public static void setImmersiveMode(boolean hasFocus, View decorView) {
        if (hasFocus && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            decorView.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }
}
