/*
 * Serializable bundle for one badge: its info, the user's data for it, a list of descriptions and
 * an ordered list of BadgeStepBean steps. Each step nests its own tasks, awards and user progress.
 */
package com.fensazo.mobile.http.entity.badge;

import java.io.Serializable;
import java.util.List;

public class BadgeBean implements Serializable {

	private BadgeInfo badgeInfo;
	private BadgeUser data;
	/**
	 * Both lists are stored by the reference passed to the setter and stay null when never set.
	 */
	private List<BadgeDesc> badgeDescList;
	private List<BadgeStepBean> badgeStepList;

	public BadgeInfo getBadgeInfo() {
		return badgeInfo;
	}

	public void setBadgeInfo(BadgeInfo badgeInfo) {
		this.badgeInfo = badgeInfo;
	}

	public BadgeUser getData() {
		return data;
	}

	public void setData(BadgeUser data) {
		this.data = data;
	}

	public List<BadgeDesc> getBadgeDescList() {
		return badgeDescList;
	}

	public void setBadgeDescList(List<BadgeDesc> badgeDescList) {
		this.badgeDescList = badgeDescList;
	}

	public List<BadgeStepBean> getBadgeStepList() {
		return badgeStepList;
	}

	public void setBadgeStepList(List<BadgeStepBean> badgeStepList) {
		this.badgeStepList = badgeStepList;
	}
}
