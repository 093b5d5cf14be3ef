/*
 * Callback of RewardInfo.getComplaintList: the award bean list on success, null on failure.
 */
package com.fensazo.mobile.view.event.organization.entity;

import com.fensazo.mobile.http.entity.org.ActivityUserAwardEntity;

import java.util.List;

public interface ComplaintListener {
    void onComplaintReq(List<ActivityUserAwardEntity.ActivityUserAwardBean> listDTO);
}
