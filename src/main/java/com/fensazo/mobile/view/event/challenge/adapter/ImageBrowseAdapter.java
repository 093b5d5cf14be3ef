/*
 * Backs a ViewPager that shows one image per page from a list of path strings. Each page is a new
 * ImageView, added to the container in instantiateItem and removed in destroyItem. The view itself
 * is the page's key.
 */
package com.fensazo.mobile.view.event.challenge.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.fensazo.mobile.R;
import com.fensazo.mobile.common.utils.ImageLoader;

import java.util.List;

public class ImageBrowseAdapter extends PagerAdapter {

    private Context mContext;
    private List<String> paths;

    public ImageBrowseAdapter(Context context, List<String> paths) {
        this.mContext = context;
        this.paths = paths;
        TypedArray typedArray = context.obtainStyledAttributes(R.styleable.ImageGallery);

        typedArray.recycle();
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This identity comparison works because instantiateItem returns the same ImageView it
        // added to the container.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

        if (paths.get(position).startsWith("http"))
            ImageLoader.getInstance().displayImage(paths.get(position), mContext, imageView);
        else
            ImageLoader.getInstance().displayAlbumImage("file://" + paths.get(position), mContext, imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }


}
