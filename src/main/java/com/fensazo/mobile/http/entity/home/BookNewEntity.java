package com.fensazo.mobile.http.entity.home;

import com.fensazo.mobile.http.entity.BaseEntity;

import java.util.List;

/**
 * Response wrapper for a page of books (BookInfo); the list is null until set.
 */
public class BookNewEntity extends BaseEntity {

    private List<BookInfo> data;

    public List<BookInfo> getData() {
        return data;
    }

    public void setData(List<BookInfo> data) {
        this.data = data;
    }
}
