/*
 * Holds app-wide flags and timestamps in the "user_prefer" file through the static helpers of
 * StoragePrefer. Every boolean reads true until false is saved, so the first-run, auto-match,
 * challenge and invite-code flags start true. They are turned off by setIsFirstRun(false),
 * setNotFirstAutoMatch, setNotFirstChallenge and setIsShowInviteCode. Times read as 0 when unset,
 * and only the feedback time is kept per user.
 */
package com.fensazo.mobile.cache.prefer;

import android.content.SharedPreferences;

import com.fensazo.mobile.cache.AppCache;

public class SystemPrefer extends StoragePrefer {

    //引导配置
    private static final String IS_FIRST_RUN = "is_first_launch";

    private static final String IS_SHOW_INVITE_CODE = "is_show_invite_code";

    //反馈请求接口间隔时间
    private static final String FEEDBACK_REQ_TIME = "feedback_req_time";

    private static final String DATING_INVITE_LIST_UPDATE_TIME = "dating_invite_list_update_time";

    private static final String TIPPING_POINT_TIME = "tipping_point_time";

    private static final String LAST_TIPPING_POINT_TIME = "last_tipping_point_time";


    private static final String IS_EXPLOSION_LAST_TIME = "is_explosion";

    //查找书籍
    private static final String IS_FIRST_AUTO_MATCH = "is_first_auto_match";

    //第一次挑战
    private static final String IS_FIRST_CHALLENGE = "is_first_challenge";

    //获取通知
    private static final String IS_MSG_TIP = "is_msg_tip";

    public static long getFeedBackLastTime(){
        // The key is the prefix followed directly by the current user's id, giving
        // "feedback_req_time12" for id 12; this needs AppCache to hold a user entity with its
        // data.
        return getLong(FEEDBACK_REQ_TIME + AppCache.getUserEntity().getData().getId());
    }

    public static void setFeedbackLastTime(long time){
        saveLong(FEEDBACK_REQ_TIME + AppCache.getUserEntity().getData().getId(),time);
    }

    public static boolean getIsShowInviteCode(){
        return getBoolean(IS_SHOW_INVITE_CODE);
    }
    /**
     * Takes no argument and always stores false, so getIsShowInviteCode returns false from then
     * on.
     */
    public static void setIsShowInviteCode(){
        saveBoolean(IS_SHOW_INVITE_CODE,false);
    }
    /**
     * True until setIsFirstRun(false) has been saved.
     */
    public static boolean getIsFirstRun() {
        return getBoolean(IS_FIRST_RUN);
    }


    public static void setDatingInviteUpdateTime(long time){
        saveLong(DATING_INVITE_LIST_UPDATE_TIME,time);
    }

    public static void setTippingPointTime(long time){
        saveLong(TIPPING_POINT_TIME,time);
    }

    public static long getTippingPointTime(){
        return getLong(TIPPING_POINT_TIME);
    }


    public static void setLastTippingPointTime(long time){
        saveLong(LAST_TIPPING_POINT_TIME,time);
    }

    public static long getLastTippingPointTime(){
        return getLong(LAST_TIPPING_POINT_TIME);
    }


    public static long getDatingInviteUpdateTime(){
        return getLong(DATING_INVITE_LIST_UPDATE_TIME);
    }

    public static void setIsExplosion(boolean isEx){
        saveBoolean(IS_EXPLOSION_LAST_TIME,isEx);
    }

    /**
     * Reads true when the flag has never been set.
     */
    public static boolean getIsExplosion(){
        return getBoolean(IS_EXPLOSION_LAST_TIME);
    }


    public static void setIsFirstRun(boolean isFirst) {
        saveBoolean(IS_FIRST_RUN, isFirst);
    }

    public static boolean getIsFirstAutoMatch() {
        return getBoolean(IS_FIRST_AUTO_MATCH);
    }
    public static boolean getIsFirstChallenge(){
        return getBoolean(IS_FIRST_CHALLENGE);
    }
    public static void setNotFirstChallenge(){
        saveBoolean(IS_FIRST_CHALLENGE,false);
    }
    public static void setNotFirstAutoMatch() {
        saveBoolean(IS_FIRST_AUTO_MATCH, false);
    }
    public static boolean getIsOpenMsgTip() {
        return getBoolean(IS_MSG_TIP);
    }

    public static void setIsOpenMsgTip(boolean isOpen) {
        // Writes the same file through apply(), just as saveBoolean would.
        SharedPreferences.Editor editor = getSystemPreferences().edit();
        editor.putBoolean(IS_MSG_TIP, isOpen);
        editor.apply();
    }
}
