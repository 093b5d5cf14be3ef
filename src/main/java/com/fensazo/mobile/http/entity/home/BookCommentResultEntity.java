package com.fensazo.mobile.http.entity.home;

import com.fensazo.mobile.http.entity.BaseEntity;

/**
 * Response to a reply on a book comment: data carries the id of the new reply.
 */
public class BookCommentResultEntity extends BaseEntity {

    private CommendResult data;

    public CommendResult getData() {
        return data;
    }

    public void setData(CommendResult data) {
        this.data = data;
    }
}
