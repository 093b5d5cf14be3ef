package com.telverex.common.core.constant;

/**
 * 切面顺序常量
 */
public class AspectOrders {

    /** HTTP API调用授权 */
    public static final int API_AUTHORIZE = 1000;

    /** 用户票据授权 */
    public static final int TICKET_AUTHORIZE = 2001;

    /** 用户令牌授权 */
    public static final int TOKEN_AUTHORIZE = 2000;

    /** 权限授权 */
    public static final int PERMISSION_AUTHORIZE = 3000;

    /** 访问位置更新 */
    public static final int ACCESS_LOCATION_UPDATE = 7000;

    /** 状态转换 */
    public static final int STATE_TRANSFER = 8000;

    /** 令牌更新 */
    public static final int TOKEN_UPDATE = 9999;
}
