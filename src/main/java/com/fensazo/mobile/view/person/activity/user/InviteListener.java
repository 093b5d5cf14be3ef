/*
 * Callback that receives an unlock rule, or null when none is available.
 */
package com.fensazo.mobile.view.person.activity.user;

import com.fensazo.mobile.http.entity.home.LockRule;

public interface InviteListener {
    void rule(LockRule rule);
}
