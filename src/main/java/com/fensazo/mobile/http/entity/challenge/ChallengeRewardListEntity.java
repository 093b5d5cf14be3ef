/*
 * Response wrapper listing rewards given to a challenge. Each entry names the giver and holds a
 * creation time and two amounts in fen.
 */
package com.fensazo.mobile.http.entity.challenge;

import com.fensazo.mobile.http.entity.BaseEntity;

import java.util.List;

/**
 * 挑战打赏列表
 */
public class ChallengeRewardListEntity extends BaseEntity {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One reward entry. amountTotal 2000 is 20.00 yuan, and any absent number parses as 0 because
     * the fields are primitives.
     */
    public static class DataBean {

        private String userName;
        private long createTime;
        private int amountDaily;//每天金额（分）
        private int amountTotal;//总金额（分）

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public int getAmountDaily() {
            return amountDaily;
        }

        public void setAmountDaily(int amountDaily) {
            this.amountDaily = amountDaily;
        }

        public int getAmountTotal() {
            return amountTotal;
        }

        public void setAmountTotal(int amountTotal) {
            this.amountTotal = amountTotal;
        }
    }
}
