/*
 * Wraps the user's list of discount vouchers, each with an id, a face value in cents, an expiry
 * time and a status code read through VoucherStatusEnum. The list stays null until setData runs.
 */
package com.fensazo.mobile.http.entity.user;

import com.fensazo.mobile.http.entity.BaseEntity;

import java.util.List;

/**
 * 用户抵扣券列表
 */
public class UserDiscountTicketEntity extends BaseEntity {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private int id;
        /**
         * An int in cents, so 500 stands for 5.00 yuan.
         */
        private int amount;  // 面额（分）
        /**
         * Stored as a long. This class never compares it with the current time, so the caller has
         * to check expiry.
         */
        private long expireTime;  // 过期时间
        private int status;  // 见 VoucherStatusEnum

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public long getExpireTime() {
            return expireTime;
        }

        public void setExpireTime(long expireTime) {
            this.expireTime = expireTime;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
