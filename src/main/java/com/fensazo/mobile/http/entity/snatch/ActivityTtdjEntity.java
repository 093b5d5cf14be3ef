/*
 * Wraps one ActivityTtdj in data. Callers reach the activity's grouped parts through getData().
 */
package com.fensazo.mobile.http.entity.snatch;

import com.fensazo.mobile.http.entity.BaseEntity;

//天天刀架
public class ActivityTtdjEntity extends BaseEntity {
    private ActivityTtdj data;

    public ActivityTtdj getData() {
        return data;
    }

    public void setData(ActivityTtdj data) {
        this.data = data;
    }
}
