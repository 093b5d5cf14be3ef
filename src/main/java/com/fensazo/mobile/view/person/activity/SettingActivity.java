/*
 * Settings screen that shows the installed version and offers an update check, logout, password
 * change and account binding. initView fills the labels and hides the login-only rows when
 * AppCache holds no user. Onclick is wired to six views and routes each tap. Logout and the update
 * check are HttpRequest calls. Logout clears the cached user and the shelf on success and on
 * failure alike. The update check compares the server's version code with the installed one to
 * choose which dialog to show.
 */
package com.fensazo.mobile.view.person.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.fensazo.mobile.R;
import com.fensazo.mobile.cache.AppCache;
import com.fensazo.mobile.cache.prefer.UserPrefer;
import com.fensazo.mobile.common.base.App;
import com.fensazo.mobile.common.base.BaseActivity;
import com.fensazo.mobile.common.log.MyLog;
import com.fensazo.mobile.common.utils.StringUtils;
import com.fensazo.mobile.common.utils.ToastUtils;
import com.fensazo.mobile.common.utils.UIUtils;
import com.fensazo.mobile.http.CodeFilter;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.HomeService;
import com.fensazo.mobile.http.api.UserService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.home.VersionEntity;
import com.fensazo.mobile.view.home.dialog.UpdateTipDialog;
import com.fensazo.mobile.view.home.dialog.UpdateTipNothingDialog;
import com.fensazo.mobile.view.login.activity.ChangePwdActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SettingActivity extends BaseActivity {


    @BindView(R.id.tv_version_info)
    TextView tv_version_info;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_logout)
    TextView tv_logout;
    @BindView(R.id.rl_bind_account)
    RelativeLayout rl_bind_account;
    @BindView(R.id.rl_change_pwd)
    RelativeLayout rl_change_pwd;

    @Override
    protected int getLayout() {
        return R.layout.activity_setting;
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The label shows versionName of the installed package, read through getLocalVersion.
        tv_version_info.setText("当前版本：" + getLocalVersion().versionName);
        tv_title.setText("设置");
        // 登录以后才显示(退出按钮、修改密码与绑定手机号)
        if (AppCache.getUserEntity() == null)
            UIUtils.goneViews(tv_logout, rl_change_pwd, rl_bind_account);
    }


    @OnClick({R.id.rl_back, R.id.tv_check_update, R.id.tv_logout, R.id.rl_change_pwd, R.id.rl_help, R.id.rl_bind_account})
    protected void Onclick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_check_update:
                // Before acting, each of these branches passes an event key to
                // App.INSTANCE.setMobclickAgentEvent.
                App.INSTANCE.setMobclickAgentEvent("check_update_app");
                getLatestVersion();
                break;
            case R.id.tv_logout:
                App.INSTANCE.setMobclickAgentEvent("login_out");
                // The shelf is emptied before the request starts and again in both callbacks, so
                // local books are cleared whatever the server answers.
                UserPrefer.setShelfBooks(new ArrayList<>());
                logout();
                break;
            case R.id.rl_change_pwd:
                // This row is only reachable while logged in, since initView hides it when there
                // is no user. An empty mobile number blocks the password change with a toast
                // asking the user to bind a phone first.
                if (StringUtils.isEmpty(AppCache.getUserEntity().getData().getMobile())) {
                    ToastUtils.showSingleToast("请先绑定手机");
                    return;
                }
                App.INSTANCE.setMobclickAgentEvent("go_to_change_password");
                start(SettingActivity.this, ChangePwdActivity.class);
                break;
            case R.id.rl_bind_account:
                App.INSTANCE.setMobclickAgentEvent("go_to_account_bind");
                start(SettingActivity.this, UserBindActivity.class);
                break;
        }
    }


    private void logout() {
        new HttpRequest<BaseEntity>() {
            @Override
            public String createJson() {
                Map<String, String> map = new HashMap<>();
                return new Gson().toJson(map);
            }

            @Override
            protected void onSuccess(BaseEntity entity) {
                super.onSuccess(entity);
                AppCache.setUserEntity(null);
                // Ends the analytics profile session for the user who signed out.
                MobclickAgent.onProfileSignOff();
                UserPrefer.setShelfBooks(new ArrayList<>());
                ToastUtils.showSingleToast("已退出登录");
                // Broadcasts the "music_close" action; its receivers are outside this class.
                sendBroadcast(new Intent("music_close"));
                finish();

            }

            // A failed logout still counts as logged out locally. Here CodeFilter.getTicket(true)
            // is called instead of the analytics sign-off and the broadcast.
            @Override
            protected void onFail(int code, String error, BaseEntity entity) {
                AppCache.setUserEntity(null);
                UserPrefer.setShelfBooks(new ArrayList<>());
                ToastUtils.showSingleToast("已退出登录");
                CodeFilter.getTicket(true);
                finish();
            }

        }.start(UserService.class, "logout");
    }


    /**
     * 获取本地软件版本号
     */
    private PackageInfo getLocalVersion() {
        // Flag 0 asks for the basic package info only.
        try {
            return getApplicationContext().getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Reached only when the package name is not found.
        return null;
    }


    /**
     * 获取服务端软件版本号
     */
    private void getLatestVersion() {
        new HttpRequest<VersionEntity>() {
            @Override
            public String createJson() {
                Map<String, String> map = new HashMap<>();
                map.put("type", "android");
                return new Gson().toJson(map);
            }

            @Override
            protected void onSuccess(VersionEntity entity) {
                super.onSuccess(entity);
                try {
                    PackageManager packageManager = getPackageManager();
                    PackageInfo localInfo = packageManager.getPackageInfo(getPackageName(), 0);
                    // A server code above the local one means a newer build. For example, 12
                    // against 10 opens UpdateTipDialog, while 10 against 10 opens
                    // UpdateTipNothingDialog.
                    if (entity.getData().getCodeX() > localInfo.versionCode) {
                        new UpdateTipDialog(SettingActivity.this, entity.getData()).show();
                    } else {
                        new UpdateTipNothingDialog(SettingActivity.this).show();
                    }

                } catch (Exception e) {
                    // Any failure while reading the package info or the response data is logged,
                    // and no dialog appears.
                    MyLog.e(e.getMessage());
                }
            }
        }.start(HomeService.class, "queryLatestVersion");

    }
}
