/*
 * Serializable reward voucher with a numeric id and a prize name; the id is a primitive int, so an
 * unset id reads as 0.
 */
package com.fensazo.mobile.http.entity.user;

import java.io.Serializable;

/**
 * 奖励得到的奖品券
 */
public class RewardGoods implements Serializable {

    private int id;
    private String prizeName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPrizeName() {
        return prizeName;
    }

    public void setPrizeName(String prizeName) {
        this.prizeName = prizeName;
    }
}
