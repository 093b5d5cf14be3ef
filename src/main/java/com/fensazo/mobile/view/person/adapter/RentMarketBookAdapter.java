/*
 * Lists books in the rent market, each with cover, name, author and rental counts, and routes taps
 * either to the book's detail page or to its rent catalogue.
 */
package com.fensazo.mobile.view.person.adapter;

import android.annotation.SuppressLint;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.utils.ImageLoader;
import com.fensazo.mobile.http.entity.home.BookInfo;
import com.fensazo.mobile.view.home.activity.BookDetailActivity;
import com.fensazo.mobile.view.person.activity.RentBegCatalogActivity;

import java.util.List;

public class RentMarketBookAdapter extends BaseQuickAdapter<BookInfo, BaseViewHolder> {


    public RentMarketBookAdapter(@Nullable List<BookInfo> data) {
        super(R.layout.item_rent_market_book, data);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, BookInfo item) {
        ImageLoader.getInstance().displayImage(item.getCover(), mContext, helper.getView(R.id.book_buy));
        helper.setText(R.id.book_name, item.getName())
                .setText(R.id.book_author, item.getAuthor());
        // Only media type 1000 opens BookDetailActivity; a tap on the cover of any other type does
        // nothing.
        helper.getView(R.id.book_cover_layout).setOnClickListener(view -> {
            if (item.getMediaType() == 1000) {
                BookDetailActivity.start(mContext, item.getBookId());
            }
        });
        // RentBegCatalogActivity receives the whole BookInfo, not just an id.
        helper.getView(R.id.rl_root).setOnClickListener(view -> {
            RentBegCatalogActivity.start(mContext, item);
        });
        // The request count sums intend and rented numbers, e.g. 3 intended plus 2 rented shows
        // 求租人次：5, while rentingNum is shown on its own.
        helper.setText(R.id.tv_chapter_info,
                "求租人次：" + (item.getRentIntendNum() + item.getRentedNum()) + "  出租人次：" + item.getRentingNum());
    }
}
