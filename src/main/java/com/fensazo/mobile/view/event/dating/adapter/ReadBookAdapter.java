/*
 * Binds BattleBookInfo items to a cover image and a book name, and opens the book detail screen
 * for the item's book id when the row's root layout is tapped.
 */
package com.fensazo.mobile.view.event.dating.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.utils.ImageLoader;
import com.fensazo.mobile.http.entity.dating.BattleBookInfo;
import com.fensazo.mobile.view.home.activity.BookDetailActivity;

import java.util.List;

public class ReadBookAdapter extends BaseQuickAdapter<BattleBookInfo, BaseViewHolder> {

    public ReadBookAdapter(@Nullable List<BattleBookInfo> data) {
        super(R.layout.item_read_book, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BattleBookInfo item) {
        ImageLoader.getInstance().displayImage(item.getBookCover(),mContext,(ImageView) helper.getView(R.id.iv_book_cover));
        helper.setText(R.id.tv_book_name,item.getBookName());

        // The listener is set on each bind, so a recycled row always opens the book it currently
        // shows.
        helper.getView(R.id.root_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BookDetailActivity.start(mContext,item.getBookId());
            }
        });
    }
}
