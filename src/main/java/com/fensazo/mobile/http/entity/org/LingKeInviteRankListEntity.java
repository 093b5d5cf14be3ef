/*
 * Wraps a list of LingKeInviteBean in data. A null list means nothing was set, which is distinct
 * from an empty list.
 */
package com.fensazo.mobile.http.entity.org;

import com.fensazo.mobile.http.entity.BaseEntity;

import java.io.Serializable;
import java.util.List;

//领课邀请排名bean
public class LingKeInviteRankListEntity extends BaseEntity implements Serializable {
    private List<LingKeInviteBean> data;

    public List<LingKeInviteBean> getData() {
        return data;
    }

    public void setData(List<LingKeInviteBean> data) {
        this.data = data;
    }
}
