/*
 * A serializable record of one account: its id, name, type code and available balance. Each field
 * is read and written through plain accessors, with no checks on the values.
 */
package com.fensazo.mobile.http.entity.user;

import java.io.Serializable;

/**
 * 用户账户（现金、红包、纽扣）
 */
public class UserAccountBean implements Serializable {

    private int id;
    private String name;
    private int type;  // 账户类型
    /**
     * This is a long here, while VipInfoEntity holds its balances as int, so copying this value
     * there needs an explicit narrowing cast.
     */
    private long availableBalance;  // 可用余额，现金与红包以分计

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getAvailableBalance() {
        return availableBalance;
    }

    public void setAvailableBalance(long availableBalance) {
        this.availableBalance = availableBalance;
    }
}
