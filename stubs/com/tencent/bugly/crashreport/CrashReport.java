/*
 * Stand-in for Tencent Bugly's com.tencent.bugly.crashreport.CrashReport: crash reporting, which is
 * not rebuilt here. The served Bugly AAR, once started, tries to reach its servers on the internet
 * from the app's host and ends the process on any background crash; this one starts nothing and
 * sends nothing.
 */
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
    }
}
