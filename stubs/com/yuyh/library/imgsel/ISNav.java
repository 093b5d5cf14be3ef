/*
 * Stand-in for the yuyh ImageSelector's com.yuyh.library.imgsel.ISNav: opens the picture picker
 * (ui.ISListActivity, which uses the system's image picker) for a result. The caller's
 * onActivityResult gets RESULT_OK with the picked files' paths as the string list extra "result".
 */
package com.yuyh.library.imgsel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.yuyh.library.imgsel.common.ImageLoader;
import com.yuyh.library.imgsel.config.ISListConfig;
import com.yuyh.library.imgsel.ui.ISListActivity;

public class ISNav {

    private static final ISNav INSTANCE = new ISNav();

    private ISNav() {
    }

    public static ISNav getInstance() {
        return INSTANCE;
    }

    /**
     * The system picker draws its own thumbnails, so the loader is not needed.
     */
    public void init(ImageLoader imageLoader) {
    }

    /**
     * @param source an Activity or an androidx Fragment; the result goes back to it
     */
    public void toListActivity(Object source, ISListConfig config, int requestCode) {
        if (source instanceof Activity) {
            Activity activity = (Activity) source;
            activity.startActivityForResult(listIntent(activity, config), requestCode);
        } else {
            Fragment fragment = (Fragment) source;
            fragment.startActivityForResult(listIntent(fragment.requireContext(), config), requestCode);
        }
    }

    private static Intent listIntent(Context context, ISListConfig config) {
        Intent intent = new Intent(context, ISListActivity.class);
        intent.putExtra(ISListActivity.EXTRA_CONFIG, config);
        return intent;
    }
}
