/*
 * Wraps a single LingKeDetail in data. Because this class is Serializable, Java serialization also
 * writes data, so that type must be serializable.
 */
package com.fensazo.mobile.http.entity.org;

import com.fensazo.mobile.http.entity.BaseEntity;

import java.io.Serializable;

//领课模型
public class LingKeDetailEntity extends BaseEntity implements Serializable {
    private LingKeDetail data;

    public LingKeDetail getData() {
        return data;
    }

    public void setData(LingKeDetail data) {
        this.data = data;
    }
}
