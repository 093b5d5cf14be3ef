/*
 * Holds a single shared integer constant, RESULT_FINISH, for settings screens.
 */
package com.fensazo.mobile.view.event.organization.settting;

public class SettingConst {
    public final static int RESULT_FINISH = 0x30;
}
