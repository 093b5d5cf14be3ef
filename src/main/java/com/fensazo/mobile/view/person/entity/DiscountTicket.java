/*
 * Holds one deduction coupon and is Serializable, so it can be written with Java serialization,
 * for example into a Bundle.
 */
package com.fensazo.mobile.view.person.entity;

import java.io.Serializable;

/**
 * 抵扣券
 */
public class DiscountTicket implements Serializable {

    private int id;
    /**
     * Amounts are in fen: 500 means 5.00 yuan.
     */
    private int money;//抵扣金额（分）
    private long effectTime;//有效期至
    private int status;//状态（0：有效，1：已使用，2：已过期）

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public long getEffectTime() {
        return effectTime;
    }

    public void setEffectTime(long effectTime) {
        this.effectTime = effectTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
