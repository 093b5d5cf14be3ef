/*
 * Page holder used by BannerUtils.setNewBannerStyle. It loads a BannerInfo's logo with plain
 * displayImage, without the rounded corners ImageHolderView uses, and opens the notification page
 * for its para on tap.
 */
package com.fensazo.mobile.view.main.banner;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.utils.ImageLoader;
import com.fensazo.mobile.common.utils.PageJumpUtils;
import com.fensazo.mobile.view.main.entity.BannerInfo;

public class NewBannerHolderView extends Holder<BannerInfo> {

    private Activity mActivity;
    private ImageView mImageView;

    public NewBannerHolderView(View itemView, Activity activity) {
        super(itemView);
        mActivity = activity;
    }

    @Override
    public void updateUI(BannerInfo entity) {
        // The arguments here are URL, activity, view, unlike displayRoundImage, which takes the
        // context first.
        ImageLoader.getInstance().displayImage(entity.getLogo(),mActivity,mImageView);
        mImageView.setOnClickListener(v -> {
            try {
                PageJumpUtils.jumpToNotificationPage(mActivity, entity.getPara());
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    protected void initView(View itemView) {
        // updateUI dereferences mImageView, so this lookup must have found the view before any
        // page is bound.
        mImageView = itemView.findViewById(R.id.banner_img);
    }
}
