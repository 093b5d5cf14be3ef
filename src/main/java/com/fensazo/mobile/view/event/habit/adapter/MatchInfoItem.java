/*
 * Holds one day of a match board: its day number, its payback in fen, and a status code that
 * MatchBoardAdapter turns into a cell style.
 */
package com.fensazo.mobile.view.event.habit.adapter;

public class MatchInfoItem{

    public static final int PASS = 1;
    public static final int FAIL = 2;
    public static final int TODO = 3;
    public static final int TODO_TODAY = 4;

    private int dayth;
    private int payback; // 单位分

    private int status; // 1为成功，2为失败，3为未开始-今天以后，4为未开始-今天及以前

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

    public int getPayback() {
        return payback;
    }

    public void setPayback(int payback) {
        this.payback = payback;
    }
}
