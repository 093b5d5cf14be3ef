/*
 * Wraps one BookCommentBean as data on top of BaseEntity; data is null until setData runs.
 */
package com.fensazo.mobile.http.entity.home;

import com.fensazo.mobile.http.entity.BaseEntity;

public class BookCmtDetailEntity extends BaseEntity {
    private BookCommentBean data;

    public BookCommentBean getData() {
        return data;
    }

    public void setData(BookCommentBean data) {
        this.data = data;
    }
}
