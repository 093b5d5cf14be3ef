/*
 * Extends BaseEntity with a list of BattleInviteInfo; serializing it requires the list and each
 * element to be serializable at run time.
 */
package com.fensazo.mobile.http.entity.dating;

import com.fensazo.mobile.http.entity.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class BattleInviteListEntity extends BaseEntity implements Serializable {

    private List<BattleInviteInfo> data;

    public List<BattleInviteInfo> getData() {
        return data;
    }

    public void setData(List<BattleInviteInfo> data) {
        this.data = data;
    }
}
