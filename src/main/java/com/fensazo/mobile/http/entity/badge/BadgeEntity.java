/*
 * Response wrapper that extends BaseEntity and carries one BadgeBean in data, read and written
 * through getData and setData.
 */
package com.fensazo.mobile.http.entity.badge;

import com.fensazo.mobile.http.entity.BaseEntity;

public class BadgeEntity extends BaseEntity {

    private BadgeBean data;

    public BadgeBean getData() {
        return data;
    }

    public void setData(BadgeBean data) {
        this.data = data;
    }
}
