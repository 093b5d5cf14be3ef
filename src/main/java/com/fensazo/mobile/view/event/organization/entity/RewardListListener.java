/*
 * Receives a page from RewardInfo.getRewardList, or null on failure.
 */
package com.fensazo.mobile.view.event.organization.entity;

import com.fensazo.mobile.http.entity.org.UProductI;

import java.util.List;

public interface RewardListListener {
  void onListBack(List<UProductI> otherList);
}
