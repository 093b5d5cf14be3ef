/*
 * Wraps the list of entries for the bonus centre, each with an id, title, summary, an amount in
 * cents and a status code. No method here changes status or amount; the values are only held and
 * returned.
 */
package com.fensazo.mobile.http.entity.user;

import com.fensazo.mobile.http.entity.BaseEntity;

import java.util.List;

/**
 * 红包中心列表
 */
public class UserBonusListEntity extends BaseEntity {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private int id;
        private String title;
        private String summary;
        /**
         * An amount of 150 equals 1.50 yuan after dividing by 100.
         */
        private int amount;  // 金额（分）
        /**
         * Plain int; the setter stores any value outside 0, 1 or 2 unchanged.
         */
        private int status;  // 0 未领取，1 已领取，2 已捐赠

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
