/*
 * Stand-in for TalkingData's com.tendcloud.tenddata.TCAgent (analytics, not rebuilt here).
 * Only what App.onCreate uses; nothing is collected or sent.
 */
package com.tendcloud.tenddata;

import android.content.Context;

public class TCAgent {

    /**
     * Log switch of the SDK; App sets it before init.
     */
    public static boolean LOG_ON = true;

    private TCAgent() {
    }

    public static void init(Context context) {
    }

    public static void setReportUncaughtExceptions(boolean report) {
    }
}
