/*
 * Binds chapter rows for a course list. Each row shows its title, a poster taken from the shared
 * book rather than from the chapter, and a lock icon whose state comes from ChapterUtils.isLock
 * for that book and chapter. Replacing the book through setBookInfo redraws every row.
 */
package com.fensazo.mobile.view.media.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.mobile.R;
import com.fensazo.mobile.cache.db.bean.ChapterInfo;
import com.fensazo.mobile.common.utils.ImageLoader;
import com.fensazo.mobile.common.utils.StringUtils;
import com.fensazo.mobile.http.entity.home.BookInfo;
import com.fensazo.mobile.reader.utils.ChapterUtils;

import java.util.List;

/**
 * 课程条目 Adapter
 */

public class CourseItemAdapter extends BaseQuickAdapter<ChapterInfo, BaseViewHolder> {

    private BookInfo bookInfo;

    public CourseItemAdapter(List<ChapterInfo> data, BookInfo bookInfo) {
        super(R.layout.item_course_detail, data);
        this.bookInfo = bookInfo;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChapterInfo item) {
        // An empty title leaves whatever text the reused row already holds.
        if (!TextUtils.isEmpty(item.getTitle())) {
            helper.setText(R.id.course_item_title, item.getTitle());
        }
        if (bookInfo != null && !StringUtils.isEmpty(bookInfo.getPoster())) {
            ImageLoader.getInstance().displayRoundImage(
                    mContext.getApplicationContext(),
                    bookInfo.getPoster(),
                    (ImageView) helper.getView(R.id.iv_poster));
        } else {
            // Clearing the image stops a recycled row from showing an earlier poster.
            helper.setImageBitmap(R.id.iv_poster, null);
        }

        if (bookInfo != null) {
            boolean isLock = ChapterUtils.isLock(bookInfo, item);
            // setGone shows the icon when isLock is true and hides it otherwise; with no book the
            // icon is always hidden.
            helper.setGone(R.id.course_item_lock, isLock);
        } else {
            helper.setGone(R.id.course_item_lock, false);
        }
    }

    public void setBookInfo(BookInfo bookInfo) {
        this.bookInfo = bookInfo;
        notifyDataSetChanged();
    }
}
