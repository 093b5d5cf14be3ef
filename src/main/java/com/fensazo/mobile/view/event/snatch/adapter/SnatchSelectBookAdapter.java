/*
 * Lists candidate books and shows a checkmark on each one found in selectedBooks. The adapter
 * never changes that list itself: a row tap only forwards the book to the SelectListener, and the
 * checkmarks change once the page calls setSelectedBooks. Both the list and the listener are read
 * again on every bind or click, not copied.
 */
package com.fensazo.mobile.view.event.snatch.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.utils.ImageLoader;
import com.fensazo.mobile.http.entity.home.BookInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 可选书籍列表。已选书籍（BookInfo.equals 比较）打勾；点击一行把这本书交给 SelectListener，
 * 由页面决定加入还是移出已选列表，再通过 setSelectedBooks 刷新。
 */
public class SnatchSelectBookAdapter extends BaseQuickAdapter<BookInfo, BaseViewHolder> {

    /**
     * Starts as an empty list so contains() in convert works before setSelectedBooks is first
     * called; afterwards it refers to whatever list the page passed in.
     */
    private List<BookInfo> selectedBooks = new ArrayList<>();
    private SelectListener selectListener;

    public SnatchSelectBookAdapter(List<BookInfo> data) {
        super(R.layout.item_snatch_select_book, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final BookInfo item) {
        ImageLoader.getInstance().displayImage(item.getCover(), mContext, (ImageView) helper.getView(R.id.iv_cover));
        // The checkbox state is recomputed from selectedBooks on each bind, so a recycled row
        // never keeps the previous book's checkmark.
        helper.setText(R.id.tv_book_name, item.getName())
                .setText(R.id.tv_author, item.getAuthor())
                .setChecked(R.id.cb_select, selectedBooks.contains(item));
        // 页面只给已建好的前两页设置监听，其余页在设置之前点击不做处理。
        helper.itemView.setOnClickListener(v -> {
            // The field is read when the row is tapped, not when it is bound, so a listener set
            // after binding still serves rows already on screen; before that, taps are ignored.
            if (selectListener != null) {
                selectListener.onSelect(item);
            }
        });
    }

    /**
     * 保存的是页面的同一个列表，调用后整表重绘。
     */
    public void setSelectedBooks(List<BookInfo> selectedBooks) {
        // Expects a non-null list, since convert calls contains() on it for every row.
        this.selectedBooks = selectedBooks;
        notifyDataSetChanged();
    }

    public void setSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * Receives the tapped book only; the adapter leaves the choice of adding or removing it to the
     * implementer.
     */
    public interface SelectListener {
        void onSelect(BookInfo bookInfo);
    }
}
