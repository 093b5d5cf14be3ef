/*
 * Binds each image URL string in the list to the single image view of item_trend_img through
 * ImageLoader, with no click handling.
 */
package com.fensazo.mobile.view.find.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.utils.ImageLoader;

import java.util.List;

public class TrendImgAdatper extends BaseQuickAdapter<String, BaseViewHolder> {

    public TrendImgAdatper(@Nullable List<String> data) {
        super(R.layout.item_trend_img, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageLoader.getInstance().displayImage(item,mContext,(ImageView)helper.getView(R.id.trend_img_content));
    }
}
