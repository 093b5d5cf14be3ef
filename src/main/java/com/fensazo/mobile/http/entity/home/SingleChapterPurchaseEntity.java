/*
 * Wraps one PurchaseInfo as data, the same shape BuyBookEntity uses, so both are read identically.
 */
package com.fensazo.mobile.http.entity.home;

import com.fensazo.mobile.http.entity.BaseEntity;

public class SingleChapterPurchaseEntity extends BaseEntity {
    private PurchaseInfo data;

    public PurchaseInfo getData() {
        return data;
    }

    public void setData(PurchaseInfo data) {
        this.data = data;
    }
}
