/*
 * Gathers small process and window helpers: reading the package name, telling whether the running
 * process is the one named after the package, and turning an activity's window into a full-width
 * bottom panel over a dimmed background. The methods share no state and can be called in any
 * order.
 */
package com.fensazo.mobile.common.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;
import android.view.Gravity;
import android.view.WindowManager;

/**
 * <p>系统相关</p>
 */
public class SystemUtils {

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * 当前进程是否是应用的主进程（进程名与包名相同）
     */
    public static boolean isMainProcess(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null || am.getRunningAppProcesses() == null) {
            // When the activity service or its process list is unavailable, the check falls back
            // to reporting the main process.
            return true;
        }
        int pid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
            if (info.pid == pid) {
                // Only the entry whose pid matches decides the result; a process named "pkg:push"
                // differs from package "pkg" and gives false.
                return context.getPackageName().equals(info.processName);
            }
        }
        return true;
    }

    /**
     * 页面以浮层显示：窗口占满宽度、贴在底部，背景半透明变暗
     */
    public static void setTransfLayout(Activity activity) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        // dimAmount only takes effect once FLAG_DIM_BEHIND is added below; 0.5 darkens the content
        // behind by half.
        params.dimAmount = 0.5f;
        activity.getWindow().setAttributes(params);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }
}
