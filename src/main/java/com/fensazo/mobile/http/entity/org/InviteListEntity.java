/*
 * Wraps a list of OrganizationInvite in its data field, which stays null until setData is called.
 */
package com.fensazo.mobile.http.entity.org;

import com.fensazo.mobile.http.entity.BaseEntity;

import java.util.List;

public class InviteListEntity extends BaseEntity {

    private List<OrganizationInvite> data;

    public List<OrganizationInvite> getData() {
        return data;
    }

    public void setData(List<OrganizationInvite> data) {
        this.data = data;
    }
}
