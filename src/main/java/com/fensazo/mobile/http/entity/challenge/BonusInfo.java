/*
 * Serializable red-packet data with id, amount, title and summary; GrabBonusEntity carries one as
 * its data. An amount of 150 fen is 1.50 yuan.
 */
package com.fensazo.mobile.http.entity.challenge;

import java.io.Serializable;

/**
 * 红包信息
 */
public class BonusInfo implements Serializable {

    private Integer id;
    private Integer amount;//金额（分）
    private String title;
    private String summary;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getAmount() {
        return amount;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }
}
