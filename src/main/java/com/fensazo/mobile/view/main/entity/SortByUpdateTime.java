package com.fensazo.mobile.view.main.entity;

import com.fensazo.mobile.http.entity.home.BookInfo;

import java.util.Comparator;

/**
 * 书架排序：按加入书架或最近打开的时间倒序，最近的在前
 */
public class SortByUpdateTime implements Comparator<BookInfo> {

    @Override
    public int compare(BookInfo o1, BookInfo o2) {
        // A book without an update time counts as the oldest.
        long time1 = o1.getUpdateTime() == null ? 0 : o1.getUpdateTime();
        long time2 = o2.getUpdateTime() == null ? 0 : o2.getUpdateTime();
        return Long.compare(time2, time1);
    }
}
