/*
 * Wrapper holding a single ReliveCard in data rather than a list, marked deprecated and declared
 * Serializable on top of BaseEntity.
 */
package com.fensazo.mobile.http.entity.dating;

import com.fensazo.mobile.http.entity.BaseEntity;

import java.io.Serializable;

/**
 * 复活卡
 */
@Deprecated
public class ReliveCardEntity extends BaseEntity implements Serializable {

    private ReliveCard data;

    public ReliveCard getData() {
        return data;
    }

    public void setData(ReliveCard data) {
        this.data = data;
    }


}
