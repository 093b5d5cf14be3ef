/*
 * Lists chapter titles and colours the row whose data index equals currentChapter with the theme
 * colour, and every other row with the deep text colour. setCurrentChapter moves that index and
 * redraws the list.
 */
package com.fensazo.mobile.newreader.adapter;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.mobile.R;
import com.fensazo.mobile.cache.db.bean.ChapterInfo;

import java.util.List;

/**
 * 阅读页抽屉里的目录，正在读的章节用主题色标出
 */
public class ChapterAdapter extends BaseQuickAdapter<ChapterInfo, BaseViewHolder> {

    private final FragmentActivity mActivity;
    private int currentChapter = 0;

    public ChapterAdapter(List<ChapterInfo> data, FragmentActivity activity) {
        super(R.layout.item_reader_chapter, data);
        mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChapterInfo item) {
        helper.setText(R.id.book_chapter_name, item.getTitle());
        // Header views are subtracted so currentChapter is a data index; e.g. chapter 0 with one
        // header sits at adapter position 1.
        boolean isCurrent = helper.getAdapterPosition() - getHeaderLayoutCount() == currentChapter;
        helper.setTextColor(R.id.book_chapter_name,
                ContextCompat.getColor(mActivity, isCurrent ? R.color.theme_color : R.color.txt_deep));
    }

    /**
     * 标出正在读的章节
     */
    public void setCurrentChapter(int chapter) {
        currentChapter = chapter;
        // A full refresh is used because both the previously marked row and the new one must
        // change colour.
        notifyDataSetChanged();
    }
}
