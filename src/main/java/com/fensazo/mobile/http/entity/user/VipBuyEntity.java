/*
 * Result of a membership purchase, carrying a PrizeBean with the prize id, name and summary. If
 * prize was never set it is null, so callers must check it before reading the name.
 */
package com.fensazo.mobile.http.entity.user;

import com.fensazo.mobile.http.entity.BaseEntity;

/**
 * 购买会员，prize 为随会员赠送的奖品
 */
public class VipBuyEntity extends BaseEntity {

    private PrizeBean prize;

    public PrizeBean getPrize() {
        return prize;
    }

    public void setPrize(PrizeBean prize) {
        this.prize = prize;
    }

    public static class PrizeBean {

        /**
         * Int id of the prize entry, separate from any user or order id.
         */
        private int id;
        private String prizeName;
        private String summary;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getPrizeName() {
            return prizeName;
        }

        public void setPrizeName(String prizeName) {
            this.prizeName = prizeName;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }
    }
}
