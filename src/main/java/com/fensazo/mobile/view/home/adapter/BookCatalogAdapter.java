/*
 * Binds chapter rows for a book's catalog list, showing each chapter title and a lock icon whose
 * visibility ChapterUtils decides from the shared book and that chapter.
 */
package com.fensazo.mobile.view.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.mobile.R;
import com.fensazo.mobile.cache.db.bean.ChapterInfo;
import com.fensazo.mobile.http.entity.home.BookInfo;
import com.fensazo.mobile.reader.utils.ChapterUtils;

import java.util.List;

public class BookCatalogAdapter extends BaseQuickAdapter<ChapterInfo, BaseViewHolder> {

    /**
     * One book shared by every row; it is passed with each chapter to the lock check, so all rows
     * are judged against the same book.
     */
    private BookInfo bookInfo;

    public BookCatalogAdapter(List<ChapterInfo> data, BookInfo bookInfo) {
        super(R.layout.item_book_catalog, data);
        this.bookInfo = bookInfo;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ChapterInfo item) {
        helper.setText(R.id.tv_content, item.getTitle());
        final boolean isLock = ChapterUtils.isLock(bookInfo, item);
        helper.setVisible(R.id.iv_lock, isLock);
    }
}
