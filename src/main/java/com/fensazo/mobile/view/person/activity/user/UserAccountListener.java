package com.fensazo.mobile.view.person.activity.user;

public interface UserAccountListener {
    /**
     * balance is the available balance cast to int, or 0 when the request fails.
     */
    public void accountCallback(int balance);
}
