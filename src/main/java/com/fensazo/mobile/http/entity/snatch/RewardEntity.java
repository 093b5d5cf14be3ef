/*
 * Response wrapper whose data is a single nullable Integer: the scratch-card reward.
 */
package com.fensazo.mobile.http.entity.snatch;

import com.fensazo.mobile.http.entity.BaseEntity;

/**
 * 刮刮乐结果
 */
public class RewardEntity extends BaseEntity {

    private Integer data;//奖励

    public Integer getData() {
        return data;
    }

    public void setData(Integer data) {
        this.data = data;
    }
}
