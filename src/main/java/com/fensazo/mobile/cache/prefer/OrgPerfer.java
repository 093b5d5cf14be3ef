/*
 * Stores organisation values in the "org_prefer" file: a last request time per id, a flag per key
 * for showing a dialog, and one invite update time. Keys are built by joining a prefix and an id
 * with an underscore, and every write goes through apply().
 */
package com.fensazo.mobile.cache.prefer;

import android.content.Context;
import android.content.SharedPreferences;

import com.fensazo.mobile.cache.AppCache;

/**
 * 组织相关
 */
public class OrgPerfer {

    /**
     * 申请
     */
    private static final String ORG_NEW_REQ = "org_new_req";

    /**
     * 是否显示退出的dialog
     */
    private static final String ORG_SHOW_EXIT = "org_show_exit";

    /**
     * 申请最后的请求时间
     * @param id
     * @param time
     */
    public static void setReqTime(int id,long time) {
        // For id 7 the key is "7_org_new_req", so each id keeps its own time.
        saveLong(id+"_"+ORG_NEW_REQ,time);
    }

    public static long getReqTime(int id) {
        return getLong(id+"_"+ORG_NEW_REQ);
    }

    public static void setShowEditDialog(String key,boolean value) {
        // Here the prefix comes first, so key "abc" becomes "org_show_exit_abc".
        saveBoolean(ORG_SHOW_EXIT+"_"+key,value);
    }

    /**
     * Reads true until false has been saved for that key.
     */
    public static boolean getShowEditDialog(String key) {
        return getBoolean(ORG_SHOW_EXIT+"_"+key);
    }

    /**
     * 邀请
     */
    private static final String ORG_INVITE_TIME = "org_invite_time";

    public static void setInviteUpdateTime(long time) {
        saveLong(ORG_INVITE_TIME, time);
    }

    public static long getInviteUpdateTime() {
        return getLong(ORG_INVITE_TIME);
    }



    // ================================ private util ==============================

    private static long getLong(String key) {
        // 0 means no time has been saved yet.
        return getOrgPreferences().getLong(key, 0L);
    }

    private static void saveLong(String key, long value) {
        SharedPreferences.Editor editor = getOrgPreferences().edit();
        editor.putLong(key, value);
        editor.apply();
    }

    private static boolean getBoolean(String key) {
        // The default is true, so any flag that was never saved reads as set.
        return getOrgPreferences().getBoolean(key, true);
    }

    private static void saveBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = getOrgPreferences().edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    private static int getInt(String key) {
        return getOrgPreferences().getInt(key, 0);
    }

    private static void saveInt(String key, int value) {
        SharedPreferences.Editor editor = getOrgPreferences().edit();
        editor.putInt(key, value);
        editor.apply();
    }

    private static SharedPreferences getOrgPreferences() {
        return AppCache.getContext().getSharedPreferences("org_prefer", Context.MODE_PRIVATE);
    }
}
