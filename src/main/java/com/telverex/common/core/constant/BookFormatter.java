/*
 * Defines how a plain-text book is parsed: labelled header lines, chapter markers, a fallback
 * chapter name and the standard file names inside a book upload.
 */
package com.telverex.common.core.constant;

/**
 * 书籍格式常量
 */
public class BookFormatter {

    /** 参数名称 */
    public static final String PARAM_BOOK_NAME = "书名";
    public static final String PARAM_BOOK_AUTHOR = "作者";
    public static final String PARAM_BOOK_CATEGORY = "分类";
    public static final String PARAM_BOOK_SUMMARY = "简介";
    public static final String PARAM_BOOK_CHAPTER = "p#";

    /** 前缀 */
    public static final String PREFIX_BOOK_NAME     = PARAM_BOOK_NAME + "[：:][\\u3000\\s]*";
    public static final String PREFIX_BOOK_AUTHOR   = PARAM_BOOK_AUTHOR + "[：:][\\u3000\\s]*";
    public static final String PREFIX_BOOK_CATEGORY = PARAM_BOOK_CATEGORY + "[：:][\\u3000\\s]*";
    public static final String PREFIX_BOOK_SUMMARY  = PARAM_BOOK_SUMMARY + "[：:][\\u3000\\s]*";
    /**
     * Chapter markers take no colon: p# followed by optional spaces.
     */
    public static final String PREFIX_BOOK_CHAPTER  = PARAM_BOOK_CHAPTER + "[\\u3000\\s]*";

    /** 默认章节名称 */
    public static final String BOOK_CHAPTER_DEFAULT_ANME = "正文";

    /** 标准书籍文件名称 */
    public static final String FILENAME_BOOK_INFO_TXT       = "bookinfo.txt";
    public static final String FILENAME_BOOK_CONTENT_TXT    = "bookcontent.txt";
    public static final String FILENAME_BOOK_COVER_JPG      = "bookcover.jpg";
    public static final String FILENAME_BOOK_COVER_PNG      = "bookcover.png";
}
