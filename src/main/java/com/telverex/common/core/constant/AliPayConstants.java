/*
 * Holds fixed values sent to or compared against Alipay: protocol version and format, trade
 * statuses, reply words, product codes and method names for app and mobile-web payment, and the
 * transfer method.
 */
package com.telverex.common.core.constant;

/**
 * 支付宝相关常量
 */
public class AliPayConstants {

    /** 基础常量 */
    // 版本
    public static final String VERSION = "1.0";
    // 格式
    public static final String FORMAT = "json";
    // 交易状态
    public static final String TRADE_SUCCESS = "TRADE_SUCCESS";
    public static final String TRADE_FINISHED = "TRADE_FINISHED";
    // 结果
    public static final String SUCCESS = "success";
    public static final String FAILURE = "failure";
    // 收款人账号类型
    public static final String PAYEE_TYPE = "ALIPAY_LOGONID";

    /** 支付宝支付相关常量 */
    // 产品代码
    public static final String PRODUCT_CODE_APP = "QUICK_MSECURITY_PAY";
    /**
     * Each product code pairs with the method of the same suffix: APP goes with
     * alipay.trade.app.pay and H5 with alipay.trade.wap.pay.
     */
    public static final String PRODUCT_CODE_H5  = "QUICK_WAP_WAY";
    // 支付方式
    public static final String PAYMENT_METHOD_APP = "alipay.trade.app.pay";
    public static final String PAYMENT_METHOD_H5  = "alipay.trade.wap.pay";
    // 交易结束前的超时时间
    public static final String TIMEOUT_EXPRESS = "30m";

    /** 转账相关常量 */
    // 转账方式
    public static final String TRANSFER_METHOD = "alipay.fund.trans.toaccount.transfer";

    /** 支付宝API相关常量 */
    // 网关地址
    public static final String GATEWAY = "https://openapi.alipay.com/gateway.do";
}
