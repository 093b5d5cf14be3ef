/*
 * Serializable snapshot of the user's revive cards: how many are held, plus a progress counter and
 * the value at which it is full.
 */
package com.fensazo.mobile.http.entity.dating;

import java.io.Serializable;

/**
 * 复活卡
 */
public class ReliveCard implements Serializable {

    private int quantity;//复活卡数量
    private int cumulative;//当前进度
    /**
     * The pair reads as cumulative out of mod, e.g. 3 of 5; as primitive ints, unset values are 0,
     * so check mod before dividing by it.
     */
    private int mod;//进度满额

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getCumulative() {
        return cumulative;
    }

    public void setCumulative(int cumulative) {
        this.cumulative = cumulative;
    }

    public int getMod() {
        return mod;
    }

    public void setMod(int mod) {
        this.mod = mod;
    }
}
