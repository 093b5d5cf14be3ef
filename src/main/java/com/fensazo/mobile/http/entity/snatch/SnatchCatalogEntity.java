/*
 * Response wrapper whose data field holds the list of CategoryInfo entries; the list is null until
 * it is set.
 */
package com.fensazo.mobile.http.entity.snatch;

import com.fensazo.mobile.http.entity.BaseEntity;

import java.util.List;

/**
 * 分类列表
 */
public class SnatchCatalogEntity extends BaseEntity {

    private List<CategoryInfo> data;

    public List<CategoryInfo> getData() {
        return data;
    }

    public void setData(List<CategoryInfo> data) {
        this.data = data;
    }
}
