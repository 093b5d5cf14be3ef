/*
 * Receives RewardInfo.getRewardDetail's product, null when the request fails.
 */
package com.fensazo.mobile.view.event.organization.entity;

import androidx.annotation.Nullable;

import com.fensazo.mobile.http.entity.org.UProductI;

public interface RewardDetailListener {
    void rewardDetail(@Nullable UProductI product);
}
