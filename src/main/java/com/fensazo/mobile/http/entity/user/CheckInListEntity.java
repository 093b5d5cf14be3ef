/*
 * Wrapper extending BaseEntity that adds a data field holding a list of SigninLog records, null
 * until set.
 */
package com.fensazo.mobile.http.entity.user;

import com.fensazo.mobile.http.entity.BaseEntity;

import java.util.List;

public class CheckInListEntity extends BaseEntity {

    private List<SigninLog> data;

    public List<SigninLog> getData() {
        return data;
    }

    public void setData(List<SigninLog> data) {
        this.data = data;
    }

}
