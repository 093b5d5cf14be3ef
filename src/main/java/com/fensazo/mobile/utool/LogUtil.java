/*
 * Sends messages to Logcat at debug or error level under fixed tags.
 */
package com.fensazo.mobile.utool;

import android.util.Log;

/**
 * log工具类
 */
public class LogUtil {

    public static void printD(String msg){
        Log.d("printD", msg);
    }

    public static void printE(String msg){
        Log.e("printE", msg);
    }
}
