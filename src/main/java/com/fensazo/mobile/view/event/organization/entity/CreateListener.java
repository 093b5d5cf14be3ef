/*
 * Receives CreateEvent.hasLingke's result: true on request success, false on failure.
 */
package com.fensazo.mobile.view.event.organization.entity;

public interface CreateListener {
    void create(boolean hasLingKe);
}
