/*
 * Holds one reward row: its badge name, the step it belongs to, whether it has been exchanged, and
 * the rewards listed for it. RewardAdapter reads all four fields and flips the exchanged flag
 * after a successful award.
 */
package com.fensazo.mobile.view.event.pend.entity;

import java.util.List;

/**
 * 奖励描述
 */
public class RewardEntity {

    //徽章名称
    private String badgeName;

    //徽章步骤
    private int step;

    //是否已经兑换
    private boolean isRewarded;

    //奖励信息
    private List<PendReward> pendRewards;


    public String getBadgeName() {
        return badgeName;
    }

    public void setBadgeName(String badgeName) {
        this.badgeName = badgeName;
    }
    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }
    public boolean isRewarded() {
        return isRewarded;
    }

    /**
     * This is the only state RewardAdapter changes, after award reports success.
     */
    public void setRewarded(boolean rewarded) {
        isRewarded = rewarded;
    }

    /**
     * RewardAdapter calls size and isEmpty on this list, so it must be set before the row is
     * bound.
     */
    public List<PendReward> getPendRewards() {
        return pendRewards;
    }

    public void setPendRewards(List<PendReward> pendRewards) {
        this.pendRewards = pendRewards;
    }
}
