/*
 * Extends BaseEntity with a data field holding a single ChallengeInfo, which stays null until
 * setData stores one.
 */
package com.fensazo.mobile.http.entity.challenge;

import com.fensazo.mobile.http.entity.BaseEntity;

public class CurrentChallengeEntity extends BaseEntity {

    private ChallengeInfo data;

    public ChallengeInfo getData() {
        return data;
    }

    public void setData(ChallengeInfo data) {
        this.data = data;
    }
}
