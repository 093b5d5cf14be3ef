package com.fensazo.mobile.view.person.activity.user;

public interface UserAccountListener {
    /**
     * aerCurrency is the available balance cast to int, or 0 when the request fails.
     */
    public void accountCallback(int aerCurrency);
}
