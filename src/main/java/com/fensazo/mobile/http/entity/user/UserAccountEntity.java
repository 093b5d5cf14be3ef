/*
 * Wrapper extending BaseEntity that carries a list of UserAccountBean records;
 * UserSimpleAccountEntity carries a single one instead.
 */
package com.fensazo.mobile.http.entity.user;

import com.fensazo.mobile.http.entity.BaseEntity;

import java.util.List;

public class UserAccountEntity extends BaseEntity {

    private List<UserAccountBean> data;

    public List<UserAccountBean> getData() {
        return data;
    }

    public void setData(List<UserAccountBean> data) {
        this.data = data;
    }

}
