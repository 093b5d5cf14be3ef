/*
 * Shows one rentable book per row of item_rent_book_list: a rounded cover, the name, the author
 * and how many units can be rented. Tapping the row's root layout opens RentBookCatalogActivity
 * for that book.
 */
package com.fensazo.mobile.view.home.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.utils.ImageLoader;
import com.fensazo.mobile.http.entity.home.BookInfo;
import com.fensazo.mobile.view.home.activity.RentBookCatalogActivity;

import java.util.List;

/**
 * 全部租借作品Adapter
 */

public class RentBookListAdapter extends BaseQuickAdapter<BookInfo, BaseViewHolder> {

    public RentBookListAdapter(List<BookInfo> data) {
        super(R.layout.item_rent_book_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BookInfo item) {
        // Media type 1000 counts in 章 and every other type counts in 集; for example, type 1000
        // with 12 rentable gives "12章可租", while type 2000 gives "12集可租".
        String unit = "章";
        if(item.getMediaType() != 1000){
            unit = "集";
        }
        ImageLoader.getInstance().displayRoundImage(mContext.getApplicationContext(),item.getCover(),(ImageView) helper.getView(R.id.iv_book_pic));
        helper.setText(R.id.book_name,item.getName())
        .setText(R.id.book_author,item.getAuthor())
        // 可租章节数
        .setText(R.id.tv_rent_chapter_num,item.getRentingChapterNum()+ unit + "可租");

        // The listener is set again on every bind, so a recycled holder always opens the book it
        // now shows.
        helper.getView(R.id.ll_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RentBookCatalogActivity.start(mContext,item);
            }
        });
    }
}
