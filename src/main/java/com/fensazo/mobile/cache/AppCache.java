/*
 * Holds the application context and the signed-in user's id, ticket and login data in static
 * fields. Ticket and user data are written through to UserPrefer and reloaded from it lazily when
 * the in-memory copy is empty. The user id lives only in memory and starts at 0.
 */
package com.fensazo.mobile.cache;

import android.content.Context;
import android.content.Intent;

import com.fensazo.mobile.cache.prefer.UserPrefer;
import com.fensazo.mobile.common.utils.StringUtils;
import com.fensazo.mobile.http.entity.user.LoginEntity;

/**
 * 提供给外部获取 context 的方法
 */
public class AppCache {

    private static Context context;
    private static int userId;
    private static String ticket;
    private static LoginEntity userEntity;

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context context) {
        AppCache.context = context;
    }

    public static int getUserId() {
        return userId;
    }

    public static void setUserId(int userId) {
        AppCache.userId = userId;
    }

    public static String getTicket() {
        if (StringUtils.isEmpty(ticket)){
            ticket = UserPrefer.getUserTicket();
        }
        return ticket;
    }

    public static void setTicket(String ticket) {
        AppCache.ticket = ticket;
        UserPrefer.setUserTicket(ticket);
    }

    public static LoginEntity getUserEntity() {
        if(userEntity == null){
            userEntity = UserPrefer.getUserInfo();
        }
        return userEntity;
    }

    public static void setUserEntity(LoginEntity entity) {
        // Broadcasts ACTION_SING_IN only when going from no stored user to a user. getUserEntity
        // runs first, so a user already saved in UserPrefer blocks the broadcast, and setContext
        // must have been called.
        if (entity != null && getUserEntity() == null) {
            Intent intent = new Intent();
            intent.setAction("ACTION_SING_IN");
            context.sendBroadcast(intent);
        }

        userEntity = entity;
        UserPrefer.setUserInfo(userEntity);
    }
}
