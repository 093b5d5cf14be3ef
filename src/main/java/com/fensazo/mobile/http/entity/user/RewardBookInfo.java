/*
 * Serializable holder for the name of a book obtained as a reward; it carries nothing else.
 */
package com.fensazo.mobile.http.entity.user;

import java.io.Serializable;

/**
 * 奖励得到的书
 */
public class RewardBookInfo implements Serializable {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
