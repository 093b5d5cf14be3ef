/*
 * Banner page holder that shows one prize product picture. initView finds the iv_banner ImageView
 * in the item layout, and updateUI loads the item's productImg into it through ImageLoader with
 * the stored Activity.
 */
package com.fensazo.mobile.view.event.organization.entity;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.utils.ImageLoader;
import com.fensazo.mobile.http.entity.org.UProductImg;

/**
 * 作用：奖品图片轮播图的Holder
 */

public class RewardImgHolderView extends Holder<UProductImg> {

    private ImageView mImageView;
    private Activity mActivity;

    public RewardImgHolderView(View itemView, Activity activity) {
        super(itemView);
        mActivity = activity;
    }

    /**
     * Relies on initView having run first, since mImageView is only set there.
     */
    @Override
    public void updateUI(UProductImg data) {
        ImageLoader.getInstance().displayImage(data.getProductImg(), mActivity, mImageView);
    }

    @Override
    protected void initView(View itemView) {
        mImageView = itemView.findViewById(R.id.iv_banner);
    }
}
