/*
 * Shows recommended books, each with its cover, name and author, and opens the book's detail page
 * when the row is tapped. Every field is read through item.getBook(), so each entry must carry a
 * book.
 */
package com.fensazo.mobile.view.recommend.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.utils.ImageLoader;
import com.fensazo.mobile.http.entity.home.RecommendListEntity;
import com.fensazo.mobile.view.home.activity.BookDetailActivity;

import java.util.List;

public class RecBookAdapter extends BaseQuickAdapter<RecommendListEntity.BookInfoData, BaseViewHolder> {

    public RecBookAdapter(@Nullable List<RecommendListEntity.BookInfoData> data) {
        super(R.layout.item_rec_book_info, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final RecommendListEntity.BookInfoData item) {
        // The cover load is skipped when the URL is null or empty, leaving the image view
        // untouched.
        if (!TextUtils.isEmpty(item.getBook().getCover())) {
            ImageLoader.getInstance().displayImage(item.getBook().getCover(),
                    mContext, (ImageView) helper.getView(R.id.rec_book_cover));
        }
        helper.setText(R.id.rec_book_name, item.getBook().getName());
        helper.setText(R.id.rec_book_author, item.getBook().getAuthor());

        // The whole row (layout_root) is the tap target. The book id is read from the captured
        // item when the click happens.
        helper.getView(R.id.layout_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BookDetailActivity.start(mContext, item.getBook().getId());
            }
        });
    }
}
