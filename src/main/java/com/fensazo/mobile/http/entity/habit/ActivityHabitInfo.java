/*
 * Serializable description of one round of a habit check-in activity: its id, round number, name,
 * length in days, the current day, and begin and end times held as longs. All fields except name
 * are primitive, so absent values read as 0, and name reads as null.
 */
package com.fensazo.mobile.http.entity.habit;

import java.io.Serializable;

/**
 * 习惯打卡活动
 */
public class ActivityHabitInfo implements Serializable {

    private int id;
    private int no;  // 期数
    private String name;
    private int days;  // 总天数
    /**
     * Read against days: dayth 3 with days 21 means the activity is on the third of its 21 days.
     */
    private int dayth;  // 当前第几天
    private long beginTime;
    private long endTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getNo() {
        return no;
    }

    public void setNo(int no) {
        this.no = no;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public int getDayth() {
        return dayth;
    }

    public void setDayth(int dayth) {
        this.dayth = dayth;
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
}
