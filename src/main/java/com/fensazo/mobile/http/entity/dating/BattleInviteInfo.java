/*
 * Serializable invitation to a reading date: which battle, who sent it, and the terms of days,
 * daily minutes and a daily amount in fen. Every number is a boxed Integer, so unboxing one that
 * is missing throws a NullPointerException.
 */
package com.fensazo.mobile.http.entity.dating;

import java.io.Serializable;

/**
 * 约读邀请
 */
public class BattleInviteInfo implements Serializable {

    private Integer battleId;
    private Integer userId;
    private String userName;
    private String userAvatar;
    private Integer days;//约读天数
    private Integer minutes;//每天阅读分钟数
    /**
     * A gamblingDaily of 200 fen is 2.00 yuan per day; over 7 days that adds up to 1400 fen.
     */
    private Integer gamblingDaily;//每天金额（分）

    public Integer getBattleId() {
        return battleId;
    }

    public void setBattleId(Integer battleId) {
        this.battleId = battleId;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public Integer getDays() {
        return days;
    }

    public void setDays(Integer days) {
        this.days = days;
    }

    public Integer getMinutes() {
        return minutes;
    }

    public void setMinutes(Integer minutes) {
        this.minutes = minutes;
    }

    public Integer getGamblingDaily() {
        return gamblingDaily;
    }

    public void setGamblingDaily(Integer gamblingDaily) {
        this.gamblingDaily = gamblingDaily;
    }
}
