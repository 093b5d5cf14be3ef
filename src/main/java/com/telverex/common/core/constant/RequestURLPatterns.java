package com.telverex.common.core.constant;

/**
 * 请求地址模式
 */
public class RequestURLPatterns {
    /** 请求地址模式 - 所有 */
    public static final String URL_MAPPING_ALL = "/**";
    /** 请求地址模式 - 退出 */
    public static final String URL_MAPPING_NOT_LOGOUT = "*/user/logout";
}
