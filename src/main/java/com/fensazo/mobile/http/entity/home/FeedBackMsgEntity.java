/*
 * Carries a list of FeedbackMsg items as data on top of BaseEntity; the list is null until set.
 */
package com.fensazo.mobile.http.entity.home;

import com.fensazo.mobile.http.entity.BaseEntity;

import java.util.List;

public class FeedBackMsgEntity extends BaseEntity {

    private List<FeedbackMsg> data;

    public List<FeedbackMsg> getData() {
        return data;
    }

    public void setData(List<FeedbackMsg> data) {
        this.data = data;
    }
}
