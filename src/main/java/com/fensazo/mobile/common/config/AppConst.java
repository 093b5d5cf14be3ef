package com.fensazo.mobile.common.config;

import android.os.Environment;

import java.io.File;

/**
 * 应用常量：请求的媒体类型、本地目录、分享模板类型与服务器地址
 */
public class AppConst {

    /** 请求体（json）的媒体类型 */
    public static final String MEDIA_TYPE_FORMAT_JSON = "application/json; charset=utf-8";

    /** 上传图片的媒体类型 */
    public static final String MEDIA_TYPE_FORMAT_IMG = "image/*";

    /**
     * 服务器地址的设置项（Java 系统属性）。启动和测试把它指向本机的后端替身，
     * 例如 -Dfensazo.api=http://127.0.0.1:8080/ ；必须以 "/" 结尾。
     */
    private static final String BASE_URL_PROPERTY = "fensazo.api";

    /** 未设置时的地址 */
    private static final String BASE_URL_DEFAULT = "http://127.0.0.1:8080/";

    /**
     * 本地目录，建在外部存储根目录下（与 App 中 .deviceInfo 的存放方式相同），均以分隔符结尾
     */
    public static final String PATH_DATA = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + "fensazo" + File.separator;
    /** 图片（压缩、分享） */
    public static final String PATH_PIC = PATH_DATA + "pic" + File.separator;
    /** 章节正文缓存：PATH_TXT/书id/章节号.txt */
    public static final String PATH_TXT = PATH_DATA + "txt" + File.separator;
    /** 设备信息（.deviceInfo 的副本） */
    public static final String PATH_INFO = PATH_DATA + "info" + File.separator;

    /**
     * 分享模板类型（share/onReady 的 type），按下标取用：
     * 0 书籍，1 书评/笔记，2 书摘，3 书单，4 邀请好友，5 挑战，6 约读，11 公众号，12 网页活动，
     * 13 挑战讨赏，16 机构邀请，17 机构动态，18 公众号订阅，19 领课助力，20 学习收获，21 习惯养成，
     * 23 收益，24 年度打赏，25 阅读公益/徽章，26 邀请奖励
     */
    public static final int[] shareType = {
            1, 2, 3, 4, 5, 6, 7, 8, 9, 10,
            11, 12, 13, 14, 15, 16, 17, 18, 19, 20,
            21, 22, 23, 24, 25, 26, 27
    };

    /**
     * 服务器地址（接口与 H5 页面共用），每次调用时读取设置项
     */
    public static String getBaseUrl() {
        return System.getProperty(BASE_URL_PROPERTY, BASE_URL_DEFAULT);
    }
}
