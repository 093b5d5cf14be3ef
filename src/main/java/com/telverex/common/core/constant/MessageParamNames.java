package com.telverex.common.core.constant;

/**
 * 信息参数命名
 */
public class MessageParamNames {
    /** 信息参数 - 错误编号 */
    public static final String CODE = "code";
}
