/*
 * Stand-in for the yuyh ImageSelector's com.yuyh.library.imgsel.common.ImageLoader: how the
 * picker's own thumbnail grid would load a picture. The system picker used by this stand-in draws
 * its own thumbnails, so nothing calls it.
 */
package com.yuyh.library.imgsel.common;

import android.content.Context;
import android.widget.ImageView;

public interface ImageLoader {

    void displayImage(Context context, String path, ImageView imageView);
}
