/*
 * Stand-in for OpenInstall's com.fm.openinstall.OpenInstall (install attribution, not rebuilt here).
 * There is no attribution server, so an install query answers with empty data and an intent never
 * counts as a wake-up.
 */
package com.fm.openinstall;

import android.content.Context;
import android.content.Intent;

import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;

public class OpenInstall {

    private OpenInstall() {
    }

    public static void init(Context context) {
    }

    /**
     * Reports the install parameters: always empty here.
     */
    public static void getInstall(AppInstallAdapter adapter) {
        adapter.onInstall(new AppData(""));
    }

    /**
     * The adapter is called only for an intent that came from an OpenInstall link; with no
     * attribution service no intent does, so it is never called.
     */
    public static void getWakeUp(Intent intent, AppWakeUpAdapter adapter) {
    }
}
