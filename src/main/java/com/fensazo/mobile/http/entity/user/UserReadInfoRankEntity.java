/*
 * Wraps a ranking list by reading time. Each row gives a rank position, the reading time, and the
 * ranked user's id, name, avatar, gender and level. These user fields sit flat in the row instead
 * of being nested as a UserBrief.
 */
package com.fensazo.mobile.http.entity.user;

import com.fensazo.mobile.http.entity.BaseEntity;

import java.util.List;

/**
 * 阅读时长排行
 */
public class UserReadInfoRankEntity extends BaseEntity {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Stored as received; the list keeps the order it was set in, so rank need not match the
         * row's index.
         */
        private int rank;
        /**
         * For display, 7200000 divided by 3600000 is 2 hours.
         */
        private long milliseconds;  // 阅读时长（毫秒）
        /**
         * Id of the ranked user; the user fields beside it describe that same user.
         */
        private int userId;
        private String userName;
        private String userAvatar;
        private int userGender;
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

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserAvatar() {
            return userAvatar;
        }

        public void setUserAvatar(String userAvatar) {
            this.userAvatar = userAvatar;
        }

        public int getUserGender() {
            return userGender;
        }

        public void setUserGender(int userGender) {
            this.userGender = userGender;
        }

        public int getUserLevel() {
            return userLevel;
        }

        public void setUserLevel(int userLevel) {
            this.userLevel = userLevel;
        }
    }
}
