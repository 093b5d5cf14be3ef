/*
 * Carries a single HabitMatchInfo in its data field on top of BaseEntity; data stays null until
 * setData is called.
 */
package com.fensazo.mobile.http.entity.habit;

import com.fensazo.mobile.http.entity.BaseEntity;

/**
 * @Description 习惯打卡活动信息详情数据实体
 */
public class HabitDetailEntity extends BaseEntity {
    private HabitMatchInfo data;

    public HabitMatchInfo getData() {
        return data;
    }

    public void setData(HabitMatchInfo data) {
        this.data = data;
    }
}
