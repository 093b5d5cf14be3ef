/*
 * Lists the user's books for renting out, with cover, name, author, profit and counts of rented
 * and unrented chapters.
 */
package com.fensazo.mobile.view.person.adapter;

import android.annotation.SuppressLint;
import android.text.Html;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.utils.ImageLoader;
import com.fensazo.mobile.common.utils.StringUtils;
import com.fensazo.mobile.http.entity.home.BookInfo;
import com.fensazo.mobile.view.home.activity.BookDetailActivity;
import com.fensazo.mobile.view.person.activity.RentOutActivity;

import java.util.List;

public class RentOutBookAdapter extends BaseQuickAdapter<BookInfo, BaseViewHolder> {

    public RentOutBookAdapter(@Nullable List<BookInfo> data) {
        super(R.layout.item_rent_out_book, data);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, BookInfo item) {
        ImageLoader.getInstance().displayImage(item.getCover(), mContext, helper.getView(R.id.book_buy));
        helper.setText(R.id.book_name, item.getName())
                .setText(R.id.book_author, item.getAuthor());
        // Only media type 1000 opens the detail page from the cover.
        helper.getView(R.id.book_cover_layout).setOnClickListener(view -> {
            if (item.getMediaType() == 1000) {
                BookDetailActivity.start(mContext, item.getBookId());
            }
        });
        // RentOutActivity gets getId, not the getBookId value the cover tap uses.
        helper.getView(R.id.rl_root).setOnClickListener(view -> {
            RentOutActivity.start(mContext, item.getId());
        });
        // A null profit shows as 0 before conversion.
        helper.setText(R.id.tv_profit, "收益:" + StringUtils.parseFenToYuan(item.getProfit() == null ? 0 : item.getProfit().intValue()) + "元");
        // Unrented is purchasedChapterNum minus rentingNum, e.g. 10 purchased and 4 renting shows
        // 已出租：4章 and 6 in the font tag's colour, which Html.fromHtml turns into a styled span.
        helper.setText(R.id.tv_chapter_info,
                Html.fromHtml("已出租：" + item.getRentingNum() + "章     未出租：<font color=\"#FD5F3F\">" + (item.getPurchasedChapterNum() - item.getRentingNum()) + "</font>章"));
    }
}
