/*
 * Wrapper extending BaseEntity that holds a list of ReadCardType, imported from the view person
 * entity package.
 */
package com.fensazo.mobile.http.entity.user;

import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.view.person.entity.ReadCardType;

import java.util.List;

public class UserReadCardTypeEntity extends BaseEntity {

    private List<ReadCardType> data;

    public List<ReadCardType> getData() {
        return data;
    }

    public void setData(List<ReadCardType> data) {
        this.data = data;
    }
}
