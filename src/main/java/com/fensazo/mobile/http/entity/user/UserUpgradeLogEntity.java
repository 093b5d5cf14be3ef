/*
 * Wrapper extending BaseEntity whose data field holds a list of LevelInfo entries, null until set.
 */
package com.fensazo.mobile.http.entity.user;

import com.fensazo.mobile.http.entity.BaseEntity;

import java.util.List;

public class UserUpgradeLogEntity extends BaseEntity {


    private List<LevelInfo> data;

    public List<LevelInfo> getData() {
        return data;
    }

    public void setData(List<LevelInfo> data) {
        this.data = data;
    }

}
