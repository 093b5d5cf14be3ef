/*
 * Wrapper extending BaseEntity that carries a list of LabelInfo items; data stays null until
 * setData is called.
 */
package com.fensazo.mobile.http.entity.user;

import com.fensazo.mobile.http.entity.BaseEntity;

import java.util.List;

public class LabelListEntity extends BaseEntity {

    private List<LabelInfo> data;

    public List<LabelInfo> getData() {
        return data;
    }

    public void setData(List<LabelInfo> data) {
        this.data = data;
    }
}
