package com.fensazo.mobile.view.event.challenge.dialog;

import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

/**
 * 逐帧动画：按顺序把每一帧设为ImageView的背景，每帧停留duration毫秒。
 * Playing starts on the main looper's next turn after construction, so a listener set right after
 * the constructor still hears onAnimationStart. With isRepeat the frames loop until release;
 * without it, the last frame stays and onAnimationEnd is reported once it has had its time.
 */
public class FrameAnimation {

    private ImageView mImageView;
    private int[] mFrameRes;
    private int mDuration;
    private boolean mIsRepeat;
    private AnimationListener mAnimationListener;
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mPlaying;

    public FrameAnimation(ImageView imageView, int[] frameRes, int duration, boolean isRepeat) {
        this.mImageView = imageView;
        this.mFrameRes = frameRes;
        this.mDuration = duration;
        this.mIsRepeat = isRepeat;
        mPlaying = true;
        play(0, 0);
    }

    /**
     * Shows frame index after delay ms; index == mFrameRes.length means the last frame has had
     * its time, so the frames start over or the animation ends.
     */
    private void play(final int index, int delay) {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                int frame = index;
                if (frame == mFrameRes.length) {
                    if (!mIsRepeat) {
                        mPlaying = false;
                        if (mAnimationListener != null) {
                            mAnimationListener.onAnimationEnd();
                        }
                        return;
                    }
                    if (mAnimationListener != null) {
                        mAnimationListener.onAnimationRepeat();
                    }
                    frame = 0;
                } else if (frame == 0 && mAnimationListener != null) {
                    mAnimationListener.onAnimationStart();
                }
                mImageView.setBackgroundResource(mFrameRes[frame]);
                play(frame + 1, mDuration);
            }
        }, delay);
    }

    public void setAnimationListener(AnimationListener listener) {
        this.mAnimationListener = listener;
    }

    /**
     * Stops the frames where they are and reports onAnimationPause; nothing plays afterwards.
     */
    public void release() {
        mHandler.removeCallbacksAndMessages(null);
        if (mPlaying) {
            mPlaying = false;
            if (mAnimationListener != null) {
                mAnimationListener.onAnimationPause();
            }
        }
        mAnimationListener = null;
    }

    public interface AnimationListener {

        void onAnimationStart();

        void onAnimationEnd();

        void onAnimationRepeat();

        void onAnimationPause();
    }
}
