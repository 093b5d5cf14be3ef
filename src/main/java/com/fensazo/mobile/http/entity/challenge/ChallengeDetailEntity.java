/*
 * Response wrapper extending BaseEntity that carries a single ChallengeInfo in data, unlike the
 * two list wrappers, which carry many.
 */
package com.fensazo.mobile.http.entity.challenge;

import com.fensazo.mobile.http.entity.BaseEntity;

public class ChallengeDetailEntity extends BaseEntity {

	private ChallengeInfo data;

	public ChallengeInfo getData() {
		return data;
	}

	public void setData(ChallengeInfo data) {
		this.data = data;
	}
}
