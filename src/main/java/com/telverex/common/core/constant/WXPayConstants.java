package com.telverex.common.core.constant;

/**
 * 微信支付常量定义
 */
public class WXPayConstants {
    /** 交易类型 - APP */
    public static final String TRADE_TYPE_APP = "APP";
    /** 交易类型 - 公众号支付 */
    public static final String TRADE_TYPE_JSAPI = "JSAPI";
    /** 交易类型 - 原生扫码支付 */
    public static final String TRADE_TYPE_NATIVE = "NATIVE";
    /** 交易类型 - H5支付 */
    public static final String TRADE_TYPE_MWEB = "MWEB";

    /** 交易状态 - 支付成功 */
    public static final String TRADE_SUCCESS = "SUCCESS";
    /** 交易状态 - 支付失败 */
    public static final String TRADE_FAIL = "FAIL";
    /** 场景 - Wap WAP支付 */
    public static final String WAP = "Wap";
    /** H5场景信息 */
    public final static String H5_INFO = "h5_info";
}
