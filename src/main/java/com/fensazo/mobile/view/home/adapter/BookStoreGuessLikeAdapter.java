/*
 * Shows a "guess you like" book with its rounded cover, name and author. Tapping the row opens the
 * book's detail page, but only for media type 1000. Any other type shows a toast instead.
 */
package com.fensazo.mobile.view.home.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.utils.ImageLoader;
import com.fensazo.mobile.common.utils.ToastUtils;
import com.fensazo.mobile.http.entity.home.BookInfo;
import com.fensazo.mobile.view.home.activity.BookDetailActivity;

import java.util.List;

public class BookStoreGuessLikeAdapter extends BaseQuickAdapter<BookInfo, BaseViewHolder> {
    public BookStoreGuessLikeAdapter(List<BookInfo> data) {
        super(R.layout.item_book_store_guess_like, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BookInfo item) {
        ImageLoader.getInstance().displayRoundImage(mContext.getApplicationContext(),
                item.getCover(), (ImageView) helper.getView(R.id.iv_cover));
        helper.setText(R.id.tv_book_name, item.getName())
                .setText(R.id.tv_author, item.getAuthor());

        // The detail page is opened with the item's id. Unsupported media types never navigate
        // away.
        helper.getView(R.id.ll_root).setOnClickListener((v) -> {
            if (item.getMediaType() == 1000) {
                BookDetailActivity.start(mContext, item.getId());
            } else {
                ToastUtils.showSingleToast("未知数据类型，请联系管理员");
            }
        });

    }
}
