/*
 * Response wrapper listing daily reading-time options for a challenge. Each option is an id and a
 * number of minutes.
 */
package com.fensazo.mobile.http.entity.challenge;

import com.fensazo.mobile.http.entity.BaseEntity;

import java.util.List;

/**
 * 挑战每日阅读时长选项
 */
public class ChallengeTimeListEntity extends BaseEntity {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * The fields are primitive ints, so an absent value reads as 0; an option of 30 minutes simply
     * holds minutes = 30.
     */
    public static class DataBean {

        private int id;
        private int minutes;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getMinutes() {
            return minutes;
        }

        public void setMinutes(int minutes) {
            this.minutes = minutes;
        }
    }
}
