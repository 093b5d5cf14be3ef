/*
 * Stand-in for Baidu Mobile Statistics (mtj) com.baidu.mobstat.StatService: analytics, which is
 * not rebuilt here. The served mtj jar cannot run in the app's host: its device-id thread crashes
 * on content-resolver calls that Robolectric does not serve, and the crash handlers then end the
 * process. Nothing is traced or sent.
 */
package com.baidu.mobstat;

import android.content.Context;

public class StatService {

    public static void autoTrace(Context context, boolean trackWebView, boolean trackFragment) {
    }

    /** The id under which a test device would show in the statistics console; none here. */
    public static String getTestDeviceId(Context context) {
        return "";
    }
}
