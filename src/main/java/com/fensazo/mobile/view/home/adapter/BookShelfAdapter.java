/*
 * Binds the bookshelf grid, in which an item with id 0 is drawn as an add-book tile and every
 * other item as a book. In normal mode, tapping a book records the time in the stored shelf and
 * may open the reader. In delete mode, tapping a book toggles it in a selection list that is
 * reported to a SelectListener. setDeleting switches mode, clears the selection and redraws every
 * row.
 */
package com.fensazo.mobile.view.home.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.mobile.R;
import com.fensazo.mobile.cache.prefer.UserPrefer;
import com.fensazo.mobile.common.utils.ImageLoader;
import com.fensazo.mobile.http.entity.home.BookInfo;
import com.fensazo.mobile.newreader.ReadBookActivity;

import java.util.ArrayList;
import java.util.List;

public class BookShelfAdapter extends BaseQuickAdapter<BookInfo, BaseViewHolder> {

    public interface SelectListener {
        void onSelect(List<BookInfo> selectBook);
    }

    /**
     * Read by each bound row's click handler, so switching mode changes the behaviour of rows
     * already on screen.
     */
    private boolean isDeleting;

    /**
     * Books picked in delete mode. It is emptied whenever the mode changes.
     */
    private List<BookInfo> selectBook = new ArrayList<>();

    private SelectListener selectListener;

    private BookShelfListener  mBookShelfListener;

    public BookShelfAdapter(List<BookInfo> data) {
        super(R.layout.item_book_shelf, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BookInfo item) {
        // Id 0 marks the add-book tile. It never shows a selection mark and forwards its taps to
        // BookShelfListener.
        if (item.getId() != 0) {
            ImageLoader.getInstance().displayRoundImage(mContext.getApplicationContext(), item.getCover(),
                    (ImageView) helper.getView(R.id.iv_book_pic));
            helper.setText(R.id.tv_book_name, item.getName());
            helper.setGone(R.id.shelf_type,false);
            helper.getView(R.id.rl_root).setOnClickListener(v->{
                if (!isDeleting) {
                    // Updates the stored shelf copy of this book, not the adapter's item. The book
                    // must be present in UserPrefer's shelf, because its position is found with
                    // indexOf.
                    List<BookInfo> temp = UserPrefer.getShelfBooks();
                    temp.get(temp.indexOf(item)).setUpdateTime(System.currentTimeMillis());
                    UserPrefer.setShelfBooks(temp);
                    // Only media type 1000 opens the reader. Other types just get their time
                    // updated.
                    if (item.getMediaType() == 1000) {
                        ReadBookActivity.start(mContext, item.getBookId());
                    }
                } else {
                    // Tapping a book toggles it, so a second tap removes it again. The listener
                    // receives the live selection list.
                    if (selectBook.contains(item)) {
                        selectBook.remove(item);
                    } else {
                        selectBook.add(item);
                    }
                    if (selectListener != null) {
                        selectListener.onSelect(selectBook);
                    }
                    // Redraws every row so that the check marks match the new selection.
                    BookShelfAdapter.this.notifyDataSetChanged();
                }
            });
            // The check mark shows only in delete mode, and it is filled when the book is in
            // selectBook.
            if (isDeleting) {
                helper.setVisible(R.id.iv_select, true);
                if (selectBook.contains(item)) {
                    helper.setImageResource(R.id.iv_select, R.mipmap.icon_check_true);
                } else {
                    helper.setImageResource(R.id.iv_select, R.mipmap.icon_check_false);
                }
            } else {
                helper.setVisible(R.id.iv_select, false);
            }
        } else {
            ImageLoader.getInstance().displayImage(mContext,
                    R.mipmap.bg_book_shelf_add, (ImageView) helper.getView(R.id.iv_book_pic));
            helper.setText(R.id.tv_book_name, "");
            helper.getView(R.id.rl_root).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mBookShelfListener != null){
                        mBookShelfListener.addBookClick();
                    }
                }
            });
            helper.setGone(R.id.shelf_type,false);
            helper.setVisible(R.id.iv_select, false);
        }

    }

    /**
     * Clears any selection when entering or leaving delete mode, so no stale picks carry across
     * modes.
     */
    public void setDeleting(boolean deleting) {
        isDeleting = deleting;
        selectBook.clear();
        notifyDataSetChanged();
    }

    public boolean isDeleting() {
        return isDeleting;
    }

    /**
     * Returns the live list. Later taps or calls to setDeleting change what the caller holds.
     */
    public List<BookInfo> getSelectBook() {
        return selectBook;
    }

    public void setSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public void setBookShelfListener(BookShelfListener mBookShelfListener){
        this.mBookShelfListener = mBookShelfListener;
    }
}
