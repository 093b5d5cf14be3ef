/*
 * Receives the dialog, the button type and the two entered tracking strings.
 */
package com.fensazo.mobile.view.event.organization.dialog;

import android.content.DialogInterface;

public interface AssignListener {
    void onClick(DialogInterface dialog, int type, String trackingCompany, String trackingNumber);

}
