/*
 * Names the cloud storage buckets and the folder prefixes inside them where images and book text
 * are stored.
 */
package com.telverex.common.core.constant;

/**
 * 云存储参数常量
 */
public class AliOssParams {

    public static final String BUCKET_MYXIAOU = "myxiaou";
    public static final String BUCKET_TELVEREX2 = "telverex2";
    /**
     * The prefixes below have no leading or trailing slash, so an object key is formed as prefix,
     * slash, then file name.
     */
    public static final String BUCKET_MYXIAOU_ARCHIVE = "myxiaou-archive";

    /** 图片相关 */
    // 用户头像
    public static final String HOME_IMG_USER_AVATAR = "img/user-avatar";
    // 学校logo
    public static final String HOME_IMG_SCHOOL_LOGO = "img/school-logo";
    // 书籍封面
    public static final String HOME_IMG_BOOK_COVER = "img/book-cover";
    // 书籍分类图标
    public static final String HOME_IMG_BOOK_CATEGORY_ICON = "img/book-category-icon";

    /** 文本相关 */
    // 书籍
    public static final String HOME_TXT_BOOK = "txt/book";
}
