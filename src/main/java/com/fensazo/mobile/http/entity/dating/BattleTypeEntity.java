/*
 * Response wrapper holding a list of BattleType items in its data field, declared Serializable on
 * top of what BaseEntity carries.
 */
package com.fensazo.mobile.http.entity.dating;

import com.fensazo.mobile.http.entity.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class BattleTypeEntity extends BaseEntity implements Serializable {

    private List<BattleType> data;

    public List<BattleType> getData() {
        return data;
    }

    public void setData(List<BattleType> data) {
        this.data = data;
    }

}
