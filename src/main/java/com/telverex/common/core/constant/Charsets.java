package com.telverex.common.core.constant;

/**
 * 字符集常量
 */
public class Charsets {

    /** UTF-8 */
    public static final String UTF_8 = "UTF-8";

    /** GBK */
    public static final String GBK = "GBK";
}
