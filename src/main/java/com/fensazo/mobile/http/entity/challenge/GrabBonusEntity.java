/*
 * Response wrapper whose data is the BonusInfo of the grabbed red packet; it is null when the
 * response has no data.
 */
package com.fensazo.mobile.http.entity.challenge;

import com.fensazo.mobile.http.entity.BaseEntity;

/**
 * 抢红包结果
 */
public class GrabBonusEntity extends BaseEntity {

    private BonusInfo data;

    public BonusInfo getData() {
        return data;
    }

    public void setData(BonusInfo data) {
        this.data = data;
    }
}
