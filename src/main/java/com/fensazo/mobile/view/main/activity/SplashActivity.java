/*
 * Launch screen that decides where the app opens. onCreate sets a channel-dependent background,
 * handles any OpenInstall wake-up data, requests the invite code and, if no ticket is cached,
 * fetches one before starting a roughly two-second countdown. When the countdown ends, finishPage
 * opens the guide on first run, otherwise sign-in when no user is saved or the home screen when
 * one is, then finishes.
 */
package com.fensazo.mobile.view.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;
import com.google.gson.Gson;
import com.fensazo.mobile.R;
import com.fensazo.mobile.cache.AppCache;
import com.fensazo.mobile.cache.prefer.SystemPrefer;
import com.fensazo.mobile.cache.prefer.UserPrefer;
import com.fensazo.mobile.common.log.MyLog;
import com.fensazo.mobile.common.sys.SystemInfo;
import com.fensazo.mobile.common.utils.JsonUtils;
import com.fensazo.mobile.common.utils.StringUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.UserService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.home.OpenInstallEntity;
import com.fensazo.mobile.http.entity.user.LoginEntity;
import com.fensazo.mobile.http.entity.user.TicketEntity;
import com.fensazo.mobile.view.login.activity.SignInActivity;
import com.fensazo.mobile.view.login.invite.InviteHelper;
import com.fensazo.mobile.view.main.utils.SplashUtils;

import java.util.HashMap;

/**
 * 欢迎页
 * (第一次打开引导页 )
 */
public class SplashActivity extends AppCompatActivity {
    private final String TAG = getClass().getSimpleName();
    private FrameLayout rootLayout;

    /**
     * Runs about 2050 ms with 500 ms ticks that only log; onFinish triggers the navigation in
     * finishPage.
     */
    CountDownTimer timer = new CountDownTimer(2050, 500) {
        @Override
        public void onTick(long millisUntilFinished) {
            MyLog.i(TAG, "==" + millisUntilFinished);
        }

        @Override
        public void onFinish() {
            finishPage();
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);
        rootLayout = findViewById(R.id.splash_layout);

        //设置闪屏背景
        SplashUtils.splashBgSet(SystemInfo.getChannelCode(this), rootLayout);
        //处理openinstall拉线行为
        OpenInstall.getWakeUp(getIntent(), wakeUpAdapter);
        //获取邀请码信息
        InviteHelper.getInviteCode();

        //若ticket不存在，则获取新的ticket，否则直接开始倒计时
        if (StringUtils.isEmpty(AppCache.getTicket())) {
            // The countdown starts only after the ticket request returns, on success or failure,
            // so navigation waits for the ticket to be cached when possible.
            getTicket();
        } else {
            timer.start();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        //处理新intent中的openinstall拉线行为
        OpenInstall.getWakeUp(intent, wakeUpAdapter);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onFinish from navigating after this activity is gone.
        timer.cancel();
        super.onDestroy();
        wakeUpAdapter = null;
    }

    private void finishPage() {
        if (SystemPrefer.getIsFirstRun()) {
            // The first-run flag is cleared before opening the guide, so the next launch goes
            // straight to sign-in or home.
            SystemPrefer.setIsFirstRun(false);
            GuideActivity.start(this, GuideActivity.class);
        } else {
            LoginEntity userEntity = UserPrefer.getUserInfo();
            // Caching the saved user lets later screens read it from AppCache; HomeActivity's
            // loginProbe checks AppCache.getUserEntity().
            AppCache.setUserEntity(userEntity);
            /* 登陆检测 */
            if (userEntity == null) {
                SignInActivity.start(this, SignInActivity.class);
            } else {
                HomeActivity.start(this, HomeActivity.class);
            }
        }
        // Finishing keeps the splash out of the back stack.
        finish();
    }

    private void getTicket() {
        new HttpRequest<TicketEntity>() {
            @Override
            public String createJson() {
                HashMap<String, String> map = new HashMap<>();
                return new Gson().toJson(map);
            }

            @Override
            protected void onSuccess(TicketEntity result) {
                super.onSuccess(result);
                AppCache.setTicket(result.getTicket());
                // The isDestroyed check avoids starting a timer that would navigate from an
                // already destroyed activity.
                if (!SplashActivity.this.isDestroyed()) timer.start();
            }

            @Override
            protected void onFail(int code, String msg, BaseEntity baseEntity) {
                if (!SplashActivity.this.isDestroyed()) timer.start();
            }
        }.start(UserService.class, "getTicket");
    }

    /**
     * openinstall拉线回调
     */
    private AppWakeUpAdapter wakeUpAdapter = new AppWakeUpAdapter() {
        @Override
        public void onWakeUp(AppData data) {
            // The wake-up data is a JSON string parsed into OpenInstallEntity; its invitee field
            // is saved as the invite code in UserPrefer.
            OpenInstallEntity openInstallEntity = JsonUtils.fromJson(data.getData(),OpenInstallEntity.class);
            UserPrefer.setInviteCode(openInstallEntity.getUserInvitee());//邀约人
        }
    };
}
