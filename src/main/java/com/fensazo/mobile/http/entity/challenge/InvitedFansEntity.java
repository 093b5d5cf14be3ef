/*
 * Extends BaseEntity with a data field holding a list of InvitedFansInfo, which is null until
 * setData stores one.
 */
package com.fensazo.mobile.http.entity.challenge;

import com.fensazo.mobile.http.entity.BaseEntity;

import java.util.List;

public class InvitedFansEntity extends BaseEntity {


    private List<InvitedFansInfo> data;

    public List<InvitedFansInfo> getData() {
        return data;
    }

    public void setData(List<InvitedFansInfo> data) {
        this.data = data;
    }
}
