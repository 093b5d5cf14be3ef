/*
 * Pager adapter that builds one FIT_XY ImageView per image URL up front and starts loading every
 * image at construction. Pages are these prebuilt views: instantiateItem attaches the view for a
 * position and returns it as the page key, while destroyItem detaches it but keeps it in
 * childViews for reuse.
 */
package com.fensazo.mobile.view.event.cgdb;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fensazo.mobile.common.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class SVPAdapter extends PagerAdapter {

    private List<View> childViews = new ArrayList<>();
    private List<String> mImgList;

    public SVPAdapter(Context context, List<String> imgList) {
        mImgList = imgList;
        for (String imgUrl : mImgList) {
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            ImageLoader.getInstance().displayImage(imgUrl, context, imageView);
            childViews.add(imageView);
        }
    }

    @Override
    public int getCount() {
        // Reads the size of the list passed in, not of childViews.
        return mImgList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Holds because instantiateItem returns the view itself as the key.
        return view == object;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView(childViews.get(position));
    }

    @Override
    public Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView(childViews.get(position));
        return childViews.get(position);
    }

}
