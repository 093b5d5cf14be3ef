package com.fensazo.mobile.http.entity.player;

import com.fensazo.mobile.http.entity.BaseEntity;

/**
 * Response of the video-on-demand play info query (getPlayInfo). No caller reads its payload.
 */
public class PlayerEntity extends BaseEntity {
}
