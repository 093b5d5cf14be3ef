/*
 * Hosts the app's main screen: a bottom tab strip bound to a view pager of fragments, plus
 * start-up requests. initView wires the adapter and tabs, registers for EventBus messages and
 * fires requests for the latest version, the login probe and the recharge switch, then asks for
 * storage and location permissions. initData registers a broadcast receiver that refreshes the
 * pager after sign-in, and onDestroy unregisters it. The static start methods pass tab and sub-tab
 * indexes that onNewIntent uses to switch tabs and forward the sub-tab to the matching fragment.
 */
package com.fensazo.mobile.view.main.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.google.gson.Gson;
import com.lhh.apst.library.AdvancedPagerSlidingTabStrip;
import com.fensazo.mobile.R;
import com.fensazo.mobile.cache.AppCache;
import com.fensazo.mobile.cache.prefer.UserPrefer;
import com.fensazo.mobile.common.base.App;
import com.fensazo.mobile.common.base.BaseActivity;
import com.fensazo.mobile.common.utils.PermissionUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.HomeService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.EventMsg;
import com.fensazo.mobile.http.entity.eventdata.MsgData;
import com.fensazo.mobile.http.entity.home.SysParamEntity;
import com.fensazo.mobile.http.entity.home.VersionEntity;
import com.fensazo.mobile.view.home.adapter.HomeViewPagerAdapter;
import com.fensazo.mobile.view.home.dialog.UpdateTipDialog;
import com.fensazo.mobile.view.main.fragment.FragmentFindNew;
import com.fensazo.mobile.view.main.fragment.FragmentNewHome2;
import com.fensazo.mobile.view.person.activity.MinePreferenceActivity;
import com.fensazo.mobile.widget.NoManyScrollViewPager;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页主列表
 */
public class HomeActivity extends BaseActivity {

    @BindView(R.id.vp_content)
    NoManyScrollViewPager vp_content;

    @BindView(R.id.tab_bottom)
    AdvancedPagerSlidingTabStrip tab_bottom;
    private HomeViewPagerAdapter pagerAdapter;

    public static final String EXTRA_TAB_INDEX = "EXTRA_TAB_INDEX";
    public static final String EXTRA_SUB_TAB_INDEX = "EXTRA_SUB_TAB_INDEX";
    public static final String EXTRA_IS_RENT = "EXTRA_IS_RENT";
    private long mExitTime;


    @Override
    protected void initView(Bundle savedInstanceState) {

        pagerAdapter = new HomeViewPagerAdapter(getSupportFragmentManager());
        vp_content.setAdapter(pagerAdapter);
        // Setting the offscreen limit to the page count keeps every tab's fragment attached once
        // created, instead of destroying pages far from the current one.
        vp_content.setOffscreenPageLimit(pagerAdapter.getCount());
        tab_bottom.setViewPager(vp_content);
        tab_bottom.setSelectItem(0);

        // Registration lets onEventMsg receive badge updates for the fourth tab.
        EventBus.getDefault().register(this);

        /* 检查版本更新 */
        getLatestVersion();
        loginProbe(); // 检查登录用户问卷
        requestPermission();
        getIsCanRecharge();
    }

    private void getIsCanRecharge() {
        new HttpRequest<SysParamEntity>() {
            @Override
            public String createJson() {
                Map<String, String> data = new HashMap<>();
                data.put("name", "recharge_switcher");
                return new Gson().toJson(data);
            }

            @Override
            protected void onSuccess(SysParamEntity result) {
                super.onSuccess(result);
                // Stores the server value globally; on failure nothing is written, so
                // App.isCanRecharge keeps whatever value it already had.
                App.isCanRecharge = result.getData().getValue();
            }

            @Override
            protected void onFail(int errorCode, String msg, BaseEntity baseEntity) {
            }
        }.start(HomeService.class, "querySystemParam");
    }

    /**
     * 事件总线
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMsg(EventMsg<MsgData> eventMsg) {
        // Only code 1 carries message-badge data; all other codes are ignored. The badge sits on
        // tab index 3.
        if (eventMsg.getCode() == 1) {
            MsgData data = eventMsg.getData();
            // A dismiss request hides the badge regardless of the counts.
            if(data.isDismiss()){
                tab_bottom.hideDot(3);
                return;
            }
            // Feedback count wins over message count: feedBackCount 2 shows a dot labelled "2",
            // feedBackCount 0 with msgCount 5 shows an unlabelled dot, and both zero hide it.
            if (data.getFeedBackCount() > 0){
                tab_bottom.showDot(3, data.getFeedBackCount() + "");
            }else if (data.getMsgCount() > 0) {
                tab_bottom.showDot(3);
            }else{
                tab_bottom.hideDot(3);
            }
        }
    }

    @Override
    protected void initData() {
        signReceiver();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // This request code opens the package file at UpdateTipDialog.savePath with the
        // package-archive MIME type. The grant results are not examined.
        if (requestCode == UpdateTipDialog.INSTALL_PACKAGES_REQUESTCODE) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(new File(UpdateTipDialog.savePath)), "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void requestPermission() {
        // The location check runs inside the storage callback, so it follows the storage request
        // whatever isGranted is.
        PermissionUtils.checkStoragePermission(HomeActivity.this, isGranted -> {
            PermissionUtils.checkLocationPermission(HomeActivity.this,null);
        });
    }

    /**
     * Uses the application context from AppCache, which is why FLAG_ACTIVITY_NEW_TASK is set:
     * Android needs it to start an activity from a non-activity context. The indexes are read back
     * in onNewIntent.
     */
    public static void start(int tabIndex, int subTabIndex) {
        Intent intent = new Intent(AppCache.getContext(), HomeActivity.class);
        intent.putExtra(EXTRA_TAB_INDEX, tabIndex);
        intent.putExtra(EXTRA_SUB_TAB_INDEX, subTabIndex);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppCache.getContext().startActivity(intent);
    }

    /**
     * Same as the two-argument start but also passes isRent, which onNewIntent forwards to
     * FragmentNewHome2.
     */
    public static void start(int tabIndex, int subTabIndex,boolean isRent) {
        Intent intent = new Intent(AppCache.getContext(), HomeActivity.class);
        intent.putExtra(EXTRA_TAB_INDEX, tabIndex);
        intent.putExtra(EXTRA_SUB_TAB_INDEX, subTabIndex);
        intent.putExtra(EXTRA_IS_RENT, isRent);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppCache.getContext().startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_home;
    }


    private SignInReceiver signInReceiver;

    /**
     * Called from initData; the receiver it registers is unregistered in onDestroy, so the two
     * must stay paired.
     */
    private void signReceiver() {
        signInReceiver = new SignInReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ACTION_SING_IN");
        registerReceiver(signInReceiver, intentFilter);
        IntentFilter filter = new IntentFilter();
        filter.addAction("control_chapter_change");
        filter.addAction("service_status");
        filter.addAction("music_stop");
    }

    public class SignInReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("ACTION_SING_IN".equals(intent.getAction())) {
                // Delegates the reload after sign-in to the pager adapter.
                pagerAdapter.refreshAfterSignIn();
            }
        }
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(signInReceiver);
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Missing extras default to tab 0, sub-tab 0 and isRent false.
        int tabIndex = intent.getIntExtra(EXTRA_TAB_INDEX, 0);
        int subTabIndex = intent.getIntExtra(EXTRA_SUB_TAB_INDEX, 0);
        boolean isRent = intent.getBooleanExtra(EXTRA_IS_RENT, false);
        // Only indexes 0 to 3 switch the visible tab; the tab strip and pager are both updated so
        // they stay in sync.
        if (tabIndex >= 0 && tabIndex < 4) {
            tab_bottom.setSelectItem(tabIndex);
            vp_content.setCurrentItem(tabIndex);
        }
        // The sub-tab is forwarded by fragment type: start(1, 2) selects tab 1 and, if that page
        // is a FragmentFindNew, calls setTabIndex(2).
        if (pagerAdapter.getItem(tabIndex) instanceof FragmentFindNew)
            ((FragmentFindNew) pagerAdapter.getItem(tabIndex)).setTabIndex(subTabIndex);
        if (pagerAdapter.getItem(tabIndex) instanceof FragmentNewHome2)
            ((FragmentNewHome2) pagerAdapter.getItem(tabIndex)).setTabAt(subTabIndex,isRent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back needs two presses within 2000 ms to exit. mExitTime starts at 0, so the first
            // press always shows the toast; a second press 1500 ms later gives a gap of 1500, not
            // above 2000, and exits the process.
            if (System.currentTimeMillis() - mExitTime > 2000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                mExitTime = System.currentTimeMillis();
            } else {
                System.exit(0);
            }
            // Returning true consumes Back, so the default handling never finishes the activity.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /* 几个初始请求 */

    /**
     * 跟新查询
     */
    private void getLatestVersion() {
        new HttpRequest<VersionEntity>() {
            @Override
            public String createJson() {
                Map<String, String> data = new HashMap<>();
                data.put("type", "android");
                return new Gson().toJson(data);
            }

            @Override
            protected void onSuccess(VersionEntity result) {
                super.onSuccess(result);
                try {
                    PackageInfo packageInfo = HomeActivity.this.getPackageManager().getPackageInfo(HomeActivity.this.getPackageName(), 0);
                    // The update dialog appears only when the server's codeX is greater than the
                    // installed versionCode and isForce is non-zero; codeX 12 against versionCode
                    // 10 with isForce 1 shows it, isForce 0 does not.
                    if (result.getData().getCodeX() > packageInfo.versionCode && result.getData().getIsForce() != 0) {
                        new UpdateTipDialog(HomeActivity.this, result.getData()).show();
                    }
                } catch (Exception e) {
                }
            }
        }.start(HomeService.class, "queryLatestVersion");
    }

    private void loginProbe() {
        new HttpRequest<BaseEntity>() {
            @Override
            public String createJson() {
                HashMap<String, String> map = new HashMap<>();
                // The probe sends an empty JSON object; only the success or failure of the call
                // matters here.
                return new Gson().toJson(map);
            }

            @Override
            protected void onSuccess(BaseEntity result) {
                super.onSuccess(result);
                /* 如果没有填写过个人偏好，则提示填写 */
                if (UserPrefer.noEditPrefer() && AppCache.getUserEntity() != null) {
                    // The preference screen opens only when the flag is set and a user is cached
                    // in AppCache, and the flag is cleared right after so it opens once.
                    MinePreferenceActivity.start(mContext, true);
                    UserPrefer.setNoEditPrefer(false);
                }
            }

            @Override
            protected void onFail(int code, String msg, BaseEntity baseEntity) {
                super.onFail(code, msg, baseEntity);
            }
        }.start(HomeService.class, "loginProbe");
    }
}
