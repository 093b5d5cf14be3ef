/*
 * Wraps a list of ActivityTtdjData in data. ActivityTtdj also holds a single ActivityTtdjData in
 * its own data field.
 */
package com.fensazo.mobile.http.entity.snatch;

import com.fensazo.mobile.http.entity.BaseEntity;

import java.util.List;

//抽奖日历&领取抽奖资格
public class ActivityCalendarEntity extends BaseEntity {
    private List<ActivityTtdjData> data;

    public List<ActivityTtdjData> getData() {
        return data;
    }

    public void setData(List<ActivityTtdjData> data) {
        this.data = data;
    }
}
