/*
 * Loads images into ImageViews through Glide, behind one shared instance held by a lazily loaded
 * holder class. The overloads differ by source (a string URI, a File, or a drawable resource id
 * that resourceIdToUri turns into an android.resource URI) and by how the image is fitted or
 * shaped: centre crop, fit centre, fixed size, circle crop or rounded corners. Each method builds
 * a Glide request from the given Context and ends with into(imageView), which starts the load and
 * binds it to that view.
 */
package com.fensazo.mobile.common.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.fensazo.mobile.R;

import java.io.File;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ImageLoader {

    public static final String FOREWARD_SLASH = "/";

    public static final String ANDROID_RESOURCE = "android.resource://";

    private ImageLoader() {
    }

    /**
     * The holder class is only initialised on its first use here, and JVM class initialisation
     * makes that happen once, so every caller shares one instance without locking.
     */
    public static final ImageLoader getInstance() {
        return ImageLoaderHolder.INSTANCE;
    }

    /**
     * Only the error drawable is set on the request; it is shown when the URI fails to load.
     */
    public void displayImage(String uri, Context context, ImageView imageView, int loadingImageRes, int errorImageRes) {
        RequestBuilder builder = Glide.with(context)
                .load(uri)
                .error(errorImageRes);
        builder.into(imageView);
    }

    public void displayImage(String uri, Context context, ImageView imageView) {
        // Falls back to the default book icon for both the loading and the error drawable.
        displayImage(uri, context, imageView, R.mipmap.icon_book_default, R.mipmap.icon_book_default);
    }

    /**
     * The launcher icon covers both the wait and a failed load; fitCenter scales the whole image
     * to fit inside the view without cropping.
     */
    public void displayAlbumImage(String uri, Context context, ImageView imageView) {
        RequestBuilder<Drawable> builder = Glide.with(context)
                .load(uri)
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .fitCenter();
        builder.into(imageView);
    }

    public void displayAlbumImage(Context context, File file, ImageView imageView) {
        RequestBuilder<Drawable> builder = Glide.with(context)
                .load(file)
                .fitCenter();
        builder.into(imageView);
    }

    public void displayImage(Context context, File file, ImageView imageView) {
        RequestBuilder<Drawable> builder = Glide.with(context)
                .load(file)
                .centerCrop();
        builder.into(imageView);
    }

    /**
     * override asks Glide to decode at width by height pixels instead of the view's measured size.
     */
    public void displayImage(Context context, File file, ImageView imageView, int width, int height) {
        RequestBuilder requestBuilder = Glide.with(context)
                .load(file)
                .override(width, height);
        requestBuilder.centerCrop();
        requestBuilder.into(imageView);
    }

    public void displayImage(Context context, String uri, ImageView imageView, int width, int height) {
        RequestBuilder<Drawable> builder = Glide.with(context)
                .load(uri)
                .centerCrop();
        builder.override(width, height);
        builder.into(imageView);
    }

    /**
     * Converting the id to a URI lets the resource go through the same URI loading path as remote
     * images.
     */
    public void displayImage(Context context, int id, ImageView imageView) {
        Glide.with(context)
                .load(resourceIdToUri(context, id))
                .into(imageView);
    }

    /**
     * CircleCrop crops the bitmap to a circle; the launcher icon shows while it loads.
     */
    public void displayCricleImage(Context context, int id, ImageView imageView) {
        Glide.with(context)
                .load(resourceIdToUri(context, id))
                .apply(RequestOptions.bitmapTransform(new CircleCrop()).placeholder(R.mipmap.ic_launcher))
                .into(imageView);
    }

    public void displayCricleImage(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()).placeholder(R.mipmap.ic_launcher))
                .into(imageView);
    }

    public void displayCricleImage(Context context, File file, ImageView imageView) {
        Glide.with(context)
                .load(file)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()).placeholder(R.mipmap.ic_launcher))
                .into(imageView);
    }

    /**
     * The radius is 3dp converted to pixels and truncated to int; the third argument of
     * RoundedCornersTransformation is its margin, 9 here, against 0 in the other rounded
     * overloads.
     */
    public void displayRoundImage(Context context, String url, ImageView imageView,
                                  int loadingImgRes, int errorImageRes) {
        RequestBuilder<Drawable> builder = Glide.with(context)
                .load(url)
                .transform(
                        new RoundedCornersTransformation(
                                context,
                                (int) ScreenUtils.dpToPx(3f),
                                9)
                )
                .placeholder(loadingImgRes)
                .error(errorImageRes);
        builder.into(imageView);
    }

    public void displayRoundImage(Context context, String url, ImageView imageView) {
        displayRoundImage(context, url, imageView, 3);
    }

    public void displayRoundImage(Context context, int resId, ImageView imageView, int radius) {
        Glide.with(context)
                .load(resourceIdToUri(context, resId))
                .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(context, radius, 0)).placeholder(R.mipmap.ic_launcher))
                .into(imageView);
    }

    public void displayRoundImage(Context context, String url, ImageView imageView, int radius) {
        RequestBuilder<Drawable> builder = Glide.with(context)
                .load(url)
                .error(R.mipmap.ic_launcher);
        // A radius of zero or less skips the transformation, so the image is drawn with square
        // corners.
        if (radius > 0) {
            builder = builder.transform(new RoundedCornersTransformation(context, radius, 0));
        }
        builder.into(imageView);
    }

    public void displayRoundImage(Context context, File file, ImageView imageView) {
        RequestBuilder<Drawable> builder = Glide.with(context)
                .load(file)
                .error(R.mipmap.ic_launcher)
                .transform(
                        new RoundedCornersTransformation(
                                context,
                                (int) ScreenUtils.dpToPx(3f),
                                0
                                )
                );
        builder.into(imageView);
    }

    public Uri resourceIdToUri(Context context, int resourceId) {
        return Uri.parse(ANDROID_RESOURCE + context.getPackageName() + FOREWARD_SLASH + resourceId);
    }

    /**
     * Holds the instance; its static field is created when the class is first used.
     */
    private static class ImageLoaderHolder {
        private static final ImageLoader INSTANCE = new ImageLoader();
    }
}
