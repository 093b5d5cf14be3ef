package com.fensazo.mobile.common.log;

import android.util.Log;

/**
 * 日志工具，统一经由 android.util.Log 输出
 */
public class MyLog {

    /** 未指定 tag 时使用的默认 tag */
    private static final String TAG = "MyLog";

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
