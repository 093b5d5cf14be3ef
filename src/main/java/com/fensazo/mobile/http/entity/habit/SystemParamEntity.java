/*
 * Response wrapper for one system parameter: the BaseEntity envelope plus data, whose only field
 * is the value as a string for callers to parse. data is null until set.
 */
package com.fensazo.mobile.http.entity.habit;

import com.fensazo.mobile.http.entity.BaseEntity;

/**
 * 系统参数
 */
public class SystemParamEntity extends BaseEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String value;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
