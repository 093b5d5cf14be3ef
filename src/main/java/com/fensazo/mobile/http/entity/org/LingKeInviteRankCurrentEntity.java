/*
 * Wraps one LingKeInviteBean in data, the single-entry counterpart of LingKeInviteRankListEntity,
 * which carries a list of the same type.
 */
package com.fensazo.mobile.http.entity.org;

import com.fensazo.mobile.http.entity.BaseEntity;

import java.io.Serializable;

//领课邀请排名bean
public class LingKeInviteRankCurrentEntity extends BaseEntity implements Serializable {
    private LingKeInviteBean data;

    public LingKeInviteBean getData() {
        return data;
    }

    public void setData(LingKeInviteBean data) {
        this.data = data;
    }
}
