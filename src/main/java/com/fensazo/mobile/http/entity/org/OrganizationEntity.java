/*
 * Wraps a single Organization as the data payload on top of BaseEntity's fields; data is null
 * until set.
 */
package com.fensazo.mobile.http.entity.org;

import com.fensazo.mobile.http.entity.BaseEntity;

public class OrganizationEntity extends BaseEntity {

    private Organization data;

    public Organization getData() {
        return data;
    }

    public void setData(Organization data) {
        this.data = data;
    }
}
