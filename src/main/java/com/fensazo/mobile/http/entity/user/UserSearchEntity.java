/*
 * Wrapper extending BaseEntity whose data field holds a list of UserBrief entries, null until set.
 */
package com.fensazo.mobile.http.entity.user;

import com.fensazo.mobile.http.entity.BaseEntity;

import java.util.List;

public class UserSearchEntity extends BaseEntity {

    private List<UserBrief> data;

    public List<UserBrief> getData() {
        return data;
    }

    public void setData(List<UserBrief> data) {
        this.data = data;
    }

}
