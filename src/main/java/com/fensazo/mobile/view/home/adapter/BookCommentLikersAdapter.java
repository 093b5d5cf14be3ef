/*
 * Binds liker avatars for a book comment, loading each user's avatar into the row's image view as
 * a circle through the shared ImageLoader. No name or other field is shown.
 */
package com.fensazo.mobile.view.home.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.utils.ImageLoader;
import com.fensazo.mobile.http.entity.challenge.PraiseInfoBean;

import java.util.List;

public class BookCommentLikersAdapter extends BaseQuickAdapter<PraiseInfoBean, BaseViewHolder> {

    public BookCommentLikersAdapter(List<PraiseInfoBean> data) {
        super(R.layout.item_book_comment_likers, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final PraiseInfoBean item) {
        ImageLoader.getInstance().displayCricleImage(mContext, item.getFromUserAvatar(),
                (ImageView) helper.getView(R.id.iv_pic));
    }
}
