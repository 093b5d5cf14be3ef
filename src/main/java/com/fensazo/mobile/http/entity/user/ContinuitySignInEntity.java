/*
 * Wrapper extending BaseEntity whose data field holds one SigninValue, not a list, null until set.
 */
package com.fensazo.mobile.http.entity.user;

import com.fensazo.mobile.http.entity.BaseEntity;

public class ContinuitySignInEntity extends BaseEntity{

    private SigninValue data;

    public SigninValue getData() {
        return data;
    }

    public void setData(SigninValue data) {
        this.data = data;
    }
}
