/*
 * One stake level of a habit check-in activity: a deposit and three amounts, all in fen. The
 * amounts are named first, second and third, like the three day ranges of ActivityHabitTpl.
 */
package com.fensazo.mobile.http.entity.habit;

import java.io.Serializable;

/**
 * 习惯打卡档位，金额以分计
 */
public class ActivityHabitGear implements Serializable {

    /**
     * Only the deposit is a boxed Integer, so it alone can be null when absent; the three amounts
     * default to 0.
     */
    private Integer deposit;  // 保证金
    private int firstAmount;
    private int secondAmount;
    private int thirdAmount;

    public Integer getDeposit() {
        return deposit;
    }

    public void setDeposit(Integer deposit) {
        this.deposit = deposit;
    }

    public int getFirstAmount() {
        return firstAmount;
    }

    public void setFirstAmount(int firstAmount) {
        this.firstAmount = firstAmount;
    }

    public int getSecondAmount() {
        return secondAmount;
    }

    public void setSecondAmount(int secondAmount) {
        this.secondAmount = secondAmount;
    }

    public int getThirdAmount() {
        return thirdAmount;
    }

    public void setThirdAmount(int thirdAmount) {
        this.thirdAmount = thirdAmount;
    }
}
