/*
 * Serializable snapshot of challenge figures: bonus, giveback, gratuity and supervisor bonus
 * amounts, reading time in milliseconds, a status code, a day index, and update and create times,
 * each behind a getter and setter.
 */
package com.fensazo.mobile.http.entity.challenge;

import java.io.Serializable;

public class ChallengeData implements Serializable{
    
    /**
     * Stored as int, yet getBonus returns float, so a stored 12 reads back as 12.0f while setBonus
     * still takes an int.
     */
    private int bonus;

    private int giveback;// 退回
    private int gratuity;// 小费   
    private int supervisorBonus;
    /**
     * Dividing by 60000 gives minutes, for example 90000 ms is 1.5 minutes.
     */
    private long milliseconds;//阅读时长（毫秒）
    /**
     * Primitive fields default to 0 when never set, so a real 0 cannot be told apart from a
     * missing value.
     */
    private int status;
    private int dayth;
    private long updateTime;//更新时间
    private long createTime;//创建时间

    public float getBonus() {
        return bonus;
    }

    public void setBonus(int bonus) {
        this.bonus = bonus;
    }

    public int getGiveback() {
        return giveback;
    }

    public void setGiveback(int giveback) {
        this.giveback = giveback;
    }

    public int getGratuity() {
        return gratuity;
    }

    public void setGratuity(int gratuity) {
        this.gratuity = gratuity;
    }

    public int getSupervisorBonus() {
        return supervisorBonus;
    }

    public void setSupervisorBonus(int supervisorBonus) {
        this.supervisorBonus = supervisorBonus;
    }

    public long getMilliseconds() {
        return milliseconds;
    }

    public void setMilliseconds(long milliseconds) {
        this.milliseconds = milliseconds;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getDayth() {
        return dayth;
    }

    public void setDayth(int dayth) {
        this.dayth = dayth;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
