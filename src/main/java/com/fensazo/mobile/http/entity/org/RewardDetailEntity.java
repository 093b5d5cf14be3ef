/*
 * Wraps one UProductI in data. RewardListEntity carries a list of the same type.
 */
package com.fensazo.mobile.http.entity.org;

import com.fensazo.mobile.http.entity.BaseEntity;

public class RewardDetailEntity extends BaseEntity {
    private UProductI data;

    public UProductI getData() {
        return data;
    }

    public void setData(UProductI data) {
        this.data = data;
    }
}
