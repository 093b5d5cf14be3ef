/*
 * Wraps a list of ActivityLingkeBook in data, which is set and read through setData and getData
 * without any checks.
 */
package com.fensazo.mobile.http.entity.org;

import com.fensazo.mobile.http.entity.BaseEntity;

import java.util.List;

//机构商品实体类
public class OrgCourseModelEntity extends BaseEntity {
    private List<ActivityLingkeBook> data;

    public List<ActivityLingkeBook> getData() {
        return data;
    }

    public void setData(List<ActivityLingkeBook> data) {
        this.data = data;
    }
}
