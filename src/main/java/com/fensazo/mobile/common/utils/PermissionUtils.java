package com.fensazo.mobile.common.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.BaseActivity;

/**
 * <p>运行时权限：已授权时直接回调，否则申请，结果由 BaseActivity.onRequestPermissionsResult 回调</p>
 */
public class PermissionUtils {

    public static final int REQUEST_STORAGE = 101;
    public static final int REQUEST_LOCATION = 102;

    public interface OnGetPermissionCallback {
        void onGetPermission(boolean isGranted);
    }

    public static void checkStoragePermission(BaseActivity activity, OnGetPermissionCallback callback) {
        checkPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUEST_STORAGE, callback);
    }

    public static void checkLocationPermission(BaseActivity activity, OnGetPermissionCallback callback) {
        checkPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION, REQUEST_LOCATION, callback);
    }

    private static void checkPermission(BaseActivity activity, String permission, int requestCode, OnGetPermissionCallback callback) {
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            if (callback != null) {
                callback.onGetPermission(true);
            }
            return;
        }
        activity.setOnGetPermissionCallback(callback);
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
    }

    /**
     * 申请码对应的权限名称，用于提示用户去设置中开启
     */
    public static String getPermissionName(Context context, int requestCode) {
        switch (requestCode) {
            case REQUEST_STORAGE:
                return context.getString(R.string.permission_name_storage);
            case REQUEST_LOCATION:
                return context.getString(R.string.permission_name_location);
            default:
                return context.getString(R.string.permission_default_permission_name);
        }
    }
}
