/*
 * Response wrapper extending BaseEntity that carries a list of ChallengeInfo in data, shaped
 * exactly like ChallengeListAsSupEntity.
 */
package com.fensazo.mobile.http.entity.challenge;

import com.fensazo.mobile.http.entity.BaseEntity;

import java.util.List;

public class ChallengeListAsSpeEntity extends BaseEntity {

	private List<ChallengeInfo> data;

	public List<ChallengeInfo> getData() {
		return data;
	}

	public void setData(List<ChallengeInfo> data) {
		this.data = data;
	}
}
