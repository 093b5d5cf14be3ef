/*
 * Lists the users who liked an item. Each row shows the liker's avatar with a level badge and a
 * name styled by VIP level, and tapping the avatar opens that user's home page.
 */
package com.fensazo.mobile.view.recommend.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.mobile.R;
import com.fensazo.mobile.http.entity.challenge.PraiseInfoBean;
import com.fensazo.mobile.view.person.activity.UserHomeActivity;
import com.fensazo.mobile.widget.HeaderView;
import com.fensazo.mobile.widget.UserNameView;

import java.util.List;

public class LikerListAdapter extends BaseQuickAdapter<PraiseInfoBean, BaseViewHolder> {

    public LikerListAdapter(List<PraiseInfoBean> data) {
        super(R.layout.item_book_recommend_like, data);
    }

    /**
     * A missing VIP level is replaced with 0 before the conditional unboxes it to int, since
     * unboxing null would throw.
     */
    @Override
    protected void convert(BaseViewHolder helper, PraiseInfoBean item) {

        ((HeaderView) helper.getView(R.id.iv_pic)).setHeaderIcon(item.getFromUserLevel(), item.getFromUserAvatar());
        ((UserNameView)helper.getView(R.id.tv_user_name)).setNameVip(item.getFromUserName(), item.getFromVipLevel() == null ? 0: item.getFromVipLevel());
        // Only the avatar is clickable. The listener captures this row's item, so each rebind
        // replaces the previous row's listener with one for the new user.
        helper.getView(R.id.iv_pic).setOnClickListener(v -> UserHomeActivity.start(mContext, String.valueOf(item.getFromUserId())));
    }
}
