/*
 * Adds a list of RewardInfo items as data to BaseEntity; InviteRewardEntity carries a single
 * RewardInfo instead.
 */
package com.fensazo.mobile.http.entity.home;

import com.fensazo.mobile.http.entity.BaseEntity;

import java.util.List;

public class ActivityRewardEntity extends BaseEntity {

    private List<RewardInfo> data;

    public List<RewardInfo> getData() {
        return data;
    }

    public void setData(List<RewardInfo> data) {
        this.data = data;
    }
}
