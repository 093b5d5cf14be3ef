package com.fensazo.mobile.http.entity.book;

import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.home.BookInfo;

import java.util.List;

/**
 * Response wrapper for the books the user has bought; null until set.
 */
public class UserBoughtBookEntity extends BaseEntity {

    private List<BookInfo> data;

    public List<BookInfo> getData() {
        return data;
    }

    public void setData(List<BookInfo> data) {
        this.data = data;
    }
}
