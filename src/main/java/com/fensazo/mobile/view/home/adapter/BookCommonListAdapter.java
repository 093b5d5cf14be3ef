/*
 * Binds a generic book list. Each row shows the cover, name, author and a summary whose HTML
 * markup Jsoup strips out. Tapping the row opens the book detail screen for supported media types.
 * A reader count can be switched on for the whole list through setIsShowReaderNum.
 */
package com.fensazo.mobile.view.home.adapter;

import android.view.View;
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

import org.jsoup.Jsoup;

public class BookCommonListAdapter extends BaseQuickAdapter<BookInfo, BaseViewHolder> {

    private boolean isShowReaderNum = false;

    public BookCommonListAdapter(List<BookInfo> data) {
        super(R.layout.item_common_book_list, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final BookInfo item) {
        ImageLoader.getInstance().displayImage(item.getCover(), mContext, (ImageView) helper.getView(R.id.iv_pic));
        helper.setText(R.id.tv_book_name, item.getName())
                .setText(R.id.tv_book_info, Jsoup.parse(item.getSummary()).text());
        // The count is (readNum + 9) times the integer virtual rate, so readNum 1 with rate 3
        // shows 30 followed by the reader suffix. When the count is off, the view is gone and
        // takes no space.
        if (isShowReaderNum) {
            helper.setText(R.id.tv_read_num, (item.getReadNum() + 9) * NumberUtils.getInteger(item.getVirtualRate()) + "人在读");
            helper.setVisible(R.id.tv_read_num, true);
        } else {
            helper.setGone(R.id.tv_read_num, false);
        }

        helper.getView(R.id.rl_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only media type 1000 opens the detail screen; any other type shows a long toast
                // instead.
                if (item.getMediaType() == 1000) {
                    BookDetailActivity.start(mContext, item.getId());
                } else {
                    ToastUtils.showLongToast("未知数据类型");
                }
            }
        });
        helper.setText(R.id.tv_book_author, item.getAuthor());

        helper.setVisible(R.id.rl_discount_tip, false);
    }

    /**
     * Rebinds every row, because convert reads the flag and no row stores it.
     */
    public void setIsShowReaderNum(boolean show) {
        isShowReaderNum = show;
        notifyDataSetChanged();
    }
}
