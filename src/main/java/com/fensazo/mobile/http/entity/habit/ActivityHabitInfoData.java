/*
 * Serializable record of one day's check-in: a status code and two int counters, returned and
 * received. Only status 0 is given a meaning here.
 */
package com.fensazo.mobile.http.entity.habit;

import java.io.Serializable;

/**
 * 某一天的打卡数据
 */
public class ActivityHabitInfoData implements Serializable {

    private int status;  // 0 为今天未阅读
    private int returned;
    private int received;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getReturned() {
        return returned;
    }

    public void setReturned(int returned) {
        this.returned = returned;
    }

    public int getReceived() {
        return received;
    }

    public void setReceived(int received) {
        this.received = received;
    }
}
