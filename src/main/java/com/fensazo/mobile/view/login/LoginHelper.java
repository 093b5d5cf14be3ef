/*
 * Checks for a cached user; when there is none it opens the sign-in screen and returns false, so
 * callers should stop on false.
 */
package com.fensazo.mobile.view.login;

import android.content.Context;

import com.fensazo.mobile.cache.AppCache;
import com.fensazo.mobile.view.login.activity.SignInActivity;

/**
 * 用户是否登录
 */

public class LoginHelper {
    /**
     * 是否已登录，未登录时跳转到登录页
     */
    public static boolean isSignIn(Context context) {
        if (AppCache.getUserEntity() == null) {
            SignInActivity.start(context);
            return false;
        } else {
            return true;
        }
    }
}
