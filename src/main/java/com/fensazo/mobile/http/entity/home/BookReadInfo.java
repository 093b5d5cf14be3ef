/*
 * Wraps one ReadInfo as data and, like ReadInfo, is marked Serializable; data is null until set.
 */
package com.fensazo.mobile.http.entity.home;

import com.fensazo.mobile.http.entity.BaseEntity;

import java.io.Serializable;

public class BookReadInfo extends BaseEntity implements Serializable {
    private ReadInfo data;

    public ReadInfo getData() {
        return data;
    }

    public void setData(ReadInfo data) {
        this.data = data;
    }
}
