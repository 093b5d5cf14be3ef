/*
 * Wraps the recently read list, where each row only wraps a BookInfo from the home entities.
 * Reaching a book means calling getData, then getBookInfo on each row, and either can return null
 * if never set.
 */
package com.fensazo.mobile.http.entity.user;

import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.home.BookInfo;

import java.util.List;

/**
 * 用户最近阅读
 */
public class UserRecentReadEntity extends BaseEntity {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private BookInfo bookInfo;

        public BookInfo getBookInfo() {
            return bookInfo;
        }

        public void setBookInfo(BookInfo bookInfo) {
            this.bookInfo = bookInfo;
        }
    }
}
