/*
 * Response wrapper holding a list of BattleInviteUser items in its data field, on top of what
 * BaseEntity carries.
 */
package com.fensazo.mobile.http.entity.dating;

import com.fensazo.mobile.http.entity.BaseEntity;

import java.util.List;

public class BattleUserEntity extends BaseEntity {

    private List<BattleInviteUser> data;

    public List<BattleInviteUser> getData() {
        return data;
    }

    public void setData(List<BattleInviteUser> data) {
        this.data = data;
    }

}
