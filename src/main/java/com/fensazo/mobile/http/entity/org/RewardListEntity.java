/*
 * Wraps a list of UProductI in data, the list counterpart of RewardDetailEntity.
 */
package com.fensazo.mobile.http.entity.org;

import com.fensazo.mobile.http.entity.BaseEntity;

import java.util.List;

public class RewardListEntity extends BaseEntity {
    private List<UProductI> data;

    public List<UProductI> getData() {
        return data;
    }

    public void setData(List<UProductI> data) {
        this.data = data;
    }
}
