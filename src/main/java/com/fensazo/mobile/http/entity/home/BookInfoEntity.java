package com.fensazo.mobile.http.entity.home;

import com.fensazo.mobile.http.entity.BaseEntity;

/**
 * Response wrapper for one book's details; data is null when the book is not found.
 */
public class BookInfoEntity extends BaseEntity {

    private BookInfo data;

    public BookInfo getData() {
        return data;
    }

    public void setData(BookInfo data) {
        this.data = data;
    }
}
