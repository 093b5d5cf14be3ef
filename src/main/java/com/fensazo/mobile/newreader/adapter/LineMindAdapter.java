/*
 * Binds note and bookmark records to list rows. Each row compares its chapter ID with the record
 * just above it in getData(): a matching ID hides the chapter header and shows a divider line, and
 * a different ID shows the header. Headers therefore appear once per chapter only when records
 * arrive grouped by chapter. Note type 2 shows the note panel and type 1 hides it.
 */
package com.fensazo.mobile.newreader.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.mobile.R;
import com.fensazo.mobile.http.entity.home.BookCommentBean;

import java.util.List;

/**
 * 阅读内容标注适配器
 *
 */
public class LineMindAdapter extends BaseQuickAdapter<BookCommentBean, BaseViewHolder> {

    /**
     * Every row inflates item_reader_mind, and the given list becomes the adapter's data.
     */
    public LineMindAdapter(List<BookCommentBean> data) {
        super(R.layout.item_reader_mind, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BookCommentBean item) {
        // Example: rows 0, 1 and 2 have chapter IDs 5, 5 and 7. Row 1 matches row 0, so it hides
        // its header and shows the line. Row 2 differs from row 1, so it shows its header.
        if (helper.getAdapterPosition() > 0) {//不是列表的第一项，需要和上一项比较章节
            BookCommentBean itemPrevious = getData().get(helper.getAdapterPosition() - 1);
            if (item.getSectionChapterId() == itemPrevious.getSectionChapterId()) {//根据两个item的章节ID判断，相同就不用显示章节标题
               helper.getView(R.id.layout_chapter_title).setVisibility(View.GONE) ;
               helper.getView(R.id.layout_line).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.layout_chapter_title).setVisibility(View.VISIBLE);
                helper.getView(R.id.layout_line).setVisibility(View.GONE);
            }
            if (item.getNoteType() == 2) {
                helper.getView(R.id.layout_mind).setVisibility(View.VISIBLE);
                helper.setText(R.id.book_mind_content, item.getNote()) ;//显示notice内容
            } else if (item.getNoteType() == 1) {
                helper.getView(R.id.layout_mind).setVisibility(View.GONE);
            }
            helper.setText(R.id.book_mind_chapter_name,item.getSectionTitle()) ;//显示章节名称
            helper.setText(R.id.book_mind_summary,item.getSectionContent()) ;//显示章节内容详情
            // This sets the note text for every type. Type 1 rows therefore also get text in
            // book_mind_content, inside the panel hidden above.
            helper.setText(R.id.book_mind_content,item.getNote()) ;//显示notice的内容详情
        } else {
            // The first item always shows its chapter name and summary. Its chapter title is shown
            // and the divider line is hidden.
            helper.getView(R.id.layout_chapter_title).setVisibility(View.VISIBLE);
            helper.getView(R.id.layout_line).setVisibility(View.GONE);
            helper.setText(R.id.book_mind_chapter_name,item.getSectionTitle());
            helper.setText(R.id.book_mind_summary,item.getSectionContent());
            if (item.getNoteType() == 2) {
                helper.getView(R.id.layout_mind).setVisibility(View.VISIBLE);
                helper.setText(R.id.book_mind_content,item.getNote()) ;
            } else if (item.getNoteType() == 1) {//2：笔记  1：书签
                helper.getView(R.id.layout_mind).setVisibility(View.GONE);
            }
        }
    }

}
