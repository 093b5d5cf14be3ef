/*
 * Wraps a list of account ledger rows. Each row pairs a summary text and a creation time with the
 * amount changed and the balance left afterwards. The list is null until setData is called.
 */
package com.fensazo.mobile.http.entity.user;

import com.fensazo.mobile.http.entity.BaseEntity;

import java.util.List;

/**
 * 账户收支明细
 */
public class UserAccountRecEntity extends BaseEntity {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String summary;
        private long createTime;
        private int availableAmount;  // 变动数额
        /**
         * Read with availableAmount, the balance before a change is availableBalance minus
         * availableAmount. For example, a balance of 500 after an amount of -200 means 700 before.
         */
        private int availableBalance;  // 变动后余额

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public int getAvailableAmount() {
            return availableAmount;
        }

        public void setAvailableAmount(int availableAmount) {
            this.availableAmount = availableAmount;
        }

        public int getAvailableBalance() {
            return availableBalance;
        }

        public void setAvailableBalance(int availableBalance) {
            this.availableBalance = availableBalance;
        }
    }
}
