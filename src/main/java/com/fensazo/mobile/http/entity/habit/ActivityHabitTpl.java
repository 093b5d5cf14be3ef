/*
 * Serializable template for a habit activity: an awardLuckId plus three day ranges, each a begin
 * and end day, for the three return stages. Only awardLuckId is boxed and can be null; the six
 * bounds default to 0.
 */
package com.fensazo.mobile.http.entity.habit;

import java.io.Serializable;

/**
 * 习惯打卡活动模板：三段返还的天数区间
 */
public class ActivityHabitTpl implements Serializable {

    private Integer awardLuckId;
    private int firstDaythBegin;
    /**
     * Bounds are day numbers of the activity: firstDaythBegin 1 and firstDaythEnd 7 span seven
     * days when both ends count. The class does not check that begin is at most end, nor that the
     * three ranges are in order or free of overlap, so whoever sets them has to keep that.
     */
    private int firstDaythEnd;
    private int secondDaythBegin;
    private int secondDaythEnd;
    private int thirdDaythBegin;
    private int thirdDaythEnd;

    public Integer getAwardLuckId() {
        return awardLuckId;
    }

    public void setAwardLuckId(Integer awardLuckId) {
        this.awardLuckId = awardLuckId;
    }

    public int getFirstDaythBegin() {
        return firstDaythBegin;
    }

    public void setFirstDaythBegin(int firstDaythBegin) {
        this.firstDaythBegin = firstDaythBegin;
    }

    public int getFirstDaythEnd() {
        return firstDaythEnd;
    }

    public void setFirstDaythEnd(int firstDaythEnd) {
        this.firstDaythEnd = firstDaythEnd;
    }

    public int getSecondDaythBegin() {
        return secondDaythBegin;
    }

    public void setSecondDaythBegin(int secondDaythBegin) {
        this.secondDaythBegin = secondDaythBegin;
    }

    public int getSecondDaythEnd() {
        return secondDaythEnd;
    }

    public void setSecondDaythEnd(int secondDaythEnd) {
        this.secondDaythEnd = secondDaythEnd;
    }

    public int getThirdDaythBegin() {
        return thirdDaythBegin;
    }

    public void setThirdDaythBegin(int thirdDaythBegin) {
        this.thirdDaythBegin = thirdDaythBegin;
    }

    public int getThirdDaythEnd() {
        return thirdDaythEnd;
    }

    public void setThirdDaythEnd(int thirdDaythEnd) {
        this.thirdDaythEnd = thirdDaythEnd;
    }
}
