/*
 * Shows the details of an available update. Tapping confirm downloads the package to a fixed path
 * on external storage and then asks the system to open it for installation. The download callbacks
 * post messages to the dialog's Handler, which updates the progress bar and percent text while the
 * download runs. On the success message the Handler runs the install check and then dismisses the
 * dialog. On API 26 and above the install starts only if the app may request package installs;
 * otherwise the dialog requests that permission from the host activity, and nothing here reacts to
 * the result.
 */
package com.fensazo.mobile.view.home.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.App;
import com.fensazo.mobile.common.utils.DownloadUtil;
import com.fensazo.mobile.common.utils.ScreenUtils;
import com.fensazo.mobile.http.entity.home.VersionEntity;

import java.io.File;

public class UpdateTipDialog extends Dialog implements View.OnClickListener {

    private TextView tv_confirm;
    private ProgressBar pb_download;
    private TextView tv_version_name;
    private TextView tv_version_size;
    private TextView tv_version_content;
    private TextView tv_percent;
    private String mFileUrl;
    /**
     * The field is static, so every instance downloads to, and installs from, the same file;
     * startDownload and publicApk both read it.
     */
    public static String savePath = Environment.getExternalStorageDirectory().toString() +"/"+ "telverex"  + ".apk";
    //安装应用的权限申请码
    public static final int INSTALL_PACKAGES_REQUESTCODE = 1;
    private Activity mActivity;

    private static final String DOWNLOAD_PROGRESS = "DOWNLOAD_PROGRESS";
    /**
     * These message codes are sent by the download callbacks in msg.what and dispatched by
     * handler; they only need to differ from each other.
     */
    private static final int DOWNLOAD_SUCCESS = 1;
    private static final int DOWNLOAD_GOING = 2;

    public UpdateTipDialog(Activity activity, VersionEntity.DataBean updateInfo) {
        super(activity, R.style.CommentDialog);
        this.mActivity = activity;

        mFileUrl = updateInfo.getUrl();
        setContentView(R.layout.dialog_update_tip);
        tv_confirm = findViewById(R.id.tv_confirm);
        pb_download = findViewById(R.id.pb_download);
        tv_version_name = findViewById(R.id.tv_version_name);
        tv_version_size = findViewById(R.id.tv_version_size);
        tv_version_content = findViewById(R.id.tv_version_content);
        tv_percent = findViewById(R.id.tv_percent);
        String versionComment = updateInfo.getComment();
        // The server marks line breaks in the comment with "{n}", and they become real newlines
        // before display.
        versionComment = versionComment.replace("{n}","\n");
        tv_version_name.setText(updateInfo.getVersion());
        // The size is shown as received, with an "M" suffix added and no unit conversion.
        tv_version_size.setText(updateInfo.getSize()+"M");
        tv_version_content.setText(versionComment);
        tv_confirm.setOnClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(this);

        int winW = ScreenUtils.getScreenWidth();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Integer division comes first, so the width is 80% of the screen rounded down by tenths:
        // 1080 px gives 108*8 = 864, and the height is 864*1.8 = 1555 after truncation.
        lp.width = winW/10 * 8;
        lp.height = (int) (lp.width * 1.8);
        getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        getWindow().setAttributes(lp);
        // 强制更新时不可取消
        setCancelable(updateInfo.getIsForce() !=2);
        setCanceledOnTouchOutside(updateInfo.getIsForce() != 2);
    }


    /**8.0新特性判断*/
    private void checkIsAndroid() {
        // canRequestPackageInstalls exists only from API 26; below that no runtime check is made
        // and installation goes ahead directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean canInstallPackages = mActivity.getPackageManager().canRequestPackageInstalls();
            if (canInstallPackages) {
                publicApk();
            } else {
                //请求安装未知应用来源的权限
                ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.REQUEST_INSTALL_PACKAGES}, INSTALL_PACKAGES_REQUESTCODE);
            }
        } else {
            publicApk();
        }
    }

    /**安装应用的逻辑*/
    private void publicApk() {
        Intent intent = new Intent();
        //执行动作
        intent.setAction(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(savePath)), "application/vnd.android.package-archive");
        // The activity is started from the application context, which has no task of its own, so
        // startActivity needs FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.INSTANCE.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        switch (viewId) {
            case R.id.iv_close:
                this.dismiss();
                break;
            case R.id.tv_confirm:
                // Confirm hides itself before the download starts, so it can't be tapped again.
                // The bar and text are then reset so the display starts from zero.
                setOtherInvisible();
                startDownload(mFileUrl);
                pb_download.setProgress(0);
                tv_percent.setText("");
                break;
            default:
                break;
        }
    }

    private void setOtherInvisible() {
        tv_confirm.setVisibility(View.INVISIBLE);
        tv_percent.setVisibility(View.VISIBLE);
        pb_download.setVisibility(View.VISIBLE);
    }

    /**
     * The no-arg Handler binds to the looper of the thread that builds the dialog. Progress and
     * success therefore touch the views on that thread, whatever thread the download callbacks run
     * on.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case DOWNLOAD_SUCCESS:
                    checkIsAndroid();
                    dismiss();
                    break;
                case DOWNLOAD_GOING:
                    int value = msg.arg1;
                    // Each progress message re-sets determinate mode and a maximum of 100, so arg1
                    // is read as a percentage: an arg1 of 45 fills the bar to 45/100 and shows
                    // "已下载 45%".
                    pb_download.setIndeterminate(false);
                    pb_download.setMax(100);
                    pb_download.setProgress(value);
                    String content = "已下载 " + value + "%";
                    tv_percent.setText(content);
                    break;
                default:
                    break;
            }

        }
    };

    public void startDownload(String url) {
        DownloadUtil.get().download(url, savePath, new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess() {
                // Success and progress go through handler, while failure shows a Toast directly
                // from inside the callback.
                handler.sendEmptyMessage(DOWNLOAD_SUCCESS);
            }

            @Override
            public void onDownloading(int progress) {
                Message msg = new Message();
                msg.arg1 = progress;
                msg.what = DOWNLOAD_GOING;
                handler.sendMessage(msg);
            }

            @Override
            public void onDownloadFailed() {
                Toast.makeText(mActivity,"Download failed",Toast.LENGTH_SHORT).show();
            }
        });
    }

}
