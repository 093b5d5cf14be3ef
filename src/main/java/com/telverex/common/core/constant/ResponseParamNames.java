package com.telverex.common.core.constant;

/**
 * 响应参数命名
 */
public class ResponseParamNames {
    /** 编号 */
    public static final String CODE = "code";
    /** 状态 */
    public static final String STATE = "state";
    /** 信息 */
    public static final String INFO = "info";

    /** 信息 */
    public static final String MESSAGE = "message";
    /** 数据 */
    public static final String DATA = "data";
    /** 用户*/
    public static final String USER = "user";
    /** 凭证 */
    public static final String TICKET = "ticket";
    /** 令牌 */
    public static final String TOKEN = "token";
    /** 支付 */
    public static final String PAY = "pay";

    /** 分页器 */
    public static final String PAGINATOR = "paginator";
}
