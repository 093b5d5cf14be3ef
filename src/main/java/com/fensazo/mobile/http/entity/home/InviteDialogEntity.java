package com.fensazo.mobile.http.entity.home;

import com.fensazo.mobile.http.entity.BaseEntity;

/**
 * Response of the user's invite info query (inviteDialog). No caller reads its payload.
 */
public class InviteDialogEntity extends BaseEntity {
}
