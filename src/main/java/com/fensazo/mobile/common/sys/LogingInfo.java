package com.fensazo.mobile.common.sys;

import com.fensazo.mobile.cache.AppCache;

/**
 * 登录状态
 */
public class LogingInfo {

    /**
     * 有缓存的用户信息即为已登录
     */
    public static boolean checkIsLogin() {
        return AppCache.getUserEntity() != null;
    }
}
