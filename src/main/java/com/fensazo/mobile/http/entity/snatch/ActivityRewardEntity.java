/*
 * The data list reuses LoginEntity.DataBean from the user package, so any change to that type also
 * changes what this list holds.
 */
package com.fensazo.mobile.http.entity.snatch;

import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.user.LoginEntity;

import java.util.List;

//奖品列表
public class ActivityRewardEntity extends BaseEntity {
    private List<LoginEntity.DataBean> data;

    public List<LoginEntity.DataBean> getData() {
        return data;
    }

    public void setData(List<LoginEntity.DataBean> data) {
        this.data = data;
    }
}
