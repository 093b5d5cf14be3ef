/*
 * Shows a popular book cell with its cover, name and an optional "reading now" count. Tapping the
 * cell opens the detail page for media type 1000 and shows a toast for any other type. The two
 * extra constructors chain to the first, so the layout is always the same and only the two display
 * flags differ. The discount tip is hidden in every row.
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

public class BookStoreHotAdapter extends BaseQuickAdapter<BookInfo, BaseViewHolder> {

    /**
     * When true, the shown count is derived from readNum and virtualRate instead of readNum alone.
     * It defaults to true.
     */
    private boolean isCheatUser = true;
    // 在读人数是否显示
    private boolean isCountShow = true;

    public BookStoreHotAdapter(List<BookInfo> data) {
        super(R.layout.item_book_store_hot, data);
    }

    public BookStoreHotAdapter(List<BookInfo> data, boolean isCheatUser) {
        this(data);
        this.isCheatUser = isCheatUser;
    }

    /**
     * Runs the two-argument constructor first, so both flags are set before any row is bound.
     */
    public BookStoreHotAdapter(List<BookInfo> data, boolean isCheatUser, boolean isCountShow) {
        this(data, isCheatUser);
        this.isCountShow = isCountShow;

    }

    @Override
    protected void convert(BaseViewHolder helper, BookInfo item) {
        ImageLoader.getInstance().displayRoundImage(mContext.getApplicationContext(), item.getCover(),
                (ImageView) helper.getView(R.id.iv_book_pic));
        // When isCountShow is false, the count view is hidden completely.
        if (isCountShow) {
            helper.setGone(R.id.tv_book_author, true);
            // Adds 9 to readNum and multiplies by the integer NumberUtils.getInteger gives for
            // virtualRate. For example, readNum 1 with a rate giving 3 shows "30人在读".
            if (isCheatUser) {
                helper.setText(R.id.tv_book_author, (item.getReadNum() + 9)
                        * NumberUtils.getInteger(item.getVirtualRate()) + "人在读");
            } else {
                helper.setText(R.id.tv_book_author, String.valueOf(item.getReadNum()) + "人在读");
            }
        } else {
            helper.setGone(R.id.tv_book_author, false);
        }
        helper.setText(R.id.tv_book_name, item.getName());

        helper.getView(R.id.ll_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getMediaType() == 1000) {
                    BookDetailActivity.start(mContext, item.getId());
                } else {
                    ToastUtils.showSingleToast("未知数据类型，请联系管理员");
                }
            }
        });

        // Hidden every time a row is bound, so a recycled row never keeps a visible tip.
        helper.setVisible(R.id.rl_discount_tip,false);
    }
}
