package com.telverex.common.core.constant;

/**
 * 操作权限名称
 */
public class OpPermissions {
    /**
     * 读写权限
     */
    public class PER_ACCESS {
        /** 图书信息管理 */
        public static final String MANAGE_BOOK = "USER_ACCESS_MANAGE_BOOK";
        /** 图书分类管理 */
        public static final String MANAGE_BOOK_CATEGORY = "USER_ACCESS_MANAGE_BOOK_CATEGORY";
        /** 分享模板管理 */
        public static final String MANAGE_SHARE_TEMPLATE = "USER_ACCESS_MANAGE_SHARE_TEMPLATE";
        /** 系统参数管理 */
        public static final String MANAGE_SYSTEM_PARAM = "USER_ACCESS_MANAGE_SYSTEM_PARAM";

    }
}
