/*
 * Response wrapper extending BaseEntity whose data is one ChapterInfo from the cache bean package,
 * with the same shape as SimpleChapterEntity.
 */
package com.fensazo.mobile.http.entity.book;

import com.fensazo.mobile.cache.db.bean.ChapterInfo;
import com.fensazo.mobile.http.entity.BaseEntity;

public class ChapterReaderEntity extends BaseEntity {

	private ChapterInfo data;

	public ChapterInfo getData() {
		return data;
	}

	public void setData(ChapterInfo data) {
		this.data = data;
	}

}
