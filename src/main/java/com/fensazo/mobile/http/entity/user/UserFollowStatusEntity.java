/*
 * DataBean declares no fields, so callers can only test data against null; its contents carry
 * nothing.
 */
package com.fensazo.mobile.http.entity.user;

import com.fensazo.mobile.http.entity.BaseEntity;

/**
 * 关注状态，data 为空表示未关注
 */
public class UserFollowStatusEntity extends BaseEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
    }
}
