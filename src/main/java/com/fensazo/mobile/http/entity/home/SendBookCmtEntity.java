/*
 * Wraps one CommendResult as data on top of BaseEntity; data is null until setData is called.
 */
package com.fensazo.mobile.http.entity.home;

import com.fensazo.mobile.http.entity.BaseEntity;

public class SendBookCmtEntity extends BaseEntity {
    private CommendResult data;

    public CommendResult getData() {
        return data;
    }

    public void setData(CommendResult data) {
        this.data = data;
    }
}
