/*
 * Wraps the ActivityLingkeBookInst entries in data. getData returns the stored list itself, so
 * changes made to it show through.
 */
package com.fensazo.mobile.http.entity.org;

import com.fensazo.mobile.http.entity.BaseEntity;

import java.util.List;

//领课模型-我的所有权列表、我的发起列表
public class LingKeModelEntity extends BaseEntity {
    private List<ActivityLingkeBookInst> data;

    public List<ActivityLingkeBookInst> getData() {
        return data;
    }

    public void setData(List<ActivityLingkeBookInst> data) {
        this.data = data;
    }
}
