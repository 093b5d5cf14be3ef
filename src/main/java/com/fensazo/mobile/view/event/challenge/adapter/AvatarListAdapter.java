/*
 * Shows a list of Supervise entries as round avatar images in the item_book_comment_likers row
 * layout. For each entry, convert loads its avatar URL into the iv_pic view through the shared
 * ImageLoader instance.
 */
package com.fensazo.mobile.view.event.challenge.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.utils.ImageLoader;
import com.fensazo.mobile.http.entity.challenge.Supervise;

import java.util.List;

public class AvatarListAdapter extends BaseQuickAdapter<Supervise,BaseViewHolder> {
    public AvatarListAdapter(List<Supervise> data) {
        super(R.layout.item_book_comment_likers, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Supervise item) {
        ImageLoader.getInstance().displayCricleImage(mContext, item.getAvatar(), (ImageView) helper.getView(R.id.iv_pic));
    }
}
