/*
 * Carries a list of HabitMatchInfo records in data on top of BaseEntity; data is null, not empty,
 * until set.
 */
package com.fensazo.mobile.http.entity.habit;

import com.fensazo.mobile.http.entity.BaseEntity;

import java.util.List;

/**
 * @Description 习惯打卡活动列表数据实体
 */
public class HabitMyListEntity extends BaseEntity {
    private List<HabitMatchInfo> data;

    public List<HabitMatchInfo> getData() {
        return data;
    }

    public void setData(List<HabitMatchInfo> data) {
        this.data = data;
    }
}
