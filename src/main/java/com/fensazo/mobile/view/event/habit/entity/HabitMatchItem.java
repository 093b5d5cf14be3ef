/*
 * Holds one habit match as shown in lists: identity, name and issue number, day counters, jackpot
 * and participant totals, start and end times, and two status codes. It implements Serializable,
 * so it can travel in an Intent or Bundle as a serializable extra. Fields are filled only through
 * setters, as HabitConvert does. The status constants are plain ints, so matchStatus and
 * userStatus accept any value, and a fresh item has both at 0, which matches none of the
 * constants.
 */
package com.fensazo.mobile.view.event.habit.entity;

import java.io.Serializable;

/**
 * 习惯赛实体
 */

public class HabitMatchItem implements Serializable {

    //////////////////////////////////////////////////////////////
    // 比赛进行状态
    //////////////////////////////////////////////////////////////

    // 未开赛
    public static final int MATCH_STATUS_UNSTART = 7;

    // 已进行
    public static final int MATCH_STATUS_GOING = 5;

    // 已结束
    public static final int MATCH_STATUS_END = 6;

    //////////////////////////////////////////////////////////////
    // 用户参赛状态
    //////////////////////////////////////////////////////////////

    // 未参赛
    public static final int USER_STATUS_UNJOIN = 8;

    // 未完成
    public static final int USER_STATUS_UNDONE = 1;

    // 已完成
    public static final int USER_STATUS_DONE = 2;

    // 通过
    public static final int USER_STATUS_SUCCESS = 3;

    // 已失败
    public static final int USER_STATUS_FAILD = 4;


    // 奖池
    private int bonus;

    /**
     * Habit info id copied by HabitConvert.
     */
    private int id;
    /**
     * Current day number from the habit info's getDayth; the calendar code in HabitDetailUtils
     * treats it as starting at 1.
     */
    private int dayth;
    /**
     * Total match length in days, from the habit info's getDays.
     */
    private int dayCount;

    // 当前进行状态
    private int matchStatus;

    // 用户参赛状态
    private int userStatus;

    // 参加人数
    private int joinCount;

    // 第N期
    private int matchIndex;

    // 活动名称
    private String matchName;

    // 开始时间
    private long startTime;

    // 结束时间
    private long endTime;

    /**
     * Holds displayTotalJackpot as given; no unit conversion happens here.
     */
    public int getBonus() {
        return bonus;
    }

    public void setBonus(int bonus) {
        this.bonus = bonus;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getDayth() {
        return dayth;
    }

    public void setDayth(int dayth) {
        this.dayth = dayth;
    }

    public int getDayCount() {
        return dayCount;
    }

    public void setDayCount(int dayCount) {
        this.dayCount = dayCount;
    }

    public int getMatchStatus() {
        return matchStatus;
    }

    public void setMatchStatus(int matchStatus) {
        this.matchStatus = matchStatus;
    }

    public int getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(int userStatus) {
        this.userStatus = userStatus;
    }

    /**
     * Holds displayTotalUserNumber as given.
     */
    public int getJoinCount() {
        return joinCount;
    }

    public void setJoinCount(int joinCount) {
        this.joinCount = joinCount;
    }

    public int getMatchIndex() {
        return matchIndex;
    }

    public void setMatchIndex(int matchIndex) {
        this.matchIndex = matchIndex;
    }

    public String getMatchName() {
        return matchName;
    }

    public void setMatchName(String matchName) {
        this.matchName = matchName;
    }

    /**
     * Start and end times are the habit info's begin and end times, in the milliseconds
     * HabitConvert compares with System.currentTimeMillis().
     */
    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
