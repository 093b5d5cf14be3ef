/*
 * Wraps one RecommendListEntity.RecommendInfo, a nested type of RecommendListEntity, as data on
 * top of BaseEntity.
 */
package com.fensazo.mobile.http.entity.home;

import com.fensazo.mobile.http.entity.BaseEntity;

public class RecommendDetailEntity extends BaseEntity {

    private RecommendListEntity.RecommendInfo data;

    public RecommendListEntity.RecommendInfo getData() {
        return data;
    }

    public void setData(RecommendListEntity.RecommendInfo data) {
        this.data = data;
    }
}
