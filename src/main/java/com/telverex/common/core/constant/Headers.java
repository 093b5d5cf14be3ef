package com.telverex.common.core.constant;

/**
 * 请求头定义
 */
public class Headers {
    /** 请求头 - 应用类型 */
    public static final String APPTYPE = "apptype";
    /** 请求头 - 授权 */
    public static final String AUTHORIZATION = "authorization";
    /** 请求头 - 凭证 */
    public static final String TICKET = "ticket";
    /** 请求头 - API */
    public static final String API = "api";
    /** 请求头 - 时间戳 */
    public static final String DATETIME = "datetime";
    /** 请求头 - 签名 */
    public static final String SIGN = "sign";
    /** 请求头 - 设备地址ID */
    public static final String ADDRESS = "address";
    /** 请求头 - 坐标经度 */
    public static final String LONGITUDE = "longitude";
    /** 请求头 - 坐标纬度 */
    public static final String LATITUDE = "latitude";
    /** 请求头 - 国家 */
    public static final String COUNTRY = "country";
    /** 请求头 - 省份 */
    public static final String PROVINCE = "province";
    /** 请求头 - 城市 */
    public static final String CITY = "city";
    /** 请求头 - 区县 */
    public static final String DISTRICT = "district";
    /** 请求头 - 街道 */
    public static final String STREET = "street";
    /** 请求头 - 街道号 */
    public static final String STREETNUM = "streetNum";
    /** 请求头 - 区域名称 */
    public static final String AOINAME = "aoiName";
    /** 请求头 - 楼宇名称 */
    public static final String POINAME = "poiName";
    /** 请求头 - 楼宇楼层 */
    public static final String FLOOR = "floor";
    /** 请求头 - 省级行政区域 */
    public static final String STATE = "state";
}
