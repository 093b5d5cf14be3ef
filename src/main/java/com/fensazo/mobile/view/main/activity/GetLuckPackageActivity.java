/*
 * Shows a red-packet screen in one of two modes, chosen by the "type" extra. In TYPE_JUST_OPEN the
 * "data" extra is a BonusInfo. Tapping open starts a frame animation and posts openBonus to
 * DatingService; on success it waits two seconds, then opens RedPackageDetailActivity and
 * finishes. On failure it stops the animation and restores the first frame. In TYPE_OPEN_LIST the
 * extra is a BonusListEvent, and tapping open goes to RedPkgCenterActivity. A non-null
 * mFrameAnimation marks an open in progress, and destroying the screen sends a finish broadcast.
 */
package com.fensazo.mobile.view.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.fensazo.mobile.R;
import com.fensazo.mobile.cache.AppCache;
import com.fensazo.mobile.common.base.BaseActivity;
import com.fensazo.mobile.common.utils.ImageLoader;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.DatingService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.challenge.BonusInfo;
import com.fensazo.mobile.http.entity.challenge.BonusListEvent;
import com.fensazo.mobile.view.event.challenge.activity.RedPackageDetailActivity;
import com.fensazo.mobile.view.event.challenge.dialog.FrameAnimation;
import com.fensazo.mobile.view.person.activity.RedPkgCenterActivity;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 领取约会红包
 */
public class GetLuckPackageActivity extends BaseActivity {

    /**
     * Intent extra keys written by start and read back in initView.
     */
    private final static String EXTRA_DATA = "data";
    private final static String EXTRA_TYPE = "type";

    @BindView(R.id.iv_avatar) ImageView avatarImageView;
    @BindView(R.id.tv_name) TextView nameTextView;
    @BindView(R.id.tv_msg) TextView tipsTextView;
    @BindView(R.id.iv_open) ImageView openImageView;

    private BonusInfo bonusInfo;
    private int openType;
    private FrameAnimation mFrameAnimation;
    /**
     * Frames of the opening animation, some of them repeated. At 125 ms per frame, the 13 entries
     * take 1625 ms per pass.
     */
    private int[] mImgResIds = {
            R.mipmap.icon_open_red_packet1,
            R.mipmap.icon_open_red_packet2,
            R.mipmap.icon_open_red_packet3,
            R.mipmap.icon_open_red_packet4,
            R.mipmap.icon_open_red_packet5,
            R.mipmap.icon_open_red_packet6,
            R.mipmap.icon_open_red_packet7,
            R.mipmap.icon_open_red_packet7,
            R.mipmap.icon_open_red_packet8,
            R.mipmap.icon_open_red_packet9,
            R.mipmap.icon_open_red_packet4,
            R.mipmap.icon_open_red_packet10,
            R.mipmap.icon_open_red_packet11
    };

    /**
     * 直接开启
     */
    public final static int TYPE_JUST_OPEN = 1;
    /**
     * 跳转到列表
     */
    public final static int TYPE_OPEN_LIST = 2;
    private BonusListEvent bonusListEvent;

    /**
     * 入口
     *
     * @param context
     */
    public static void start(Context context, Serializable data, int type) {
        Intent intent = new Intent(context, GetLuckPackageActivity.class);
        // NEW_TASK lets start be called from a context that is not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(EXTRA_DATA, data);
        intent.putExtra(EXTRA_TYPE, type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_get_luck_package;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // A missing extra gives 0, which matches neither type, so both branches are skipped and
        // only the avatar is set.
        openType = getIntent().getIntExtra(EXTRA_TYPE, 0);
        if (openType == TYPE_JUST_OPEN) {
            bonusInfo = (BonusInfo) getIntent().getSerializableExtra(EXTRA_DATA);
            nameTextView.setText(AppCache.getUserEntity().getData().getName());
            openImageView.setBackgroundResource(R.mipmap.icon_open_red_packet1);
        } else if (openType == TYPE_OPEN_LIST) {
            bonusListEvent = (BonusListEvent) getIntent().getSerializableExtra(EXTRA_DATA);
            nameTextView.setText(bonusListEvent.getName());
            openImageView.setBackgroundResource(R.mipmap.icon_open_red_package_get);
        }
        // The avatar is always the current user's, in both modes.
        ImageLoader.getInstance().displayCricleImage(this, AppCache.getUserEntity().getData().getAvatar(), avatarImageView);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume releases any running animation and clears the field, which also lifts the
        // guard in openPkg.
        stopAnim();
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.iv_close)
    public void close() {
        finish();
    }

    @OnClick(R.id.iv_open)
    public void open() {
        if (openType == TYPE_JUST_OPEN) {
            openPkg();
        } else if (openType == TYPE_OPEN_LIST) {
            RedPkgCenterActivity.start(this, RedPkgCenterActivity.class);
        }
    }

    private void openPkg() {
        // A non-null animation means an open is already under way, so repeated taps do not send
        // more requests.
        if (mFrameAnimation != null) {
            return;
        }
        startAnim();
        new HttpRequest<BaseEntity>() {
            @Override
            public String createJson() {
                Map<String, Object> param = new HashMap<>();
                param.put("bonus_id", bonusInfo.getId());
                return JSON.toJSONString(param);
            }

            @Override
            protected void onSuccess(BaseEntity response) {
                // The two-second delay keeps the animation on screen before the detail screen
                // replaces it.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        RedPackageDetailActivity.start(GetLuckPackageActivity.this,
                                bonusInfo.getAmount(),
                                AppCache.getUserEntity().getData().getAvatar(),
                                bonusInfo.getTitle(),
                                bonusInfo.getSummary());
                        finish();
                    }
                }, 2000);
            }

            @Override
            protected void onFail(int code, String message, BaseEntity t) {
                super.onFail(code, message, t);
                stopAnim();
                // Resets the image to the closed packet so the user can tap again.
                openImageView.setBackgroundResource(R.mipmap.icon_open_red_packet1);
            }
        }.start(DatingService.class, "openBonus");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopAnim();
        Intent intent = new Intent();
        // This broadcast is sent on every destroy, whether or not the packet was opened.
        intent.setAction("com.telverex.mobile.action.RED_PACKAGE_FINISH");
        sendBroadcast(intent);
    }

    private void stopAnim() {
        if (mFrameAnimation != null) {
            mFrameAnimation.release();
            mFrameAnimation = null;
        }
    }

    private void startAnim() {
        // Setting this field is what openPkg's guard checks, so it must happen before the request
        // is sent.
        mFrameAnimation = new FrameAnimation(openImageView, mImgResIds, 125, true);
        mFrameAnimation.setAnimationListener(new FrameAnimation.AnimationListener() {
            @Override
            public void onAnimationStart() {

            }

            @Override
            public void onAnimationEnd() {

            }

            @Override
            public void onAnimationRepeat() {

            }

            @Override
            public void onAnimationPause() {
                // A pause reverts the image to the first, closed-packet frame.
                openImageView.setBackgroundResource(R.mipmap.icon_open_red_packet1);
            }
        });
    }
}
