/*
 * Shows the books a user has already added, each with cover, name and author, and lets the user
 * drop one by tapping its select icon. A removal edits the adapter's own data list, redraws every
 * row, and then tells the optional BookChangeListener.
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

import java.util.List;

public class AddedBookAdapter extends BaseQuickAdapter<BookInfo, BaseViewHolder> {

    /**
     * Optional; when it is null, removals still happen but no one is told.
     */
    private BookChangeListener bookChangeListener;

    public AddedBookAdapter(@Nullable List<BookInfo> data) {
        super(R.layout.item_rec_add_book_list, data);
    }

    public void setBookChangeListener(BookChangeListener bookChangeListener) {
        this.bookChangeListener = bookChangeListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final BookInfo item) {
        ImageLoader.getInstance().displayImage(item.getCover(), mContext, (ImageView) helper.getView(R.id.iv_book_pic));
        helper.setText(R.id.tv_book_name, item.getName());
        helper.setText(R.id.tv_author, item.getAuthor());
        helper.getView(R.id.iv_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The book is removed by equality from the list the adapter displays.
                // notifyDataSetChanged is used because every row after the removed one shifts
                // position. The listener runs afterwards, so it already sees the shorter list.
                getData().remove(item);
                notifyDataSetChanged();

                if (bookChangeListener != null) {
                    bookChangeListener.change();
                }
            }
        });
    }

    /**
     * Called once per removal, after the book is gone from getData().
     */
    public interface BookChangeListener {
        void change();
    }
}
