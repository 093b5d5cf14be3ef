package com.fensazo.mobile.view.event.challenge.dialog;

/**
 * Callbacks for the two actions of the red packet dialog: opening it and closing it.
 */
public interface OnRedPacketDialogClickListener {
    void onOpenClick();
    void onCloseClick();
}
