/*
 * Holds one event entry: its id, cover image, jump parameter and participant count.
 */
package com.fensazo.mobile.view.main.entity;

/**
 * 活动条目
 */
public class EventInfo {

    private int id;
    private String cover;//封面
    private String toWhere;//跳转参数
    /**
     * The -1 default stays until setAmount is called, so the no-count state needs no separate
     * flag.
     */
    private int amount = -1;//参与人数，-1 表示不显示

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getToWhere() {
        return toWhere;
    }

    public void setToWhere(String toWhere) {
        this.toWhere = toWhere;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }
}
