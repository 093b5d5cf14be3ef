/*
 * Wrapper carrying a list of InviteLogInfo records in its data field, extending BaseEntity with no
 * other state.
 */
package com.fensazo.mobile.http.entity.dating;

import com.fensazo.mobile.http.entity.BaseEntity;

import java.util.List;

public class InviteLogListEntity extends BaseEntity {

    private List<InviteLogInfo> data;

    public List<InviteLogInfo> getData() {
        return data;
    }

    public void setData(List<InviteLogInfo> data) {
        this.data = data;
    }

}
