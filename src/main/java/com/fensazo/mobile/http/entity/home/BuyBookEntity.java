/*
 * Wraps one PurchaseInfo as data, the same payload type that SingleChapterPurchaseEntity carries.
 */
package com.fensazo.mobile.http.entity.home;

import com.fensazo.mobile.http.entity.BaseEntity;

public class BuyBookEntity extends BaseEntity {
    private PurchaseInfo data;

    public PurchaseInfo getData() {
        return data;
    }

    public void setData(PurchaseInfo data) {
        this.data = data;
    }
}
