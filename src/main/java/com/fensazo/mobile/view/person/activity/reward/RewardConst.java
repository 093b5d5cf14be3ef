/*
 * Broadcast action names for the reward screens. InviteActivity sends REWARD_DIALOG_FINISH and
 * RegiterRewardActivity sends REWARD_REGISTER_FINISH when destroyed.
 */
package com.fensazo.mobile.view.person.activity.reward;

/**
 * @des: 领取奖励的常量
 */
public class RewardConst {
    public static final String REWARD_DIALOG_FINISH = "com.telverex.mobile.action.REWARD_DIALOG_FINISH";

    public static final String REWARD_RED_PACKAGE_FINISH = "com.telverex.mobile.action.RED_PACKAGE_FINISH";

    public static final String REWARD_REGISTER_FINISH = "com.telverex.mobile.action.REGISTER_FINISH";

    public static final String RED_PKG_CENTER_FINISH = "com.telverex.mobile.action.RED_PKG_CENTER_FINISH";
}
