/*
 * Integer type codes for activities and user actions, kept as plain int constants so they can be
 * used wherever an int is expected. Codes 0 to 5 name activity kinds, and 11 to 33 name actions
 * whose values line up with TaskTypeEnum indexes, except 17. MANUAL_TASK and LINGKE sit far
 * outside both ranges. When an action code is added here, TaskTypeEnum needs a matching index for
 * getByIndex to find it.
 */
package com.fensazo.mobile.http.entity.enums;

public class ActivityTypeCode{
    public static final int CHALLENGE            = 0;  //挑战自我
    public static final int BATTLE               = 1;  //读书有约
    public static final int LUCK                 = 2;  //幸运
    public static final int ANSWER               = 3;  //答题
    public static final int ACTIVITYSCHOOL       = 4;  //百校活动
    public static final int DONATE               = 5;  //捐赠
    public static final int REGISTER             = 11; //注册
    public static final int SUBSCRIBE_WX         = 12; //微信关注
    public static final int LOGIN                = 13; //登录
    public static final int READ                 = 14; //阅读
    /**
     * SHARE has the same value as TaskTypeEnum.SHARE (15).
     */
    public static final int SHARE                = 15;
    public static final int INVITE               = 16; //推广-填写邀请码
    /**
     * 17 has no TaskTypeEnum counterpart, so TaskTypeEnum.getByIndex(17) returns null.
     */
    public static final int VIP_PURCHASE         = 17; //VIP购买
    public static final int SIGNIN               = 18; //签到
    public static final int COMMENT              = 19; //评论
    public static final int COMMON_NOTE          = 20; //一般笔记
    public static final int BOOK_NOTE            = 21; //笔记（书评）
    public static final int CONSUME              = 22; //消费
    public static final int RECHARGE             = 23; //充值
    public static final int CHALLENGE_INITIATE   = 24; //挑战自我-创建
    public static final int CHALLENGE_REWARD     = 25; //挑战自我-打赏
    public static final int CHALLENGE_ENCOURAGE  = 26; //挑战自我-鼓励
    public static final int BATTLE_INITIATE      = 27; //读书有约-创建
    public static final int BATTLE_AGAINST       = 28; //读书有约-应约
    public static final int BATTLE_ENCOURAGE     = 29; //读书有约-鼓励
    public static final int LINGKE_INITIATE      = 30; //领课-创建
    public static final int LINGKE_JOIN          = 31; //领课-报名
    public static final int ACTIVITYSCHOOL_JOIN  = 32; //百校-报名
    public static final int FAVOR                = 33; //完善偏好
    /**
     * MANUAL_TASK is 10000, well above the 0 to 33 range and distinct from LINGKE's 1000.
     */
    public static final int MANUAL_TASK          = 10000; //手动任务

    /**以下是活动 */
    public static final int LINGKE               = 1000;
    
}
