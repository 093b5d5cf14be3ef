package com.fensazo.mobile.http.entity.home;

import com.fensazo.mobile.http.entity.BaseEntity;

import java.util.List;

/**
 * Response wrapper for a page of notes on a book (comments, lines or bookmarks).
 */
public class BookCommentEntity extends BaseEntity {

    private List<BookCommentBean> data;

    public List<BookCommentBean> getData() {
        return data;
    }

    public void setData(List<BookCommentBean> data) {
        this.data = data;
    }
}
