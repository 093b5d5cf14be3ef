/*
 * Abstract base that gives activities a fixed startup order. onCreate inflates the subclass
 * layout, binds views with ButterKnife, registers with ActivityCollector, calls initView and then
 * initData, and applies a white status bar. Lifecycle hooks report pages to Umeng, pass activity
 * results to the QQ SDK, and unregister from EventBus on destroy if a subclass registered.
 * Permission results reach the callback set through setOnGetPermissionCallback. When the user has
 * permanently refused, a prompt leading to the system settings page is shown instead.
 */
package com.fensazo.mobile.common.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.fensazo.mobile.R;
import com.fensazo.mobile.cache.ActivityCollector;
import com.fensazo.mobile.common.utils.PermissionUtils;
import com.fensazo.mobile.common.utils.ShareUtils;
import com.fensazo.mobile.common.utils.SystemUtils;
import com.fensazo.mobile.newreader.widget.immersionbar.ImmersionBar;
import com.fensazo.mobile.view.home.dialog.ConfirmDialog;
import com.fensazo.mobile.view.login.thirdlogin.QQPlatform;
import com.tencent.tauth.Tencent;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity extends AppCompatActivity {

    public Context mContext;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, because binding looks up views in
        // the current content view.
        setContentView(getLayout());
        ButterKnife.bind(this);

        // Paired with removeActivity(this, FLAG_BASE_ACTIVITY) in onDestroy.
        ActivityCollector.addActivity(this, getClass(), ActivityCollector.FLAG_BASE_ACTIVITY);
        // This is set before initView and initData, so subclasses can use mContext inside them.
        mContext = this;
        MobclickAgent.setCatchUncaughtExceptions(true);
        initView(savedInstanceState);
        initData();
        // This runs after initView and initData, so a status bar color set by a subclass inside
        // those methods is replaced with white.
        changeStatusBarColor(R.color.white);
    }

    public void changeStatusBarColor(int id){
        ImmersionBar.with(this)
                .statusBarColor(id)
                .navigationBarEnable(true)
                .navigationBarDarkFont(true)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityCollector.removeActivity(this, ActivityCollector.FLAG_BASE_ACTIVITY);
        // The check lets subclasses that never registered with EventBus pass through onDestroy
        // unaffected.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        QQPlatform.getmTencent().onActivityResult(requestCode, resultCode, data);
        // QQ / QQ空间分享的回调
        if ((requestCode == 10103 ||
                requestCode == 10104) && resultCode == Activity.RESULT_OK) {
            Tencent.handleResultData(data, ShareUtils.qqShareListener);
        }
    }

    /**
     * 布局资源id
     */
    protected abstract int getLayout();

    protected abstract void initView(Bundle savedInstanceState);


    protected abstract void initData();

    public static <T> void start(Context context, Class<T> clazz) {
        Intent intent = new Intent(context, clazz);
        context.startActivity(intent);
    }

    /**
     * Each activity holds one callback at a time. A later setter call replaces it, and it stays
     * set after a result is delivered.
     */
    private PermissionUtils.OnGetPermissionCallback onGetPermissionCallback;

    public void setOnGetPermissionCallback(PermissionUtils.OnGetPermissionCallback onGetPermissionCallback) {
        this.onGetPermissionCallback = onGetPermissionCallback;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first entry decides the outcome. If camera is granted but storage is denied in
        // the same request, the result counts as granted.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (onGetPermissionCallback != null) {
                onGetPermissionCallback.onGetPermission(true);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // The flag is true when the first permission was denied and the system would show
                // no rationale, which after a denial means the user chose not to be asked again.
                // That case opens the settings dialog, and the callback is not called.
                boolean shouldShowRequest = permissions.length > 0 && !shouldShowRequestPermissionRationale(permissions[0]);
                if (shouldShowRequest) {
                    showPermissionSettingDialog(requestCode);
                } else {
                    if (onGetPermissionCallback != null) {
                        onGetPermissionCallback.onGetPermission(false);
                    }
                }
            } else {
                // Below API 23 no rationale check is available, so a denial is reported straight
                // away.
                if (onGetPermissionCallback != null) {
                    onGetPermissionCallback.onGetPermission(false);
                }
            }

        }
    }

    private void showPermissionSettingDialog(int requestCode) {
        String permissionName = PermissionUtils.getPermissionName(this, requestCode);
        String dialogMessage = String.format(getString(R.string.set_permission_in_setting), permissionName);
        ConfirmDialog confirmDialog = new ConfirmDialog(this, dialogMessage, new ConfirmDialog.OnViewClick() {
            @Override
            public void onConfirm() {
                toSetPermission();
            }

            @Override
            public void onCancle() {
            }
        });
        confirmDialog.show();
        confirmDialog.setCancelText("取消");
        confirmDialog.setConfirmText("去开启");
    }

    private void toSetPermission() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Points the settings intent at this app's own details page, where the user can enable the
        // permission.
        Uri uri = Uri.fromParts("package", SystemUtils.getPackageName(mContext), null);
        intent.setData(uri);
        startActivity(intent);
    }

    private String getToastMessage(int requestCode) {
        String permissionName = PermissionUtils.getPermissionName(this, requestCode);
        if (getString(R.string.permission_default_permission_name).equals(permissionName)) {
            return getString(R.string.permission_denied_try_again_after_set);
        } else {
            return String.format(getString(R.string.permission_denied_try_again_after_set_given_permission), permissionName);
        }
    }
}
