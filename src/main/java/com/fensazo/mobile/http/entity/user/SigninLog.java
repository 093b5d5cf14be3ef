/*
 * One day in the sign-in history: its date, its sign-in type, whether it is a lottery day, and the
 * unused lucky tickets.
 */
package com.fensazo.mobile.http.entity.user;

import java.util.List;

/**
 * 签到记录
 */
public class SigninLog {

    private long date;  // 签到日期
    /**
     * Any other value, including the default 0, counts as not signed in.
     */
    private int type;  // 1000、2000 为已签到
    /**
     * A boxed Boolean, and null is neither true nor false, so test it with Boolean.TRUE.equals.
     */
    private Boolean lucked;  // 是否为抽奖日
    private List<LuckTicket> availableticketList;  // 未使用的幸运券

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Boolean getLucked() {
        return lucked;
    }

    public void setLucked(Boolean lucked) {
        this.lucked = lucked;
    }

    public List<LuckTicket> getAvailableticketList() {
        return availableticketList;
    }

    public void setAvailableticketList(List<LuckTicket> availableticketList) {
        this.availableticketList = availableticketList;
    }
}
