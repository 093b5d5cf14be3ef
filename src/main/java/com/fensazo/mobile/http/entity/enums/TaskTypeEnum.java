/*
 * Task kinds keyed by an integer index that mirrors ActivityTypeCode for the shared actions and
 * adds 34 to 37 for the competition entries. Declaration order is not index order, so ordinal()
 * cannot stand in for getIndex.
 */
package com.fensazo.mobile.http.entity.enums;

public enum TaskTypeEnum {



    READ(14, "阅读"),
    COMMENT(19, "评论"),
    SHARE(15, "分享"),
    LOGIN(13, "登陆"),
    REGISTER(11, "登陆"),
    COMMON_NOTE(20, "发表动态"),
    BOOK_NOTE(21, "发表书评"),
    CHALLENGE_INITIATE(24, "挑战自我-创建"),
    CHALLENGE_REWARD(25, "挑战自我-打赏"),
    CHALLENGE_ENCOURAGE(26, "挑战自我-鼓励"),
    BATTLE_INITIATE(27, "读书有约-创建"),
    BATTLE_AGAINST(28, "读书有约-应约"),
    BATTLE_ENCOURAGE(29, "读书有约-鼓励"),
    LINGKE_INITIATE(30, "领课活动-创建"),
    LINGKE_JOIN(31, "领课活动-参与"),
    ACTIVITYSCHOOL_JOIN(32, "百校争霸-参与"),

    CONSUME(22, "消费"),
    RECHARGE(23, "充值"),
    SIGNIN(18, "签到"),
    INVITE(16, "填写邀请码"),
    FAVOR(33, "完善偏好"),

    TTDJ_JOIN(34, "天天夺金赛-参与"),
    HABIT_JOIN(35, "习惯养成赛-参与"),

    TTDJ_AIMED(36, "天天夺金赛-达标"),
    HABIT_AIMED(37, "习惯养成赛-达标"),

    ;


    private String name;

    private int index;
    TaskTypeEnum(int index, String name) {
        this.name = name;
        this.index = index;
    }

    public int getIndex() {
        return index;
    }



    /**
     * Scans all values and returns the constant with the given index, or null. Indexes are unique,
     * so at most one matches: getByIndex(13) is LOGIN and getByIndex(17) is null.
     */
    public static TaskTypeEnum getByIndex(int index) {

        for (TaskTypeEnum taskTypeEnum : TaskTypeEnum.values()) {
            if(taskTypeEnum.getIndex() == index) {
                return  taskTypeEnum;
            }
        }
        return null;
    }



}
