/*
 * Serializable holder of one name, which stays null until it is set.
 */
package com.fensazo.mobile.http.entity.challenge;

import java.io.Serializable;

/**
 * 红包列表的发放者
 */
public class BonusListEvent implements Serializable {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
