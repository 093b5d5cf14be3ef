/*
 * Binds each BookInfo into a hot-list row. It loads the cover through ImageLoader and fills in the
 * name, author and a boosted read count. The row opens the book detail page only for media type
 * 1000; any other type shows a toast instead.
 */
package com.fensazo.mobile.view.home.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.utils.ImageLoader;
import com.fensazo.mobile.common.utils.NumberUtils;
import com.fensazo.mobile.common.utils.ToastUtils;
import com.fensazo.mobile.http.entity.home.BookInfo;
import com.fensazo.mobile.view.home.activity.BookDetailActivity;

import java.util.List;

public class BookStoreHotAdapter2 extends BaseQuickAdapter<BookInfo, BaseViewHolder> {

    public BookStoreHotAdapter2(List<BookInfo> data) {
        super(R.layout.item_book_store_hot2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BookInfo item) {
        ImageLoader.getInstance().displayImage(item.getCover(), mContext, (ImageView) helper.getView(R.id.iv_cover));
        // The read count shown is (readNum + 9) multiplied by the integer NumberUtils.getInteger
        // gives for the virtual rate. With readNum 1 and a rate of 3, the row reads 30人在读.
        helper.setText(R.id.tv_book_name, item.getName())
                .setText(R.id.tv_author, item.getAuthor())
                .setText(R.id.tv_read_num, ((item.getReadNum() + 9) * NumberUtils.getInteger(item.getVirtualRate())) + "人在读");
        helper.getView(R.id.ll_root).setOnClickListener(view -> {
            if (item.getMediaType() == 1000){
                BookDetailActivity.start(mContext, item.getId());
            }else {
                ToastUtils.showSingleToast("未知数据类型，请联系管理员");
            }
        });
    }

}
