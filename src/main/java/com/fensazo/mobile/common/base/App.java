/*
 * Application subclass whose onCreate sets up the app when the process starts. It clears the
 * StrictMode VM policy on API 24+, starts crash reporting, publishes itself through INSTANCE and
 * AppCache, creates data folders and resolves a persistent device id, then initializes the
 * database, QQ and WeChat login, analytics, push and location. It also schedules a one-shot timer
 * that uploads unsent reading records near the end of the day and deletes them locally once the
 * request succeeds. The static showRechargeDialog overloads compare isCanRecharge with "off" to
 * choose between a promotional dialog and the charge screen.
 */
package com.fensazo.mobile.common.base;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.Settings;
import android.util.Log;

import androidx.multidex.MultiDexApplication;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.baidu.mobstat.StatService;
import com.fm.openinstall.OpenInstall;
import com.fensazo.mobile.cache.AppCache;
import com.fensazo.mobile.cache.db.DBManager;
import com.fensazo.mobile.cache.db.bean.ReadRecordOper;
import com.fensazo.mobile.common.config.AppConst;
import com.fensazo.mobile.common.log.MyLog;
import com.fensazo.mobile.common.sys.LocationInfo;
import com.fensazo.mobile.common.utils.FileUtils;
import com.fensazo.mobile.common.utils.StringUtils;
import com.fensazo.mobile.common.utils.SystemUtils;
import com.fensazo.mobile.http.CodeFilter;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.RewardWindowManager;
import com.fensazo.mobile.http.api.HomeService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.view.event.dating.dialog.ComMaterialDialog;
import com.fensazo.mobile.view.event.web.CommonWebActivity;
import com.fensazo.mobile.view.login.thirdlogin.QQPlatform;
import com.fensazo.mobile.view.login.thirdlogin.WXPlatform;
import com.fensazo.mobile.view.person.activity.UserChargeActivity;
import com.tencent.bugly.crashreport.CrashReport;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * app entry fundamental
 *
 */
public class App extends MultiDexApplication {

    /**
     * Assigned in onCreate before initFileDirectory runs, because checkAndroidId calls
     * INSTANCE.getContentResolver().
     */
    public static App INSTANCE;

    /**
     * Filled by checkAndroidId with either the blank-stripped content of a saved device file or
     * Settings.Secure.ANDROID_ID.
     */
    public static String androidID;

    //    是否允许充值，为 "off" 时改为弹出领取福利对话框
    public static String isCanRecharge;

    /** 福利推广 */
    public static final String RED_LUCK_UP = "com.telverex.mobile.action.LUCK_PACKAGE_UP";

    public static final String EXTRA_TYPE = "type";

    public static final String EXTRA_DATA = "data";

    @Override
    public void onCreate() {
        super.onCreate();

        if (Build.VERSION.SDK_INT >= 24) {
        /*
            解决 Android 7.0以上应用间传递文件 file协议地址暴露的问题
         */
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            // A builder with no detections enabled replaces whatever VM policy was active, so no
            // VM-level checks remain in force.
            StrictMode.setVmPolicy(builder.build());
        }
        // bugly
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);

        // This must come before initFileDirectory, whose checkAndroidId reads INSTANCE.
        INSTANCE = this;
        AppCache.setContext(this);

        //初始化文件夹目录
        initFileDirectory();

        // openInstall初始化
        initOpenInstall();

        //初始化数据库
        DBManager.getInstance();

        WXPlatform.registAPIToWX();

        QQPlatform.registAPIToQQ();

        // 数据埋点初始化
        TCAgent.LOG_ON = false;
        TCAgent.init(this);
        TCAgent.setReportUncaughtExceptions(true);

        // 定位
        LocationInfo.getInstance().getLocation();
        CodeFilter.getTicket(true);

        JPushInterface.setDebugMode(false);
        JPushInterface.init(getApplicationContext());

        // The timer is scheduled once per process start with no period, so the upload runs at most
        // once per process lifetime.
        setTimerTask();

        // 百度统计 系统自动采集数据
        StatService.autoTrace(this, true, true);
        Log.d("BaiduMobStat", "Test DeviceId : "
                + StatService.getTestDeviceId(this));

        //友盟配置参数
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, null);
        //设置页面统计模式为MANUAL模式
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.MANUAL);
        UMConfigure.setLogEnabled(true);
    }

    /**
     * Tags the Umeng event with the logged-in user's id, or with a guest label when AppCache holds
     * no user.
     */
    public void setMobclickAgentEvent(String name) {
        if(AppCache.getUserEntity() != null) {
            MobclickAgent.onEvent(App.INSTANCE, name, "用户id : "+AppCache.getUserEntity().getData().getId());
        }else {
            MobclickAgent.onEvent(App.INSTANCE, name, "用户id : 游客");
        }
    }

    private void initOpenInstall() {
        // Application.onCreate runs once in every process of the app, so this check limits
        // OpenInstall to the main process.
        if (SystemUtils.isMainProcess(this)) OpenInstall.init(this);
    }

    private void initFileDirectory() {
        FileUtils.createDir(AppConst.PATH_DATA);
        FileUtils.createDir(AppConst.PATH_PIC);
        FileUtils.createDir(AppConst.PATH_TXT);
        FileUtils.createDir(AppConst.PATH_INFO);
        // This runs after the folders are created, because the backup device file lives under
        // PATH_INFO.
        checkAndroidId();
    }

    /**
     * 查询androidID 在本地文件是否记录 只加载首次生成的唯一ID
     */
    private void checkAndroidId() {
        // Trace: if the external ".deviceInfo" file has text, its blank-stripped content becomes
        // androidID. If it is empty, ANDROID_ID is written there, then the backup file under
        // PATH_INFO is read. A non-empty backup such as "abc" wins and is written back to the
        // external file. An empty backup receives ANDROID_ID instead.
        String androidID_file = Environment.getExternalStorageDirectory().toString() + "/.deviceInfo";
        String androidID_temp3 = FileUtils.getFileOutputString(androidID_file, "UTF-8");
        String androidID_temp2;
        String androidID_temp1;
        String androidID_temp;
        androidID = StringUtils.replaceBlank(androidID_temp3);
        if (StringUtils.isEmpty(androidID_temp3)) {
            androidID_temp2 = Settings.Secure.getString(INSTANCE.getContentResolver(), Settings.Secure.ANDROID_ID);
            // This write is overwritten at the end of the branch with whichever id the backup step
            // settles on.
            FileUtils.writeFile(androidID_file, androidID_temp2, false);
            androidID = androidID_temp2;
            String androidID_file_copy = AppConst.PATH_INFO + ".deviceInfo";
            androidID_temp1 = FileUtils.getFileOutputString(androidID_file_copy, "UTF-8");
            androidID = StringUtils.replaceBlank(androidID_temp1);
            if (StringUtils.isEmpty(androidID_temp1)) {
                androidID_temp = Settings.Secure.getString(INSTANCE.getContentResolver(), Settings.Secure.ANDROID_ID);
                FileUtils.writeFile(androidID_file_copy, androidID_temp, false);
                androidID = androidID_temp;
            }
            // Keeps the external file in line with the final choice, so the backup's id survives
            // even when the external file was deleted.
            FileUtils.writeFile(androidID_file, androidID, false);
        }
    }

    /**
     * When isCanRecharge equals "off", a two-button dialog offers an invite web page instead of
     * payment. Otherwise the charge activity starts for result with actResIndex.
     */
    public static void showRechargeDialog(Activity activity, int actResIndex) {
        if(isCanRecharge.equals("off")) {
            ComMaterialDialog.Builder builder = new ComMaterialDialog.Builder(activity);
            builder.setMessage("墨舟有好礼，免费得现金 ");
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.setPositiveButton("立即领取", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    CommonWebActivity.start(activity, "https://app.example/#/invite/friend");
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }else {
            UserChargeActivity.startForResult(activity, actResIndex);
        }
    }

    /**
     * Same choice as the two-argument overload, but payIndex is also forwarded to the charge
     * activity.
     */
    public static void showRechargeDialog(Activity activity, int actResIndex, int payIndex) {
        if(isCanRecharge.equals("off")) {
            ComMaterialDialog.Builder builder = new ComMaterialDialog.Builder(activity);
            builder.setMessage("墨舟有好礼，免费得现金 ");
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.setPositiveButton("立即领取", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    CommonWebActivity.start(activity, "https://app.example/#/invite/friend");
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }else {
            UserChargeActivity.startForResult(activity, actResIndex, payIndex);
        }
    }

    /**
     * 在当天23:58（已过则次日23:58）上传阅读统计
     */
    private void setTimerTask() {
        Timer timer = new Timer();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 58);
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                uploadStatisticsData();
            }
        };
        MyLog.i(StringUtils.parseTimestamp2(calendar.getTimeInMillis()));
        // Only hour and minute are set, so seconds and milliseconds keep their current values. At
        // 10:15:30 the delay runs to 23:58:30, about 13 h 43 min.
        long mTime = calendar.getTimeInMillis() - System.currentTimeMillis();
        if(mTime <= 0) {
            // If 23:58 has already passed, one day (86400000 ms) is added. At 23:59:10 the task
            // then fires the next day at 23:58:10.
            mTime = calendar.getTimeInMillis() + 86400000L - System.currentTimeMillis();
            MyLog.i(StringUtils.parseTimestamp2(calendar.getTimeInMillis() + 86400000L));
        }
        // A delay-only schedule runs the task a single time. It does not repeat daily.
        timer.schedule(timerTask, mTime);
    }

    private void uploadStatisticsData() {
        // The records are held in this list so that success deletes exactly what was sent, not
        // rows added after the request was built.
        List readRecords = ReadRecordOper.getNotUploadRecord();
        if(readRecords.isEmpty()) {
            return;
        }
        new HttpRequest() {
            @Override
            public String createJson() {
                Map<String, String> params = new HashMap<>();
                // The list is serialized first and then put in as a string value, so the body
                // looks like {"batch_readin":"[...]"}, with the array escaped inside a string.
                params.put("batch_readin", JSON.toJSONString(readRecords));
                return JSON.toJSONString(params);
            }

            @Override
            protected void onSuccess(BaseEntity response) {
                // Records are deleted only on success. A failure leaves them stored for a later
                // upload.
                ReadRecordOper.deleteRecordList(readRecords);
            }

            @Override
            protected void onFail(int errorCode, String errorMessage, BaseEntity response) {
            }
        }.start(HomeService.class, "uploadBookStatistics");

    }

    @Override
    public void onTerminate() {
        super.onTerminate();

        RewardWindowManager.getInstance().unregisterReceiver(this);
    }
}
