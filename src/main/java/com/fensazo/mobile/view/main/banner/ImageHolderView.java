/*
 * Page holder for banners built by BannerUtils.setPages. It shows a BannerInfo's logo as a rounded
 * image and opens the notification page for its para on tap.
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

public class ImageHolderView extends Holder<BannerInfo> {

    private Activity mActivity;
    private ImageView mImageView;

    public ImageHolderView(View itemView, Activity activity) {
        super(itemView);
        mActivity = activity;
    }

    @Override
    protected void initView(View itemView) {
        mImageView = itemView.findViewById(R.id.iv_banner);
    }

    @Override
    public void updateUI(final BannerInfo entity) {
        ImageLoader.getInstance().displayRoundImage(mActivity.getApplicationContext(), entity.getLogo(), mImageView);
        // The listener is replaced on every updateUI, so a tap uses the entity currently bound.
        // Any exception from the jump is printed and swallowed rather than thrown.
        mImageView.setOnClickListener(v -> {
            try {
                PageJumpUtils.jumpToNotificationPage(mActivity, entity.getPara());
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }
}
