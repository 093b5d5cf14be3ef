/*
 * Serializable holder of a challenge length in days; a missing value reads as 0.
 */
package com.fensazo.mobile.http.entity.challenge;

import java.io.Serializable;

/**
 * 挑战类型
 */
public class ChallengeType implements Serializable {

    private int days;//挑战天数

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }
}
