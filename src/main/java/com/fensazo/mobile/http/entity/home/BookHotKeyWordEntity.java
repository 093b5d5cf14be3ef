/*
 * Wraps the hot keyword list as DataBean items, each carrying only a name, which is the keyword
 * text.
 */
package com.fensazo.mobile.http.entity.home;

import com.fensazo.mobile.http.entity.BaseEntity;

import java.util.List;

/**
 * Response wrapper for the hot search keywords (热门搜索).
 */
public class BookHotKeyWordEntity extends BaseEntity {

    /**
     * Null until set, so callers must check it before iterating; each item's name can be null too.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
