/*
 * Extends BaseEntity with a data field holding a list of BattleBookInfo, which is null until
 * setData stores one.
 */
package com.fensazo.mobile.http.entity.dating;

import com.fensazo.mobile.http.entity.BaseEntity;

import java.util.List;

public class BattleBookListEntity extends BaseEntity {

    private List<BattleBookInfo> data;

    public List<BattleBookInfo> getData() {
        return data;
    }

    public void setData(List<BattleBookInfo> data) {
        this.data = data;
    }
}
