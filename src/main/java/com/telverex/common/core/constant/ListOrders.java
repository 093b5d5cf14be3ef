package com.telverex.common.core.constant;

/**
 * 常用排序
 */
public class ListOrders {

    /** 按更新时间倒序排列 */
    public static final String UPDATE_TIME_DESC = "update_time.desc";

    /** 按创建时间倒序排列 */
    public static final String CREATE_TIME_DESC = "create_time.desc";

    /** 按名称正序排列 */
    public static final String NAME_ASC = "name.asc";

    /** 按优先级倒序排列 */
    public static final String PRIORITY_DESC = "priority.desc";

    /** 按积分倒序排列 */
    public static final String SCORE_DESC = "score.desc";

    /** 按章节顺序正序排列 */
    public static final String CHAPTER_NO_ASC = "chapter_no.asc";
    /** 按章节顺序倒序排列 */
    public static final String CHAPTER_NO_DESC = "chapter_no.desc";
}
