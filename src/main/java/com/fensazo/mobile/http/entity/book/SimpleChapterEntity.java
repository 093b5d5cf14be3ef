/*
 * Response wrapper extending BaseEntity that carries one ChapterInfo in data. setData takes it
 * under the parameter name info but stores it in the same field.
 */
package com.fensazo.mobile.http.entity.book;

import com.fensazo.mobile.cache.db.bean.ChapterInfo;
import com.fensazo.mobile.http.entity.BaseEntity;

public class SimpleChapterEntity extends BaseEntity {

    private ChapterInfo data;

    public ChapterInfo getData() {
        return data;
    }

    public void setData(ChapterInfo info) {
        this.data = info;
    }
}
