/*
 * Wraps the user's reading cards. Each card has an id and title, a validity window from beginTime
 * to endTime, a period in days, a final price and an expired flag. It also has a chapter count and
 * a chapter limit. Nothing here derives one field from another, so period, endTime and expired are
 * stored separately and can disagree.
 */
package com.fensazo.mobile.http.entity.user;

import com.fensazo.mobile.http.entity.BaseEntity;

import java.util.List;

/**
 * 用户的读书卡
 */
public class UserReadCardEntity extends BaseEntity {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private int id;
        private String title;
        private long beginTime;
        private long endTime;
        /**
         * Stored apart from beginTime and endTime; setting a 30-day period does not recompute
         * endTime here.
         */
        private int period;  // 天数
        private int finalPrice;
        /**
         * An int code rather than a boolean; this class does not define which values mean expired.
         */
        private int expired;
        /**
         * Read alongside chapterNumLimit; this class neither compares the two nor stops chapterNum
         * from exceeding the limit.
         */
        private int chapterNum;
        private int chapterNumLimit;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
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

        public int getPeriod() {
            return period;
        }

        public void setPeriod(int period) {
            this.period = period;
        }

        public int getFinalPrice() {
            return finalPrice;
        }

        public void setFinalPrice(int finalPrice) {
            this.finalPrice = finalPrice;
        }

        public int getExpired() {
            return expired;
        }

        public void setExpired(int expired) {
            this.expired = expired;
        }

        public int getChapterNum() {
            return chapterNum;
        }

        public void setChapterNum(int chapterNum) {
            this.chapterNum = chapterNum;
        }

        public int getChapterNumLimit() {
            return chapterNumLimit;
        }

        public void setChapterNumLimit(int chapterNumLimit) {
            this.chapterNumLimit = chapterNumLimit;
        }
    }
}
