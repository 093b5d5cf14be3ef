package com.telverex.common.core.constant;

/**
 * 信息参数模式
 */
public class MessageParamPatterns {
    /** 消息参数模式 */
    public static final String MESSAGE_PARAM_PATTERN = "\\{\\d+\\}";
    /** 字符串参数模式 */
    public static final String STRING_PARAM_PATTERN = "%s";
}
