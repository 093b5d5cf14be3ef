/*
 * Wraps one TrendInfo in data. TrendListEntity carries a list of the same type.
 */
package com.fensazo.mobile.http.entity.org;

import com.fensazo.mobile.http.entity.BaseEntity;

public class TrendInfoEntity extends BaseEntity {
    private TrendInfo data;

    public TrendInfo getData() {
        return data;
    }

    public void setData(TrendInfo data) {
        this.data = data;
    }
}
