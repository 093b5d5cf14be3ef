/*
 * Shows an information screen with one action: the try button opens a dialog that gives a
 * customer-service contact number. The dialog has a dismiss button and a button that copies the
 * number. initView and initData do nothing, and getLayout supplies the layout.
 */
package com.fensazo.mobile.view.person.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.BaseActivity;
import com.fensazo.mobile.common.utils.ToastUtils;
import com.fensazo.mobile.view.event.dating.dialog.ComMaterialDialog;

public class EmployTipsActivity extends BaseActivity {

    @Override
    protected int getLayout() {
        return R.layout.activity_employ_tips;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {

    }

    /**
     * 申请试用
     */
    @OnClick(R.id.tv_try)
    protected void tryClick(View v) {
        ComMaterialDialog.Builder builder = new ComMaterialDialog.Builder(this);
        // The same constant is used for the message text and for the copied clip, so the two
        // cannot differ.
        String QQ="123456789";
        builder.setMessage("请联系客服QQ："+QQ);
        builder.setNegativeButton("我知道了", (dialog, which) -> dialog.dismiss());
        // Copying puts the number on the system clipboard as plain text labelled "qq", confirms
        // with a long toast, then closes the dialog. Inside the lambda, this refers to the
        // activity.
        builder.setPositiveButton("复制QQ号", (dialog, which) -> {
            final ClipboardManager manager = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("qq", QQ);
            manager.setPrimaryClip(clipData);
            ToastUtils.showLongToast("复制成功");
            dialog.dismiss();
        });
        builder.create().show();
    }
}
