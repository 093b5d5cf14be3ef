/*
 * Lets the user tick books in a list; each row shows the cover, name, author, summary and a check
 * icon. Ticked books are kept in the adapter's own selectedBooks list, separate from the displayed
 * data, and read back with getSelectedBookList. Every bind redraws the icon from that list, so
 * ticks survive row recycling.
 */
package com.fensazo.mobile.view.recommend.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.utils.ImageLoader;
import com.fensazo.mobile.http.entity.home.BookInfo;

import java.util.ArrayList;
import java.util.List;

public class SelectedBookAdapter extends BaseQuickAdapter<BookInfo, BaseViewHolder> {


    /**
     * Starts empty and keeps books in tap order. contains and remove match through BookInfo
     * equality.
     */
    private List<BookInfo> selectedBooks = new ArrayList<BookInfo>();

    public SelectedBookAdapter(@Nullable List<BookInfo> data) {
        super(R.layout.item_rec_book_list, data);
    }


    @Override
    protected void convert(final BaseViewHolder helper, final BookInfo item) {
        ImageLoader.getInstance().displayImage(item.getCover(), mContext, (ImageView) helper.getView(R.id.iv_pic));

        helper.setText(R.id.tv_book_name, item.getName());
        helper.setText(R.id.tv_book_author, item.getAuthor());
        helper.setText(R.id.tv_book_info, item.getSummary());

        // The icon is set in both branches so a recycled row never keeps the previous book's tick.
        if (selectedBooks.contains(item)) {
            ((ImageView) helper.getView(R.id.iv_selected)).setImageResource(R.mipmap.icon_check_true);
        } else {
            ((ImageView) helper.getView(R.id.iv_selected)).setImageResource(R.mipmap.icon_check_false);
        }

        helper.getView(R.id.layout_selected).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap toggles membership and updates only this row's icon, without notifying the
                // adapter. For example, the first tap adds the book and shows the checked icon,
                // and a second tap removes it again.
                if (selectedBooks.contains(item)) {
                    selectedBooks.remove(item);
                    ((ImageView) helper.getView(R.id.iv_selected)).setImageResource(R.mipmap.icon_check_false);
                } else {
                    selectedBooks.add(item);
                    ((ImageView) helper.getView(R.id.iv_selected)).setImageResource(R.mipmap.icon_check_true);

                }
            }
        });

    }

    /**
     * Returns the live list rather than a copy, so edits by the caller change which rows show as
     * ticked at their next bind.
     */
    public List<BookInfo> getSelectedBookList() {
        return selectedBooks;
    }
}
