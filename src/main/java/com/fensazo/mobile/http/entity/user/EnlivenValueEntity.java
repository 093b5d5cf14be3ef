/*
 * Response wrapper whose nested DataBean holds one int, the user's activity value for this week,
 * which defaults to 0 when unset.
 */
package com.fensazo.mobile.http.entity.user;

import com.fensazo.mobile.http.entity.BaseEntity;

/**
 * 本周活跃值
 */
public class EnlivenValueEntity extends BaseEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int value;

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }
}
