/*
 * Shows recently read books as cover-and-title tiles and opens the book detail screen on tap. Each
 * row reads its data from the entry's nested book info.
 */
package com.fensazo.mobile.view.person.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.utils.ImageLoader;
import com.fensazo.mobile.common.utils.ToastUtils;
import com.fensazo.mobile.http.entity.user.UserRecentReadEntity;
import com.fensazo.mobile.view.home.activity.BookDetailActivity;

import java.util.List;

public class UserRecentReadAdapter extends BaseQuickAdapter<UserRecentReadEntity.DataBean, BaseViewHolder> {

    public UserRecentReadAdapter(List<UserRecentReadEntity.DataBean> data) {
        super(R.layout.item_user_recent_read, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserRecentReadEntity.DataBean item) {

        // The cover is loaded with the application context into the cover ImageView as a rounded
        // image.
        ImageLoader.getInstance().displayRoundImage(mContext.getApplicationContext(), item.getBookInfo().getCover(), (ImageView) helper.getView(R.id.iv_book_cover));

        helper.setText(R.id.tv_book_name, item.getBookInfo().getName());
        // setGone with false hides the shelf marker in this layout.
        helper.setGone(R.id.shelf_type , false);

        helper.getView(R.id.rl_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only media type 1000 opens BookDetailActivity with the book id; any other type
                // shows a long toast instead.
                if (item.getBookInfo().getMediaType() == 1000) {
                    BookDetailActivity.start(mContext, item.getBookInfo().getId());
                } else {
                    ToastUtils.showLongToast("未知数据类型");
                }
            }
        });

    }


}
