/*
 * Wrapper with the same shape as BattleQueueEntity: a data list of Battle items alongside what
 * BaseEntity holds.
 */
package com.fensazo.mobile.http.entity.dating;

import com.fensazo.mobile.http.entity.BaseEntity;

import java.util.List;

public class DatingSearchEntity extends BaseEntity {

    private List<Battle> data;

    public List<Battle> getData() {
        return data;
    }

    public void setData(List<Battle> data) {
        this.data = data;
    }

}
