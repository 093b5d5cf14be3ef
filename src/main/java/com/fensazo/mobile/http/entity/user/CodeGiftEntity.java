/*
 * Response wrapper for the latest code redemption. Its data nests a RedeemCode holding an update
 * timestamp and a list of RedeemAward items. The two nested types only store values.
 */
package com.fensazo.mobile.http.entity.user;

import com.fensazo.mobile.http.entity.BaseEntity;

import java.util.List;

/**
 * 最近一次兑换码兑换的礼品
 */
public class CodeGiftEntity extends BaseEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private RedeemCode redeemCode;
        private List<RedeemAward> awardList;

        public RedeemCode getRedeemCode() {
            return redeemCode;
        }

        public void setRedeemCode(RedeemCode redeemCode) {
            this.redeemCode = redeemCode;
        }

        public List<RedeemAward> getAwardList() {
            return awardList;
        }

        public void setAwardList(List<RedeemAward> awardList) {
            this.awardList = awardList;
        }
    }

    public static class RedeemCode {

        /**
         * A primitive long, so an absent value reads as 0 rather than null.
         */
        private long updateTime;

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }
    }
}
