/*
 * Result of a grab or claim call; data is an Integer, so it can be null as well as 0.
 */
package com.fensazo.mobile.view.event.pend.entity;

import com.fensazo.mobile.http.entity.BaseEntity;

/**
 * 徽章抢奖、领奖结果
 */
public class PendGrabBonusEntity extends BaseEntity {

    private Integer data;//非0表示成功

    public Integer getData() {
        return data;
    }

    public void setData(Integer data) {
        this.data = data;
    }
}
