/*
 * Wrapper extending BaseEntity whose data field holds one ChapterRentProfit, a set of click counts
 * and profit figures stored as nullable Integers with nothing computed from them.
 */
package com.fensazo.mobile.http.entity.user;

import com.fensazo.mobile.http.entity.BaseEntity;

public class UserIncomeEntity extends BaseEntity {

    private ChapterRentProfit data;

    public ChapterRentProfit getData() {
        return data;
    }

    public void setData(ChapterRentProfit data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so each instance is bound to an enclosing UserIncomeEntity and must
     * be created as outer.new ChapterRentProfit(); its constructor implicitly takes that outer
     * instance, so code that builds it without one cannot call it.
     */
    public class ChapterRentProfit {
        /**
         * Counts and profits are separate Integers; nothing here ties rentProfit to the click
         * counts, and any of them may be null, so unboxing without a check throws
         * NullPointerException.
         */
        private Integer totalTimes;          // 总点击次数,
        private Integer todayTimes;          // 今日点击次数,
        private Integer rentProfit;             // 收益,
        private Integer yesterdayTimes;      // 昨日点击次数,
        private Integer yesterdayProfit;        // 昨日收益

        public Integer getTotalTimes() {
            return totalTimes;
        }

        public void setTotalTimes(Integer totalTimes) {
            this.totalTimes = totalTimes;
        }

        public Integer getTodayTimes() {
            return todayTimes;
        }

        public void setTodayTimes(Integer todayTimes) {
            this.todayTimes = todayTimes;
        }

        public Integer getRentProfit() {
            return rentProfit;
        }

        public void setRentProfit(Integer rentProfit) {
            this.rentProfit = rentProfit;
        }

        public Integer getYesterdayTimes() {
            return yesterdayTimes;
        }

        public void setYesterdayTimes(Integer yesterdayTimes) {
            this.yesterdayTimes = yesterdayTimes;
        }

        public Integer getYesterdayProfit() {
            return yesterdayProfit;
        }

        public void setYesterdayProfit(Integer yesterdayProfit) {
            this.yesterdayProfit = yesterdayProfit;
        }
    }
}
