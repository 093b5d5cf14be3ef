/*
 * Wraps one UserInfo as data beside BaseEntity's fields; data is null until set.
 */
package com.fensazo.mobile.http.entity.user;

import com.fensazo.mobile.http.entity.BaseEntity;

/**
 * 其他用户的主页信息
 */
public class UserOtherInfoEntity extends BaseEntity {

    private UserInfo data;

    public UserInfo getData() {
        return data;
    }

    public void setData(UserInfo data) {
        this.data = data;
    }
}
