/*
 * Callback receiving a read-time value, which is 0 when the request fails.
 */
package com.fensazo.mobile.view.person.activity.user;

public interface ReadInfoListener {
    void onReadTime(long readTime);
}
