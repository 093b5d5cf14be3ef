/*
 * Pairs a reward name with its step number; both are only stored and returned, and stepId starts
 * at 0.
 */
package com.fensazo.mobile.view.event.pend.entity;

/**
 * 奖励信息
 */
public class PendReward {

    private int stepId;//步骤
    private String name;//奖励名称

    public int getStepId() {
        return stepId;
    }

    public void setStepId(int stepId) {
        this.stepId = stepId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
