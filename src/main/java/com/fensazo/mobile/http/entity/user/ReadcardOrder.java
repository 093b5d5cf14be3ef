/*
 * Serializable record of a reading card obtained as a reward: its title, validity window and lock
 * state.
 */
package com.fensazo.mobile.http.entity.user;

import java.io.Serializable;

/**
 * 奖励得到的读书卡
 */
public class ReadcardOrder implements Serializable {

    private String title;
    /**
     * beginTime and endTime are primitive long timestamps, so an unset value reads as 0; the card
     * is valid between them.
     */
    private long beginTime;
    private long endTime;
    /**
     * Any non-zero value means the card is still locked, and lockid then gives the rule that
     * unlocks it.
     */
    private int locked;  // 0 为已解锁
    private int lockid;  // 解锁规则id

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getLocked() {
        return locked;
    }

    public void setLocked(int locked) {
        this.locked = locked;
    }

    public int getLockid() {
        return lockid;
    }

    public void setLockid(int lockid) {
        this.lockid = lockid;
    }
}
