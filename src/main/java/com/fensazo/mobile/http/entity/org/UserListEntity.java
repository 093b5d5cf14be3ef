/*
 * Response wrapper whose data field carries a list of UserInfo records; the list stays null until
 * it is set.
 */
package com.fensazo.mobile.http.entity.org;

import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.user.UserInfo;

import java.util.List;

public class UserListEntity extends BaseEntity {

    private List<UserInfo> data;

    public List<UserInfo> getData() {
        return data;
    }

    public void setData(List<UserInfo> data) {
        this.data = data;
    }
}
