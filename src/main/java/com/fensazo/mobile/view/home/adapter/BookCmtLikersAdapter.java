/*
 * Binds each user who liked a comment to a row showing the avatar with the user's level and the
 * name with VIP marking. A missing VIP level is passed as 0, so unboxing never meets null.
 */
package com.fensazo.mobile.view.home.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.mobile.R;
import com.fensazo.mobile.http.entity.challenge.PraiseInfoBean;
import com.fensazo.mobile.widget.HeaderView;
import com.fensazo.mobile.widget.UserNameView;

import java.util.List;

public class BookCmtLikersAdapter extends BaseQuickAdapter<PraiseInfoBean, BaseViewHolder> {
    /**
     * The list may be null, as the annotation allows, and is passed straight to the base adapter.
     */
    public BookCmtLikersAdapter(@Nullable List<PraiseInfoBean> data) {
        super(R.layout.item_book_cmt_liker, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final PraiseInfoBean item) {
        ((HeaderView)helper.getView(R.id.iv_pic)).setHeaderIcon(item.getFromUserLevel(), item.getFromUserAvatar());
        ((UserNameView) helper.getView(R.id.tv_user_name)).setNameVip(item.getFromUserName(),
                item.getFromVipLevel() == null ? 0 : item.getFromVipLevel());
    }
}
