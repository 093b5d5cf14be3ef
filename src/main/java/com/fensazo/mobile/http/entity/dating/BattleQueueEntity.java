/*
 * Response wrapper whose data field holds a list of Battle items, alongside whatever BaseEntity
 * carries.
 */
package com.fensazo.mobile.http.entity.dating;

import com.fensazo.mobile.http.entity.BaseEntity;

import java.util.List;

public class BattleQueueEntity extends BaseEntity {

    private List<Battle> data;

    public List<Battle> getData() {
        return data;
    }

    public void setData(List<Battle> data) {
        this.data = data;
    }

}
