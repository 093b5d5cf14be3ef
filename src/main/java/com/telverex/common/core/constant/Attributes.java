package com.telverex.common.core.constant;

/**
 * 属性常量
 */
public class Attributes {

    /** 请求属性中的登录用户ID */
    public static final String LOGIN_USER_ID = "login_user_id";

    /** 请求属性中的登录用户状态 */
    public static final String LOGIN_USER_STATE = "login_user_state";

    /** 请求属性中的登录用户令牌 */
    public static final String LOGIN_USER_TOKEN = "login_user_token";
}
