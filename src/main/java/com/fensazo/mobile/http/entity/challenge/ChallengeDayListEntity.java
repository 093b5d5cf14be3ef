/*
 * Response wrapper listing challenge length options. Each option is an id plus a number of days.
 */
package com.fensazo.mobile.http.entity.challenge;

import com.fensazo.mobile.http.entity.BaseEntity;

import java.util.List;

/**
 * 挑战天数选项
 */
public class ChallengeDayListEntity extends BaseEntity {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * The fields are primitive ints, so an option missing a field reads as 0 days or id 0 rather
     * than null.
     */
    public static class DataBean {

        private int id;
        private int days;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getDays() {
            return days;
        }

        public void setDays(int days) {
            this.days = days;
        }
    }
}
