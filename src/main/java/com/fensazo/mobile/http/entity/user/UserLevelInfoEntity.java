/*
 * Wrapper extending BaseEntity whose data field holds one LevelInfo; UserUpgradeLogEntity holds a
 * list instead.
 */
package com.fensazo.mobile.http.entity.user;

import com.fensazo.mobile.http.entity.BaseEntity;

public class UserLevelInfoEntity extends BaseEntity {


    private LevelInfo data;

    public LevelInfo getData() {
        return data;
    }

    public void setData(LevelInfo data) {
        this.data = data;
    }

}
