/*
 * Response wrapper for a school search: data lists the matches, each a name plus a school code.
 */
package com.fensazo.mobile.http.entity.user;

import com.fensazo.mobile.http.entity.BaseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 学校搜索结果
 */
public class SchoolSearchEntity extends BaseEntity {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Implements Serializable directly, so one chosen result can be serialized by itself, without
     * the list around it.
     */
    public static class DataBean implements Serializable {

        private String name;
        /**
         * Kept as a string, so codes with leading zeros keep them.
         */
        private String schoolCode;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSchoolCode() {
            return schoolCode;
        }

        public void setSchoolCode(String schoolCode) {
            this.schoolCode = schoolCode;
        }
    }
}
