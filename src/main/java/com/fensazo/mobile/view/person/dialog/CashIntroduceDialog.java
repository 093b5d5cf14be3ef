/*
 * Shows a dialog with one image that both carries the explanatory text and closes the dialog when
 * tapped. The constructor records which text to show. onCreate inflates the layout, binds
 * iv_confirm, picks the image by type in initView and then sizes the window, so iv_confirm is
 * usable only after onCreate has run.
 */
package com.fensazo.mobile.view.person.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fensazo.mobile.R;
import com.fensazo.mobile.common.utils.ScreenUtils;
import com.fensazo.mobile.view.person.activity.UserAccountActivity;

public class CashIntroduceDialog extends Dialog {

    private Context mContext;

    @BindView(R.id.iv_confirm)
    ImageView iv_confirm;

    /**
     * Defaults to TYPE_CASH, but the constructor always overwrites it.
     */
    private int type = UserAccountActivity.TYPE_CASH ;

    /**
     * type picks the text image: TYPE_CASH for cash, TYPE_RED_PKG for the red packet. Any other value keeps the
     * layout's own image.
     */
    public CashIntroduceDialog(Context context, int type) {
        super(context, R.style.CommentDialog);
        this.mContext = context;
        this.type = type ;
        // requestWindowFeature must run before the content view is set, so it is called here and
        // not in onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_cash_introduce);
        ButterKnife.bind(this);
        initView();
        setSize();

    }

    @Override
    public void show() {
        super.show();
    }


    private void initView() {
        switch (type){
            case UserAccountActivity.TYPE_CASH:
                iv_confirm.setImageResource(R.mipmap.cash_word);
                break;
            case UserAccountActivity.TYPE_RED_PKG:
                iv_confirm.setImageResource(R.mipmap.red_pkg_word);
                break;
        }

        iv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

    }


    public void setSize() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // The division runs first: a 1080-pixel screen gives 1080 / 10 * 9 = 972 pixels, and a
        // width not divisible by ten loses the remainder, so 1085 also gives 972.
        params.width = ScreenUtils.getScreenWidth() / 10 * 9;
        getWindow().setAttributes(params);
        setCancelable(true);
    }


    public interface OnViewClick {
        void onCancle();

        void onConfirm(String verifyCode);
    }


}
