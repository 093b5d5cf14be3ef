/*
 * Wraps a single ActivityLingkeTpl in data, and each setData call replaces it wholesale.
 */
package com.fensazo.mobile.http.entity.org;

import com.fensazo.mobile.http.entity.BaseEntity;

//机构活动模板实体类
public class OrgEventModelEntity extends BaseEntity {
    private ActivityLingkeTpl data;

    public ActivityLingkeTpl getData() {
        return data;
    }

    public void setData(ActivityLingkeTpl data) {
        this.data = data;
    }
}
