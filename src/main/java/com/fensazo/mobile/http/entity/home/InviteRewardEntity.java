/*
 * Wraps a single RewardInfo as data, whereas ActivityRewardEntity carries a list of them.
 */
package com.fensazo.mobile.http.entity.home;

import com.fensazo.mobile.http.entity.BaseEntity;

public class InviteRewardEntity extends BaseEntity {

    private RewardInfo data;

    public RewardInfo getData() {
        return data;
    }

    public void setData(RewardInfo data) {
        this.data = data;
    }
}
