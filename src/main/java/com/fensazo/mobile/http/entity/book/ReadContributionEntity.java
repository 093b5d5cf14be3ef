/*
 * Response wrapper extending BaseEntity whose data is a ReadContribution holding reading minutes
 * as a Long and paper, tree and oxygen as Float figures.
 */
package com.fensazo.mobile.http.entity.book;

import com.fensazo.mobile.http.entity.BaseEntity;

public class ReadContributionEntity extends BaseEntity {

	private ReadContribution data;

	public ReadContribution getData() {
		return data;
	}

	public void setData(ReadContribution data) {
		this.data = data;
	}

	/**
	 * Non-static inner class, so each instance needs an enclosing ReadContributionEntity, for
	 * example entity.new ReadContribution(). It cannot be created from a context that has no outer
	 * instance.
	 */
	public class ReadContribution {

		private Long minutes;
		private Float paper;
		private Float tree;
		private Float oxygen;

		public Long getMinutes() {
			return minutes;
		}

		public void setMinutes(Long minutes) {
			this.minutes = minutes;
		}

		public Float getPaper() {
			return paper;
		}

		public void setPaper(Float paper) {
			this.paper = paper;
		}

		public Float getTree() {
			return tree;
		}

		public void setTree(Float tree) {
			this.tree = tree;
		}

		public Float getOxygen() {
			return oxygen;
		}

		public void setOxygen(Float oxygen) {
			this.oxygen = oxygen;
		}
	}
}
