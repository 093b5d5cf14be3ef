/*
 * Renders a list of book categories in which each row carries its own vertical RecyclerView of
 * that category's books. On every bind, convert fills the header text and icon. It then builds a
 * fresh LinearLayoutManager and a fresh inner BookAdapter over the category's book list, so a
 * recycled row never keeps the previous category's books. Tapping the row opens the type screen,
 * and tapping a book inside it opens that book's detail page.
 */
package com.fensazo.mobile.view.home.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.utils.ImageLoader;
import com.fensazo.mobile.http.entity.home.BookHotTypeEntity;
import com.fensazo.mobile.http.entity.home.BookInfo;
import com.fensazo.mobile.view.home.activity.BookDetailActivity;
import com.fensazo.mobile.view.home.activity.BookTypeActivity;

import java.util.List;

public class BookStoreTypeAdapter extends BaseQuickAdapter<BookHotTypeEntity.DataBean, BaseViewHolder> {

    public BookStoreTypeAdapter(List<BookHotTypeEntity.DataBean> data) {
        super(R.layout.item_book_store_type, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, BookHotTypeEntity.DataBean item) {
        helper.setText(R.id.tv_type_name, item.getName())
                .setText(R.id.tv_book_num, item.getBookNum() + " 本书");
        List<BookInfo> dataList = item.getBookList();
        RecyclerView clvBook = (RecyclerView) helper.getView(R.id.clv_book);
        clvBook.setLayoutManager(new LinearLayoutManager(mContext));
        ImageLoader.getInstance().displayImage(item.getIcon(), mContext, (ImageView) helper.getView(R.id.iv_type));

        BookAdapter bookAdapter = new BookAdapter(dataList);

        clvBook.setAdapter(bookAdapter);

        helper.getView(R.id.ll_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the row's adapter position rather than any field of the item. The
                // position is read at click time, so it reflects moves made after binding.
                BookTypeActivity.start(mContext,helper.getAdapterPosition());
            }
        });
    }


    /**
     * This is a non-static inner class, so each instance holds a reference to the enclosing
     * adapter. Its rows show only the book name, and the click passes the book's id.
     */
    public class BookAdapter extends BaseQuickAdapter<BookInfo, BaseViewHolder> {
        public BookAdapter(List<BookInfo> data) {
            super(R.layout.item_book_store_type_book, data);
        }
        @Override
        protected void convert(BaseViewHolder helper, final BookInfo item) {
            helper.setText(R.id.tv_book, item.getName());
            helper.getView(R.id.rl_root).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BookDetailActivity.start(mContext, item.getId());
                }
            });
        }
    }
}
