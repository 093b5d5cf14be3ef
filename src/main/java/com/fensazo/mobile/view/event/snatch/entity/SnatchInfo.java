/*
 * Plain mutable holder for a reading time, a list of books, a monthly reward count, a continuity
 * count and a draw time, with one getter and one setter per field and no checks on any value.
 */
package com.fensazo.mobile.view.event.snatch.entity;

import com.fensazo.mobile.http.entity.home.BookInfo;

import java.util.List;

public class SnatchInfo {

    private long readTime;
    /**
     * Starts as null, and setBookInfos stores the caller's list reference, so later changes to
     * that list show through here.
     */
    private List<BookInfo> bookInfos;
    private int monthRewardCount;
    private int continuityCount;
    private int drawTime;


    public long getReadTime() {
        return readTime;
    }

    public void setReadTime(long readTime) {
        this.readTime = readTime;
    }

    public List<BookInfo> getBookInfos() {
        return bookInfos;
    }

    public void setBookInfos(List<BookInfo> bookInfos) {
        this.bookInfos = bookInfos;
    }

    public int getMonthRewardCount() {
        return monthRewardCount;
    }

    public void setMonthRewardCount(int monthRewardCount) {
        this.monthRewardCount = monthRewardCount;
    }

    public int getContinuityCount() {
        return continuityCount;
    }

    public void setContinuityCount(int continuityCount) {
        this.continuityCount = continuityCount;
    }

    public int getDrawTime() {
        return drawTime;
    }

    public void setDrawTime(int drawTime) {
        this.drawTime = drawTime;
    }
}
