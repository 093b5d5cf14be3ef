package com.telverex.common.core.constant;

/**
 * 注册类型
 */
public class RegisterType {
    /** 手机 */
    public static final Integer MOBILE = 1;
    /** 微信 */
    public static final Integer WX = 2;
    /** QQ */
    public static final Integer QQ = 3;

}
