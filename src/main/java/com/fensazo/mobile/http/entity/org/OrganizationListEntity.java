/*
 * Wraps a list of Organization records on top of BaseEntity's fields. The list is null until set,
 * and no paging information is held.
 */
package com.fensazo.mobile.http.entity.org;

import com.fensazo.mobile.http.entity.BaseEntity;

import java.util.List;

public class OrganizationListEntity extends BaseEntity {

    private List<Organization> data;

    public List<Organization> getData() {
        return data;
    }

    public void setData(List<Organization> data) {
        this.data = data;
    }
}
