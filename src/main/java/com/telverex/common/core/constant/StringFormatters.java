package com.telverex.common.core.constant;

/**
 * 字符串常量
 */
public class StringFormatters {
    /** 时间格式 */
    public static final String TIME_YYYYMMDDHHMMSSSSS = "yyyyMMddHHmmssSSS";
    /** 日期时间格式 yyyy-MM-dd HH:mm:ss */
    public static final String DATETIME_YYYY_MM_DD_HH_MM_SS = "yyyy-MM-dd HH:mm:ss";

    /** 用户账号 */
    public static final String USER_ACCOUNT = "%011d";
    /** 空白字符 */
    public static final String BLANK_STRING = "[\\u3000\\s]+";
    /** 名称格式（图书） */
    public static final String NAME_BOOK = "[%s]%s[%s].%s";
    /** 名称格式（图书封面） */
    public static final String NAME_BOOK_COVER = "[%s]%s[%s].%s";
    /** 名称格式（图书分类图标） */
    public static final String NAME_BOOK_CATEGORY_ICON = "%s.%s";
    /** 对象存储地址 */
    public static final String URL_ALI_OSS_FILE = "http://%s.%s/%s/%s";
}
