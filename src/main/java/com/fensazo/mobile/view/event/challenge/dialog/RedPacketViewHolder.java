/*
 * Binds the packet view with ButterKnife, fills it from a RedPacketEntity and turns button clicks
 * into listener calls. The open button has at most one FrameAnimation at a time: a tap creates it,
 * later taps are ignored while it exists, and stopAnim releases it and clears it so a later tap
 * can start again. The pause callback puts back the first frame, which the constructor also sets,
 * so the button looks the same before and after the frames.
 */
package com.fensazo.mobile.view.event.challenge.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fensazo.mobile.R;
import com.fensazo.mobile.common.utils.ImageLoader;

/**
 * 红包弹窗的内容：发红包人的头像、名字和留言，关闭和"开"两个按钮。
 * Tapping open starts the coin-turning frames on the open button and reports onOpenClick; the
 * frames run until stopAnim, which puts the button back on its first frame.
 */
public class RedPacketViewHolder {

    /**
     * ButterKnife fills these five views from the passed view in the constructor; each id is
     * required, so binding throws if one is missing.
     */
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_msg)
    TextView mTvMsg;
    @BindView(R.id.iv_open)
    ImageView mIvOpen;

    private Context mContext;
    private FrameAnimation mFrameAnimation;
    /**
     * Both buttons call this without a null check, so it must be set before the view can be
     * tapped.
     */
    private OnRedPacketDialogClickListener mOnRedPacketDialogClickListener;

    /**
     * Frame order matters, and some images repeat, as in GetLuckPackageActivity.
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

    public RedPacketViewHolder(Context context, View view) {
        mContext = context;
        ButterKnife.bind(this, view);
        // The closed first frame is shown before any animation runs.
        mIvOpen.setBackgroundResource(R.mipmap.icon_open_red_packet1);
    }

    @OnClick({R.id.iv_close, R.id.iv_open})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                // Close goes straight to the listener and does not touch the frames; stopping them
                // is left to stopAnim.
                mOnRedPacketDialogClickListener.onCloseClick();
                break;
            case R.id.iv_open:
                // A running animation means the packet is already being opened.
                if (mFrameAnimation != null) {
                    return;
                }
                startAnim();
                // The listener hears about the open tap only after the frames have been scheduled.
                mOnRedPacketDialogClickListener.onOpenClick();
                break;
        }
    }

    public void setData(RedPacketEntity entity) {
        // Can be called again for another entity; each call overwrites all three views.
        ImageLoader.getInstance().displayCricleImage(mContext, entity.getAvatar(), mIvAvatar);
        mTvName.setText(entity.getName());
        mTvMsg.setText(entity.getRemark());
    }

    private void startAnim() {
        // At 125 ms a frame, one pass over the 13 frames takes 1625 ms. With repeat on, the frames
        // never end on their own, so stopAnim is the only way to stop them.
        mFrameAnimation = new FrameAnimation(mIvOpen, mImgResIds, 125, true);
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
                // Back to the closed first frame.
                mIvOpen.setBackgroundResource(R.mipmap.icon_open_red_packet1);
            }
        });
    }

    /**
     * Does nothing if no animation exists. Release reports a pause, and the pause resets the
     * button; nulling the field afterwards lets the next open tap start fresh.
     */
    public void stopAnim() {
        if (mFrameAnimation != null) {
            mFrameAnimation.release();
            mFrameAnimation = null;
        }
    }

    public void setOnRedPacketDialogClickListener(OnRedPacketDialogClickListener listener) {
        mOnRedPacketDialogClickListener = listener;
    }
}
