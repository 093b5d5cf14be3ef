/*
 * Shows a bottom sheet of share targets for one item described by a title, subtitle, link and
 * image address. Each of the four handled share rows logs an event through App, starts sharing and
 * closes the sheet at once, so the share finishes after the dialog is gone. An empty link switches
 * those rows from a link share to a picture share. The rl_share_qq and rl_share_zone rows fetch
 * pictures through shareImage with RxJava, while rl_share_wechat and rl_share_circle go through
 * WxShareTask.
 */
package com.fensazo.mobile.view.home.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.App;
import com.fensazo.mobile.common.utils.BitmapUtils;
import com.fensazo.mobile.common.utils.RandomUtils;
import com.fensazo.mobile.common.utils.ScreenUtils;
import com.fensazo.mobile.common.utils.ShareUtils;
import com.fensazo.mobile.common.utils.StringUtils;
import com.fensazo.mobile.common.utils.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

public class ShareDialog extends Dialog {

    private Activity mContext;

    @BindView(R.id.tv_tip)
    TextView tv_tip;

    private String title;
    private String subTitle;
    private String targetUrl;
    private String imgUrl;

    /**
     * Only targetUrl is tested; it picks between a link share and an image share.
     */
    public ShareDialog(Activity context, String title, String subTitle, String targetUrl, String imgUrl) {
        super(context, R.style.bottom_dialog);
        this.mContext = context;
        this.title = title;//分享标题
        this.subTitle = subTitle;//分享副标题
        this.targetUrl = targetUrl;// 分享链接
        this.imgUrl = imgUrl;//图片url
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share);
        ButterKnife.bind(this);

        tv_tip.setText(RandomUtils.getShareTip());
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        setSize();
    }

    @Override
    public void show() {
        super.show();
    }

    @OnClick({R.id.rl_share_xu, R.id.rl_share_qq, R.id.rl_share_wechat, R.id.rl_share_zone, R.id.rl_share_circle, R.id.tv_cancel})
    protected void Onclick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.rl_share_qq:
                App.INSTANCE.setMobclickAgentEvent("share_book_to_qq");
                // In both the link and the image branch, the final argument is false here and true
                // in the rl_share_zone case, and that flag is the only difference between the two
                // cases.
                if (!StringUtils.isEmpty(targetUrl))
                    ShareUtils.qqCommonShare(mContext, title, subTitle, targetUrl, imgUrl, false);
                else {
                    // The listener runs on an io thread after the sheet has been dismissed and
                    // uses the stored Activity.
                    shareImage(imgUrl, new SharePicListener() {
                        @Override
                        public void getSharePic(Bitmap bitmap, File file) {
                            ShareUtils.qqOrQZoneShareImage(mContext, file.getAbsolutePath(), false);
                        }
                    });
                }
                dismiss();
                break;
            case R.id.rl_share_wechat:
                App.INSTANCE.setMobclickAgentEvent("share_book_to_wechat_friend");
                // The task's arguments are positional: link, target type as a string (0 here, 1
                // for rl_share_circle), image address, title and subtitle. doInBackground reads
                // them back in that order.
                new WxShareTask().execute(targetUrl, String.valueOf(0), imgUrl, title, subTitle);
                dismiss();
                break;
            case R.id.rl_share_circle:
                App.INSTANCE.setMobclickAgentEvent("share_book_to_wechat_dynamic");
                new WxShareTask().execute(targetUrl, String.valueOf(1), imgUrl, title, subTitle);
              dismiss();
                break;
            case R.id.rl_share_zone:
                App.INSTANCE.setMobclickAgentEvent("share_book_to_qq_dynamic");
                if (!StringUtils.isEmpty(targetUrl))
                    ShareUtils.qqCommonShare(mContext, title, subTitle, targetUrl, imgUrl, true);
                else {
                    shareImage(imgUrl, new SharePicListener() {
                        @Override
                        public void getSharePic(Bitmap bitmap, File file) {
                            ShareUtils.qqOrQZoneShareImage(mContext, file.getAbsolutePath(), true);
                        }
                    });
                }
                dismiss();
                break;

        }
    }

    /**
     * Downloads on a new thread, then writes the file and calls the listener on an io thread, not
     * the main thread. A failed download reaches onError, which shows a short message on the main
     * thread; nothing is shared.
     */
    private void shareImage(String url, SharePicListener sharePicListener) {
        // Observable.just emits the url once, so onNext runs at most once per call. The map
        // ignores s and reads url directly, which holds the same value.
        Observable.just(url)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.io())
                .map(s -> BitmapUtils.decodeUriAsBitmapFromNet(url))
                .subscribe(new Observer<Bitmap>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Bitmap bitmap) {
                        File file = BitmapUtils.writeBitmapToFile(bitmap, "user_share.png");
                        sharePicListener.getSharePic(bitmap, file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // runOnUiThread is needed because onError arrives on the io thread, where
                        // a toast must not be shown.
                        mContext.runOnUiThread(() -> ToastUtils.showSingleToast("分享失败"));
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Callback for shareImage that receives the downloaded bitmap and the file it was written to.
     */
    private interface SharePicListener {

        void getSharePic(Bitmap bitmap, File file);
    }

    public void setSize() {
        int winW = ScreenUtils.getScreenWidth();
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        // winW / 10 * 10 keeps the full width, rounded down to a multiple of ten, so 1085 gives
        // 1080.
        p.width = (winW / 10 * 10);
        getWindow().setAttributes(p);     //设置生效
        setCancelable(true);
    }

    /**
     * The class is static, so it holds no reference to the dialog. Everything it needs arrives as
     * the five strings passed to execute, and it runs on an AsyncTask background thread.
     */
    public static class WxShareTask extends AsyncTask<String, Integer, Void> {

        @Override
        protected Void doInBackground(String... params) {
            String targetUrl = params[0];
            // The type string is parsed back to the int 0 or 1 that Onclick passed in.
            int type = Integer.parseInt(params[1]);
            String imgUrl = params[2];
            String title = params[3];
            String subTitle = params[4];

            // Both branches download the image on this background thread before handing it to
            // ShareUtils.
            if (!StringUtils.isEmpty(targetUrl)) {
                ShareUtils.wxShareWebPage(targetUrl, type, BitmapUtils.decodeUriAsBitmapFromNet(imgUrl), title, subTitle);
            } else {
                ShareUtils.wxShareImage(BitmapUtils.decodeUriAsBitmapFromNet(imgUrl), type);
            }
            return null;
        }
    }
}
