/*
 * Extends BaseEntity with a list of BonusInfo. Because the class is Serializable, Java
 * serialization needs the list and each element to be serializable, or NotSerializableException is
 * thrown.
 */
package com.fensazo.mobile.http.entity.challenge;

import com.fensazo.mobile.http.entity.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class ObtainBonusEntity extends BaseEntity implements Serializable{

    private List<BonusInfo> data;

    public List<BonusInfo> getData() {
        return data;
    }

    public void setData(List<BonusInfo> data) {
        this.data = data;
    }
}
