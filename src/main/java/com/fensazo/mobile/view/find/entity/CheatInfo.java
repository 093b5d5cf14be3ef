/*
 * Plain data holder for one earnings ranking row: rank, user id, name, avatar and an amount, each
 * exposed through a getter and setter with no checks.
 */
package com.fensazo.mobile.view.find.entity;

/**
 * 收益排行条目
 */
public class CheatInfo {

    private int index;//名次
    private int userId;
    private String name;
    private String avatar;
    /**
     * Stored in whole fen, so 1234 stands for 12.34 yuan; divide by 100 before showing it.
     */
    private int balance;//金额（分）

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }
}
