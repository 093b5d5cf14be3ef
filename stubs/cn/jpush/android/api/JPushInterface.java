/*
 * Stand-in for JPush's cn.jpush.android.api.JPushInterface (push service, not rebuilt here).
 * Only the two calls App.onCreate makes; no push channel is opened, so nothing is received.
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    private JPushInterface() {
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }
}
