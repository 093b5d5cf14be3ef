/*
 * Wrapper extending BaseEntity that carries one UserAccountBean rather than the list in
 * UserAccountEntity.
 */
package com.fensazo.mobile.http.entity.user;

import com.fensazo.mobile.http.entity.BaseEntity;

public class UserSimpleAccountEntity extends BaseEntity{

    private UserAccountBean data;

    public UserAccountBean getData() {
        return data;
    }

    public void setData(UserAccountBean data) {
        this.data = data;
    }

}
