/*
 * Renders one bookmark row per item with its section title and content. A row whose section
 * chapter id equals the previous row's hides the chapter title block and shows a divider line
 * instead. Only neighbouring rows are compared, so marks of one chapter share a heading only when
 * the list keeps them adjacent.
 */
package com.fensazo.mobile.newreader.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.mobile.R;
import com.fensazo.mobile.http.entity.home.BookCommentBean;

import java.util.List;

/**
 * 阅读页抽屉里的书签列表，同一章的书签只在第一条上显示章节名
 */
public class BookMarkAdapter extends BaseQuickAdapter<BookCommentBean, BaseViewHolder> {

    public BookMarkAdapter(List<BookCommentBean> data) {
        super(R.layout.item_reader_mark, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BookCommentBean item) {
        // Header views shift adapter positions, so subtracting them gives the index into
        // getData(); e.g. with one header, adapter position 3 is data index 2.
        int position = helper.getAdapterPosition() - getHeaderLayoutCount();
        // The first data row (index 0) has no predecessor, so it always shows its chapter title.
        boolean sameChapter = position > 0
                && item.getSectionChapterId() == getData().get(position - 1).getSectionChapterId();
        helper.getView(R.id.layout_chapter_title).setVisibility(sameChapter ? View.GONE : View.VISIBLE);
        helper.getView(R.id.layout_line).setVisibility(sameChapter ? View.VISIBLE : View.GONE);
        helper.setText(R.id.book_mark_chapter_name, item.getSectionTitle());
        helper.setText(R.id.book_mark_summary, item.getSectionContent());
    }
}
