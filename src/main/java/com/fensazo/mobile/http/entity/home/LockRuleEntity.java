/*
 * Wraps one LockRule as data on top of BaseEntity; it is null until setData is called.
 */
package com.fensazo.mobile.http.entity.home;

import com.fensazo.mobile.http.entity.BaseEntity;

public class LockRuleEntity extends BaseEntity {

    private LockRule data;

    public LockRule getData() {
        return data;
    }

    public void setData(LockRule data) {
        this.data = data;
    }
}
