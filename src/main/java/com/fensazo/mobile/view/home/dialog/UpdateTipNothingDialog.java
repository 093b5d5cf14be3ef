/*
 * Shows a simple notice whose single confirm control dismisses it. onCreate sets the layout, binds
 * the views with ButterKnife, attaches the click listener and sizes the window to 80% of the
 * screen width. The dialog can also be closed by back press or by touching outside it.
 */
package com.fensazo.mobile.view.home.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fensazo.mobile.R;
import com.fensazo.mobile.common.utils.ScreenUtils;

public class UpdateTipNothingDialog extends Dialog {

    @BindView(R.id.tv_confirm)
    TextView tv_confirm;

    private Context mContext;

    public UpdateTipNothingDialog(Context context) {
        super(context, R.style.CommentDialog);
        this.mContext = context;
        // A window feature must be requested before any content is set, so this happens in the
        // constructor, ahead of setContentView in onCreate.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update_nothing_tip);
        // Binding needs the content view, so it comes after setContentView and before initView,
        // which uses tv_confirm.
        ButterKnife.bind(this);
        initView();
        setSize();
    }

    @Override
    public void show() {
        super.show();
    }

    private void initView() {
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               dismiss();
            }
        });
    }

    private int winW;
    public void setSize() {
        winW = ScreenUtils.getScreenWidth();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // As in the update dialog, the width is computed in integer steps: 720 px gives 72*8 =
        // 576. The height is left unchanged.
        lp.width = winW/10 * 8;
        getWindow().setAttributes(lp);
        setCancelable(true);
        setCanceledOnTouchOutside(true);//触摸到 dialog 以外的区域
    }

    public interface OnViewClick{
        void onConfirm();
        void onCancle();
    }

}
