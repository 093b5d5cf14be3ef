/*
 * Carries a list of BookCategory entries as data beside BaseEntity; data remains null until
 * setData is called.
 */
package com.fensazo.mobile.http.entity.home;

import com.fensazo.mobile.http.entity.BaseEntity;

import java.util.List;

public class BookTypeEntity extends BaseEntity {

    private List<BookCategory> data;

    public List<BookCategory> getData() {
        return data;
    }

    public void setData(List<BookCategory> data) {
        this.data = data;
    }
}
