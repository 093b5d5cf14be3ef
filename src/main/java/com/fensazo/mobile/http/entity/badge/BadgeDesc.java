/*
 * Single-field Serializable holder whose description stays null until it is set.
 */
package com.fensazo.mobile.http.entity.badge;

import java.io.Serializable;

/**
 * 勋章活动说明
 */
public class BadgeDesc implements Serializable {

    private String description;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
