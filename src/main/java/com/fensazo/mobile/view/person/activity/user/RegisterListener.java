package com.fensazo.mobile.view.person.activity.user;

/**
 * is is true when the request succeeds and false when it fails.
 */
public interface RegisterListener {
    void callback(boolean is);
}
