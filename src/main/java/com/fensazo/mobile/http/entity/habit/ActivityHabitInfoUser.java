/*
 * Serializable summary of the current user's standing in a habit activity: a status code, the
 * deposit and how much of it came back, the award and how much was received, and the number of
 * days that met the goal.
 */
package com.fensazo.mobile.http.entity.habit;

import java.io.Serializable;

/**
 * 我的打卡数据，金额以分计
 */
public class ActivityHabitInfoUser implements Serializable {

    private int status;  // 见 HabitUserStatusEnum
    private int deposit;
    /**
     * Read against deposit: with deposit 1000 and depositReturned 400, the difference is 600 fen,
     * or 6 yuan.
     */
    private int depositReturned;
    private int awardAmount;
    private int awardReceived;
    private int aimedNum;  // 已达标天数

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getDeposit() {
        return deposit;
    }

    public void setDeposit(int deposit) {
        this.deposit = deposit;
    }

    public int getDepositReturned() {
        return depositReturned;
    }

    public void setDepositReturned(int depositReturned) {
        this.depositReturned = depositReturned;
    }

    public int getAwardAmount() {
        return awardAmount;
    }

    public void setAwardAmount(int awardAmount) {
        this.awardAmount = awardAmount;
    }

    public int getAwardReceived() {
        return awardReceived;
    }

    public void setAwardReceived(int awardReceived) {
        this.awardReceived = awardReceived;
    }

    public int getAimedNum() {
        return aimedNum;
    }

    public void setAimedNum(int aimedNum) {
        this.aimedNum = aimedNum;
    }
}
