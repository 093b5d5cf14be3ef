/*
 * Holds a message count and a feedback count, both set by the constructor and changeable through
 * setters, plus a dismiss flag.
 */
package com.fensazo.mobile.http.entity.eventdata;

public class MsgData {
    private int msgCount;
    private int feedBackCount;
    /**
     * Package-private and not set by the constructor, so it stays false until setDismiss is
     * called.
     */
    boolean isDismiss;

    public MsgData(int msgCount, int feedBackCount) {
        this.msgCount = msgCount;
        this.feedBackCount = feedBackCount;
    }

    public int getMsgCount() {
        return msgCount;
    }

    public void setMsgCount(int msgCount) {
        this.msgCount = msgCount;
    }

    public int getFeedBackCount() {
        return feedBackCount;
    }

    public void setFeedBackCount(int feedBackCount) {
        this.feedBackCount = feedBackCount;
    }

    public boolean isDismiss() {
        return isDismiss;
    }

    public void setDismiss(boolean dismiss) {
        isDismiss = dismiss;
    }
}
