package com.telverex.common.core.constant;

/**
 * 支付宝请求参数名称
 */
public class AliPayRequestParamNames {

    /** 支付宝公共参数名称 */
    // 1. 应用标识
    public static final String COMMON_APP_ID = "app_id";
    // 2. 接口名称
    public static final String COMMON_METHOD = "method";
    // 3.1 请求使用的编码格式，如utf-8,gbk,gb2312等
    public static final String COMMON_CHARSET = "charset";
    // 3.2 商户生成签名字符串所使用的签名算法类型
    public static final String COMMON_SIGN_TYPE = "sign_type";
    // 3.3 商户请求参数的签名串
    public static final String COMMON_SIGN = "sign";
    // 4. 请求触发的时间
    public static final String COMMON_TIMESTAMP = "timestamp";
    // 5. 调用的接口版本
    public static final String COMMON_VERSION = "version";
    // 6. 支付宝服务器主动通知商户的地址
    public static final String COMMON_NOTIFY_URL = "notify_url";
    // 7. 支付宝处理完请求后，当前页面跳转到商户指定页面的路径
    public static final String COMMON_RETURN_URL = "return_url";
    // 8. 业务请求参数的集合
    public static final String COMMON_BIZ_CONTENT = "biz_content";
    // 9. 表单参数
    public static final String COMMON_FORM_DATA = "form_data";

    /** 业务参数名称 */
    // 商品名称
    public static final String BIZ_SUBJECT = "subject";
    // 订单号
    public static final String BIZ_OUT_TRADE_NO = "out_trade_no";
    // 转账单号
    public static final String BIZ_OUT_BIZ_NO = "out_biz_no";
    // 订单总金额
    public static final String BIZ_TOTAL_AMOUNT = "total_amount";
    // 转账总金额
    public static final String BIZ_AMOUNT = "amount";
    // 产品编码
    public static final String BIZ_PRODUCT_CODE = "product_code";
    // 支付宝交易号
    public static final String BIZ_TRADE_NO = "trade_no";
    // 交易状态
    public static final String BIZ_TRADE_STATUS = "trade_status";
    // 卖家支付宝ID
    public static final String BIZ_SELLER_ID = "seller_id";
    // 卖家支付宝账号
    public static final String BIZ_SELLER_EMAIL = "seller_email";
    // 收款方账户类型
    public static final String BIZ_PAYEE_TYPE = "payee_type";
    // 收款方账户
    public static final String BIZ_PAYEE_ACCOUNT = "payee_account";
    // 收款方真实姓名
    public static final String BIZ_PAYEE_REAL_NAME = "payee_real_name";
    // 订单允许的最晚付款时间
    public static final String BIZ_TIMEOUT_EXPRESS = "timeout_express";
}
