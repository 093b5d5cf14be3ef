/*
 * Holds one int, the count of consecutive sign-in days, which is 0 when unset.
 */
package com.fensazo.mobile.http.entity.user;

/**
 * 连续签到天数
 */
public class SigninValue {

    private int value;

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
