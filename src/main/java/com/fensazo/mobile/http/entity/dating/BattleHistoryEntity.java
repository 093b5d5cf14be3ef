/*
 * Extends BaseEntity with a list of Battle; Java serialization of this object also serializes each
 * Battle in the list.
 */
package com.fensazo.mobile.http.entity.dating;

import com.fensazo.mobile.http.entity.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class BattleHistoryEntity extends BaseEntity implements Serializable {

    private List<Battle> data;

    public List<Battle> getData() {
        return data;
    }

    public void setData(List<Battle> data) {
        this.data = data;
    }
}
