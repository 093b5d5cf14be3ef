/*
 * Response wrapper whose nested DataBean carries the current user's rank, reading time, avatar and
 * level.
 */
package com.fensazo.mobile.http.entity.user;

import com.fensazo.mobile.http.entity.BaseEntity;

/**
 * 当前用户的阅读排行
 */
public class CurrentUserReadRankEntity extends BaseEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * A primitive int, so a missing rank reads as 0 rather than null; the same holds for
         * userLevel.
         */
        private int rank;
        /**
         * For minutes, divide by 60000: 5400000 gives 90.
         */
        private long milliseconds;  // 阅读时长（毫秒）
        private String userAvatar;
        private int userLevel;

        public int getRank() {
            return rank;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public long getMilliseconds() {
            return milliseconds;
        }

        public void setMilliseconds(long milliseconds) {
            this.milliseconds = milliseconds;
        }

        public String getUserAvatar() {
            return userAvatar;
        }

        public void setUserAvatar(String userAvatar) {
            this.userAvatar = userAvatar;
        }

        public int getUserLevel() {
            return userLevel;
        }

        public void setUserLevel(int userLevel) {
            this.userLevel = userLevel;
        }
    }
}
