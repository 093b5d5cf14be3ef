/*
 * Stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask (billing, not rebuilt here). The real
 * SDK starts the Alipay app or its own web cashier and blocks until that screen ends, which cannot
 * happen under Robolectric. This one answers every payment as unpaid: resultStatus "6001" (the
 * user cancelled). It has no way to report a payment as made.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static final String STATUS_CANCELLED = "6001";

    public PayTask(Activity activity) {
    }

    /**
     * Called off the main thread with the signed order; returns the result map at once.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", STATUS_CANCELLED);
        return result;
    }

    /**
     * Would take over a web page's Alipay cashier URL and report through the callback. Without
     * Alipay nothing is taken over: false, and the page loads the URL itself.
     */
    public boolean payInterceptorWithUrl(String url, boolean showLoading, H5PayCallback callback) {
        return false;
    }
}
