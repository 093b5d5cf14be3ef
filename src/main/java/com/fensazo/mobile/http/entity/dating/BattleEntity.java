/*
 * Extends BaseEntity with a data field holding one Battle, which is null until set.
 */
package com.fensazo.mobile.http.entity.dating;

import com.fensazo.mobile.http.entity.BaseEntity;

public class BattleEntity extends BaseEntity {

    private Battle data;

    public Battle getData() {
        return data;
    }

    public void setData(Battle data) {
        this.data = data;
    }
}
