/*
 * Binds each BookInfo in the given list to one item_snatch_book row, loading its cover into
 * iv_cover through the shared ImageLoader instance and writing its name into tv_book_name; the
 * adapter keeps no state of its own.
 */
package com.fensazo.mobile.view.event.snatch.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.utils.ImageLoader;
import com.fensazo.mobile.http.entity.home.BookInfo;

import java.util.List;

/**
 * 参赛书籍：封面和书名。点击由调用方的 OnItemClickListener 处理（打开阅读器）。
 */
public class BookAdapter extends BaseQuickAdapter<BookInfo, BaseViewHolder> {

    public BookAdapter(List<BookInfo> data) {
        super(R.layout.item_snatch_book, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BookInfo item) {
        // Runs on every bind, so a recycled row gets the cover of the book it now shows, using the
        // adapter's mContext.
        ImageLoader.getInstance().displayImage(item.getCover(), mContext, (ImageView) helper.getView(R.id.iv_cover));
        helper.setText(R.id.tv_book_name, item.getName());
    }
}
