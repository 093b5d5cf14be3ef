package com.fensazo.mobile.http.entity.home;

import com.fensazo.mobile.http.entity.BaseEntity;

import java.util.List;

/**
 * Response wrapper for the user's book shelf on the server; its books carry their key in bookId.
 */
public class BookShelfEntity extends BaseEntity {

    private List<BookInfo> data;

    public List<BookInfo> getData() {
        return data;
    }

    public void setData(List<BookInfo> data) {
        this.data = data;
    }
}
