/*
 * Extends BaseEntity with a list of BattleParam; the list reference is stored and returned without
 * copying.
 */
package com.fensazo.mobile.http.entity.dating;

import com.fensazo.mobile.http.entity.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class BattleParamsEntity extends BaseEntity implements Serializable {

    private List<BattleParam> data;

    public List<BattleParam> getData() {
        return data;
    }

    public void setData(List<BattleParam> data) {
        this.data = data;
    }
}
