/*
 * Wraps a ranked list of users with their income for an organization. The rank is only the list
 * order, because RankUser carries no rank field.
 */
package com.fensazo.mobile.http.entity.org;

import com.fensazo.mobile.http.entity.BaseEntity;

import java.util.List;

/**
 * 机构收益排行
 */
public class OrgIncomeRankEntity extends BaseEntity {

    private List<RankUser> data;

    public List<RankUser> getData() {
        return data;
    }

    public void setData(List<RankUser> data) {
        this.data = data;
    }

    public static class RankUser {

        /**
         * Row id, separate from userId.
         */
        private Integer id;
        private Integer userId;
        private String userName;
        private String userAvatar;
        /**
         * In fen, so 12345 is 123.45 yuan. Integer division by 100 would give 123 and lose the 45.
         */
        private Integer amount;//收益（分）

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public Integer getUserId() {
            return userId;
        }

        public void setUserId(Integer userId) {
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

        public Integer getAmount() {
            return amount;
        }

        public void setAmount(Integer amount) {
            this.amount = amount;
        }
    }
}
