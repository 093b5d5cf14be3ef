/*
 * Shows the chosen books as cover-and-name cards from the list passed in. Each bind registers
 * iv_close as a child click target, so the base adapter reports taps on it to the page's
 * OnItemChildClickListener.
 */
package com.fensazo.mobile.view.event.snatch.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.utils.ImageLoader;
import com.fensazo.mobile.http.entity.home.BookInfo;

import java.util.List;

/**
 * 底部已选书籍。右上角的删除按钮 iv_close 交给 OnItemChildClickListener，由页面按位置移除。
 */
public class SnatchTargetBookAdapter extends BaseQuickAdapter<BookInfo, BaseViewHolder> {

    public SnatchTargetBookAdapter(List<BookInfo> data) {
        super(R.layout.item_snatch_target_book, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BookInfo item) {
        ImageLoader.getInstance().displayImage(item.getCover(), mContext, (ImageView) helper.getView(R.id.iv_cover));
        helper.setText(R.id.tv_book_name, item.getName())
                .addOnClickListener(R.id.iv_close);
    }
}
