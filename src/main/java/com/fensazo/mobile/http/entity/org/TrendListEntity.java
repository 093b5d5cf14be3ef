/*
 * Wraps a list of TrendInfo in data. Its single-item counterpart is TrendInfoEntity.
 */
package com.fensazo.mobile.http.entity.org;

import com.fensazo.mobile.http.entity.BaseEntity;

import java.util.List;

public class TrendListEntity extends BaseEntity {
    private List<TrendInfo> data;

    public List<TrendInfo> getData() {
        return data;
    }

    public void setData(List<TrendInfo> data) {
        this.data = data;
    }
}
