/*
 * Shows likers as a plain strip of round avatars, one per PraiseInfoBean, with no text and no
 * click handling.
 */
package com.fensazo.mobile.view.recommend.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.utils.ImageLoader;
import com.fensazo.mobile.http.entity.challenge.PraiseInfoBean;

import java.util.List;

public class LikersAdapter extends BaseQuickAdapter<PraiseInfoBean, BaseViewHolder> {

    public LikersAdapter(@Nullable List<PraiseInfoBean> data) {
        super(R.layout.item_book_comment_likers, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PraiseInfoBean item) {

        // Only the avatar URL is used; the name, level and id fields of the bean play no part in
        // this layout.
        ImageLoader.getInstance().displayCricleImage(mContext, item.getFromUserAvatar(), (ImageView) helper.getView(R.id.iv_pic));
    }
}
