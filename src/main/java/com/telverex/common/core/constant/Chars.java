package com.telverex.common.core.constant;

/**
 * 字符常量
 */
public class Chars {

    /** 符号常量 */
    // 零=0
    public static final String ZERO = "0";
    /**
     * 空=""
     */
    public static final String EMPTY = "";
    /**
     * 点=.
     */
    public static final String POINT = ".";
    /**
     * 斜=/
     */
    public static final String SLASH = "/";
    /**
     * 空格
     */
    public static final String SPACE = " ";
    /**
     * 冒号=:
     */
    public static final String COLON = ":";
    /**
     * 等号==
     */
    public static final String EQUAL = "=";
    /**
     * 减号=-
     */
    public static final String MINUS = "-";
    /**
     * 问号=?
     */
    public static final String QUESTION = "?";
    /**
     * 与号=&
     */
    public static final String AND = "&";
    /**
     * 换行符
     */
    public static final String NEW_LINE = System.getProperty("line.separator");
}
