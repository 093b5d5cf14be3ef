/*
 * Records a custom analytics event by passing the given event ID to UMeng's MobclickAgent.
 */
package com.fensazo.mobile.common.utils;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

public class UMengUtils {

    public static void setPoint(Context context, String eventId) {
        MobclickAgent.onEvent(context,eventId);
    }

}
