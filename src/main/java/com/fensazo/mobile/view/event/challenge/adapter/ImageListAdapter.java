/*
 * Binds a list of image URL strings to item_image_list rows. Each string is loaded into the row's
 * iv_pic through the shared ImageLoader, overwriting a recycled row on every bind.
 */
package com.fensazo.mobile.view.event.challenge.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.utils.ImageLoader;

import java.util.List;

public class ImageListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ImageListAdapter(List<String> data) {
        super(R.layout.item_image_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        ImageView iv = helper.getView(R.id.iv_pic);
        ImageLoader.getInstance().displayImage(item, mContext, iv);

    }

}
