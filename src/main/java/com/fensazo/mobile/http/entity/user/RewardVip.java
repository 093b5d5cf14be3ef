/*
 * Serializable holder for the title of a membership obtained as a reward; it has no other fields.
 */
package com.fensazo.mobile.http.entity.user;

import java.io.Serializable;

/**
 * 奖励得到的会员
 */
public class RewardVip implements Serializable {

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
