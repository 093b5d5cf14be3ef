/*
 * Response wrapper for a follow or fan list. Each Follower entry describes one follow relation,
 * with the id, name, avatar and VIP level of the user on each side. The fields come in matching
 * from and to groups, and nothing here decides which side is the viewing user.
 */
package com.fensazo.mobile.http.entity.user;

import com.fensazo.mobile.http.entity.BaseEntity;

import java.util.List;

/**
 * 关注/粉丝列表
 */
public class FollowsEntity extends BaseEntity {

    private List<Follower> data;

    public List<Follower> getData() {
        return data;
    }

    public void setData(List<Follower> data) {
        this.data = data;
    }

    public static class Follower {

        /**
         * A primitive int, so a missing id reads as 0, and a caller cannot tell that from a real
         * id of 0.
         */
        private int fromUserId;
        private String fromUserName;
        private String fromUserAvatar;
        /**
         * A boxed Integer, unlike the id, so a user without a level gives null; unboxing it
         * directly throws NullPointerException.
         */
        private Integer fromVipLevel;
        /**
         * Follows the same rules as fromUserId: it is 0 when absent.
         */
        private int toUserId;
        private String toUserName;
        private String toUserAvatar;
        /**
         * Nullable in the same way as fromVipLevel, and needs the same check before unboxing.
         */
        private Integer toVipLevel;

        public int getFromUserId() {
            return fromUserId;
        }

        public void setFromUserId(int fromUserId) {
            this.fromUserId = fromUserId;
        }

        public String getFromUserName() {
            return fromUserName;
        }

        public void setFromUserName(String fromUserName) {
            this.fromUserName = fromUserName;
        }

        public String getFromUserAvatar() {
            return fromUserAvatar;
        }

        public void setFromUserAvatar(String fromUserAvatar) {
            this.fromUserAvatar = fromUserAvatar;
        }

        public Integer getFromVipLevel() {
            return fromVipLevel;
        }

        public void setFromVipLevel(Integer fromVipLevel) {
            this.fromVipLevel = fromVipLevel;
        }

        public int getToUserId() {
            return toUserId;
        }

        public void setToUserId(int toUserId) {
            this.toUserId = toUserId;
        }

        public String getToUserName() {
            return toUserName;
        }

        public void setToUserName(String toUserName) {
            this.toUserName = toUserName;
        }

        public String getToUserAvatar() {
            return toUserAvatar;
        }

        public void setToUserAvatar(String toUserAvatar) {
            this.toUserAvatar = toUserAvatar;
        }

        public Integer getToVipLevel() {
            return toVipLevel;
        }

        public void setToVipLevel(Integer toVipLevel) {
            this.toVipLevel = toVipLevel;
        }
    }
}
