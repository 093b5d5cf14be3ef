/*
 * Stand-in for Yancy's ImageSelector com.yancy.imageselector.ImageSelector: opens the picture
 * picker (ImageSelectorActivity, which uses the system's image picker) for the result with request
 * code 1002. The activity's onActivityResult gets RESULT_OK with the picked files' paths as the
 * string list extra "select_result".
 */
package com.yancy.imageselector;

import android.app.Activity;
import android.content.Intent;

public class ImageSelector {

    private static final int IMAGE_REQUEST_CODE = 1002;

    private ImageSelector() {
    }

    public static void open(Activity activity, ImageConfig config) {
        Intent intent = new Intent(activity, ImageSelectorActivity.class);
        intent.putExtra(ImageSelectorActivity.EXTRA_CONFIG, config);
        activity.startActivityForResult(intent, IMAGE_REQUEST_CODE);
    }
}
