/*
 * Shows a dialog with no title whose whole root area acts as a confirm button: a tap closes it and
 * then calls an optional callback. The caller supplies the width to scale from, and the dialog
 * takes 80 percent of it.
 */
package com.fensazo.mobile.view.home.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fensazo.mobile.R;

public class SimpleConfirmDialog extends Dialog {

    @BindView(R.id.rl_root)
    RelativeLayout rl_root;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    private Context mContext;
    private int winW;
    private OnViewClick viewClick;

    /**
     * winW comes from the caller and is not read from the screen here. super(context) uses the
     * default dialog theme.
     */
    public SimpleConfirmDialog(Context context, int winW,OnViewClick viewClick) {
        super(context);
        this.mContext = context;
        this.winW = winW;
        this.viewClick=viewClick;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_simple_confirm);
        ButterKnife.bind(this);
        initView();
        setSize();
    }

    @Override
    public void show() {
        super.show();
    }

    private void initView(){
        rl_root.setOnClickListener(v -> {
            // dismiss runs before the callback. A null viewClick is allowed, in which case the tap
            // only closes the dialog.
            dismiss();
            if (viewClick !=null) viewClick.onConfirm();
        });
    }
    public void setSize() {
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        // For example, winW = 1085 gives 108 * 8 = 864.
        p.width = (winW / 10 * 8);
        getWindow().setAttributes(p);     //设置生效
        setCancelable(true);
    }

    /**
     * Only works after onCreate has bound tv_confirm; before that the field is null.
     */
    public void setConfirmText(String text){
        tv_confirm.setText(text);
    }
    public interface OnViewClick{
        void onConfirm();
    }


}
