/*
 * Static helpers that configure a ConvenientBanner with a page holder and an item layout for a
 * list of images. setRewardImgPages and setPages share the item_banner layout and add a centered
 * dot indicator; they differ only in holder class and dot images. setNewBannerStyle uses its own
 * layout and holder and sets no indicator. The list passed in becomes the banner's page data, and
 * each holder handles loading and clicks for its element.
 */
package com.fensazo.mobile.view.main.banner;

import android.app.Activity;
import android.view.View;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.fensazo.mobile.R;
import com.fensazo.mobile.http.entity.org.UProductImg;
import com.fensazo.mobile.view.event.organization.entity.RewardImgHolderView;
import com.fensazo.mobile.view.main.entity.BannerInfo;

import java.util.List;

public class BannerUtils {

    public static final int SCROLL_INTERVAL = 4000;

    /**
     * setPages returns the banner, which lets the indicator calls chain straight onto it.
     */
    public static void setRewardImgPages(ConvenientBanner banner, final Activity activity, List<UProductImg> mBannerList) {
        banner.setPages(new CBViewHolderCreator() {
            @Override
            public Holder createHolder(View itemView) {
                return new RewardImgHolderView(itemView, activity);
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_banner;
            }
        }, mBannerList)
                .setPageIndicator(new int[]{R.mipmap.icon_dot_false, R.mipmap.icon_dot_true})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);

        // Looping is turned on only for two or more pages, so with one page or none the banner
        // does not wrap around.
        banner.setCanLoop(mBannerList.size() > 1);
    }

    public static void setPages(ConvenientBanner banner, final Activity activity, List<BannerInfo> mBannerList) {
        banner.setPages(new CBViewHolderCreator() {
            @Override
            public Holder createHolder(View itemView) {
                return new ImageHolderView(itemView, activity);
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_banner;
            }
        }, mBannerList)
                .setPageIndicator(new int[]{R.mipmap.icon_dot_new_false, R.mipmap.icon_dot_new_true})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);

        banner.setCanLoop(mBannerList.size() > 1);
    }

    public static void setNewBannerStyle(ConvenientBanner banner, final Activity activity, List<BannerInfo> mBannerList) {
        banner.setPages(new CBViewHolderCreator() {
            @Override
            public Holder createHolder(View itemView) {
                return new NewBannerHolderView(itemView, activity);
            }

            @Override
            public int getLayoutId() {
                // This layout must contain the banner_img view that NewBannerHolderView looks up
                // in initView.
                return R.layout.new_banner_style;
            }
        }, mBannerList);

        banner.setCanLoop(mBannerList.size() > 1);
    }
}
