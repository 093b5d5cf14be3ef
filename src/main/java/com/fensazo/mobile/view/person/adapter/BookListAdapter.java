/*
 * Binds book entries to item_book_buy rows, showing the cover, name, author and creation date
 * formatted as yyyy-MM-dd, plus an action label and a purchase summary. The canRentOut flag is
 * shared by every row and is read only when a row is converted. The setter does not refresh the
 * list, so the new value shows on rows bound after the call.
 */
package com.fensazo.mobile.view.person.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.utils.FormatUtils;
import com.fensazo.mobile.common.utils.ImageLoader;
import com.fensazo.mobile.http.entity.home.BookInfo;
import com.fensazo.mobile.view.home.activity.BookDetailActivity;

import java.util.List;

/**
 * 书籍列表Adapter
 * */

public class BookListAdapter extends BaseQuickAdapter<BookInfo,BaseViewHolder>{
    /**
     * Chooses the action label for all rows: "出租" when true, "阅读" otherwise, with reading as the
     * default.
     */
    private boolean canRentOut = false;

    public BookListAdapter(@Nullable List<BookInfo> data) {
            super(R.layout.item_book_buy, data);

        }

    public void setCanRentOut(boolean canRentOut) {
        this.canRentOut = canRentOut;
    }

    @Override
    protected void convert(BaseViewHolder helper, final BookInfo item) {
        ImageLoader.getInstance().displayImage(item.getCover(),this.mContext,(ImageView) helper.getView(R.id.book_buy));
        helper.setText(R.id.book_name, item.getName())
                .setText(R.id.book_author, item.getAuthor())
                .setText(R.id.book_update_time,
                    FormatUtils.getFormatDateTime("yyyy-MM-dd",item.getCreateTime()));

        helper.getView(R.id.rl_root).setOnClickListener(v -> {
            // Only items with media type 1000 open the book detail screen; taps on any other row
            // do nothing.
            if (1000 == item.getMediaType()) {
                BookDetailActivity.start(mContext, item.getBookId());
            }
        });

        if (canRentOut) {
            helper.setText(R.id.book_read, "出租");
        } else {
            helper.setText(R.id.book_read, "阅读");
        }

        // Fee type "2001" shows everything as bought. "2002" shows the purchased chapter count, so
        // 12 gives "已购12章". Any other value, null included, falls through to the free-gift text.
        if ("2001".equals(item.getFeeType())) {
            helper.setText(R.id.tv_buy_info, "已购全部");
        } else if ("2002".equals(item.getFeeType())) {
            helper.setText(R.id.tv_buy_info, "已购" + item.getPurchasedChapterNum() + "章");
        } else {
            helper.setText(R.id.tv_buy_info, "免费赠送");
        }
    }
}
