/*
 * Wraps membership details and balances: a user id whose value signals whether membership is
 * active, an expiry time, and bonus and cash balances in cents.
 */
package com.fensazo.mobile.http.entity.user;

import com.fensazo.mobile.http.entity.BaseEntity;

/**
 * 会员信息及账户余额
 */
public class VipInfoEntity extends BaseEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * This is a boxed Integer, so it can be null as well as 0. A check such as userId != null
         * && userId > 0 avoids a NullPointerException when unboxing.
         */
        private Integer userId;  // 大于 0 表示已开通
        private long expireTime;
        private int bonusBalance;  // 红包余额（分）
        /**
         * Cents as int, so 1234 is 12.34 yuan.
         */
        private int cashBalance;  // 现金余额（分）

        public Integer getUserId() {
            return userId;
        }

        public void setUserId(Integer userId) {
            this.userId = userId;
        }

        public long getExpireTime() {
            return expireTime;
        }

        public void setExpireTime(long expireTime) {
            this.expireTime = expireTime;
        }

        public int getBonusBalance() {
            return bonusBalance;
        }

        public void setBonusBalance(int bonusBalance) {
            this.bonusBalance = bonusBalance;
        }

        public int getCashBalance() {
            return cashBalance;
        }

        public void setCashBalance(int cashBalance) {
            this.cashBalance = cashBalance;
        }
    }
}
