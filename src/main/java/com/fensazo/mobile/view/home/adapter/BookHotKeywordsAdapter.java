/*
 * Binds trending search keywords to a list, one row per keyword, showing only its name.
 */
package com.fensazo.mobile.view.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.mobile.R;
import com.fensazo.mobile.http.entity.home.BookHotKeyWordEntity;

import java.util.List;

public class BookHotKeywordsAdapter extends BaseQuickAdapter<BookHotKeyWordEntity.DataBean, BaseViewHolder> {

    public BookHotKeywordsAdapter(List<BookHotKeyWordEntity.DataBean> data) {
        super(R.layout.item_book_hot_keywords, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BookHotKeyWordEntity.DataBean item) {
        // Only the name is bound, and the row has no click handler of its own.
        helper.setText(R.id.tv_content, item.getName());
    }

}
