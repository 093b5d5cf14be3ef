package com.fensazo.mobile.http.entity.home;

import com.fensazo.mobile.http.entity.BaseEntity;

/**
 * Response of the unread message count queries (totalMsg, getUserMsgCount): data is the number of
 * new messages, read by FeedbackReq.totalMsg and UserMsgReq.totalMsg.
 */
public class TotalMsgEntity extends BaseEntity {

    private int data;

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}
