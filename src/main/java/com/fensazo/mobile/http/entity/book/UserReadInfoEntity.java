/*
 * Response wrapper whose data holds the user's reading durations as primitive longs, so fields
 * missing from the JSON parse as 0 rather than null.
 */
package com.fensazo.mobile.http.entity.book;

import com.fensazo.mobile.http.entity.BaseEntity;

/**
 * Response wrapper for the user's reading time: today, this week and in total, in milliseconds.
 */
public class UserReadInfoEntity extends BaseEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Nested bean holding the three totals; for example, a total of 5400000 ms is 90 minutes.
     */
    public static class DataBean {

        private long day;
        private long week;
        private long total;

        public long getDay() {
            return day;
        }

        public void setDay(long day) {
            this.day = day;
        }

        public long getWeek() {
            return week;
        }

        public void setWeek(long week) {
            this.week = week;
        }

        public long getTotal() {
            return total;
        }

        public void setTotal(long total) {
            this.total = total;
        }
    }
}
