package com.fensazo.mobile.view.person.activity.user;

/**
 * isSuccess is true when the request succeeds and false when it fails.
 */
public interface RegisterListener {
    void callback(boolean isSuccess);
}
