package com.fensazo.mobile.http.entity.home;

import com.fensazo.mobile.cache.db.bean.ChapterInfo;
import com.fensazo.mobile.http.entity.BaseEntity;

import java.util.List;

/**
 * Response wrapper for a book's catalog: its chapters in order; null until set.
 */
public class BookCatalogEntity extends BaseEntity {

    private List<ChapterInfo> data;

    public List<ChapterInfo> getData() {
        return data;
    }

    public void setData(List<ChapterInfo> data) {
        this.data = data;
    }
}
