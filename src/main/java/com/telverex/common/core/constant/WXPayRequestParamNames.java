package com.telverex.common.core.constant;

/**
 * 微信支付请求参数命名
 */
public class WXPayRequestParamNames {
    /** appid **/
    public static final String COMMON_APP_ID = "appid";
    /** unionid **/
    public static final String COMMON_UNIONID = "unionid";

    /** 商品描述 */
    public static final String BIZ_BODY= "body";
    /** 商户订单号 */
    public static final String BIZ_OUT_TRADE_NO= "out_trade_no";
    /** 标价金额 */
    public static final String BIZ_TOTAL_FEE= "total_fee";
    /** 终端IP */
    public static final String BIZ_SPBILL_CREATE_IP= "spbill_create_ip";
    /** 通知地址 */
    public static final String BIZ_NOTIFY_URL= "notify_url";
    /** 交易类型 */
    public static final String BIZ_TRADE_TYPE= "trade_type";

    /** 通信标识 - 返回码 */
    public static final String BIZ_RETURN_CODE= "return_code";

    /** 微信支付订单号 */
    public static final String BIZ_TRANSACTION_ID = "transaction_id";

    // WAP商户应用支付（H5）
    /** 场景H5请求字段 */
    public final static String SCENE_H5_INFO = "h5_info";
    /** 场景H5类型字段 */
    public final static String SCENE_H5_TYPE = "type";
    /** 场景H5地址字段 */
    public final static String SCENE_H5_WAP_URL = "wap_url";
    /** 场景H5名称字段 */
    public final static String SCENE_H5_WAP_NAME = "wap_name";

}
