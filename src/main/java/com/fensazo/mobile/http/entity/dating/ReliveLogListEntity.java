/*
 * Wrapper carrying a list of ReliveLog records in its data field, adding nothing else to
 * BaseEntity.
 */
package com.fensazo.mobile.http.entity.dating;

import com.fensazo.mobile.http.entity.BaseEntity;

import java.util.List;

public class ReliveLogListEntity extends BaseEntity {

    private List<ReliveLog> data;

    public List<ReliveLog> getData() {
        return data;
    }

    public void setData(List<ReliveLog> data) {
        this.data = data;
    }

}
