/*
 * Asks for an amount in one edit field filtered by InputFilterCash, with an optional hint from the
 * constructor. Confirm passes the entered text to OnViewClick.onConfirm and dismisses, refusing
 * empty text with a toast; cancel dismisses and then calls onCancle. onCreate binds the views and
 * then runs initView and setSize.
 */
package com.fensazo.mobile.view.person.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fensazo.mobile.R;
import com.fensazo.mobile.common.utils.InputFilterCash;
import com.fensazo.mobile.common.utils.ScreenUtils;
import com.fensazo.mobile.common.utils.StringUtils;
import com.fensazo.mobile.common.utils.ToastUtils;

public class EditAmountDialog extends Dialog {

    private Context mContext;
    @BindView(R.id.et_amount)
    EditText et_amount;

    @BindView(R.id.tv_cancle)
    TextView tv_cancle;

    @BindView(R.id.tv_confirm)
    TextView tv_confirm;

    private OnViewClick viewClick;

    /**
     * Hint text for the amount field; null or empty keeps the layout's own hint.
     */
    private String content;

    public EditAmountDialog(Context context, String content, OnViewClick viewClick) {
        super(context, R.style.CommentDialog);
        this.mContext = context;
        this.content = content;
        this.viewClick = viewClick;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_edit_amount);
        ButterKnife.bind(this);
        initView();
        setSize();

    }

    @Override
    public void show() {
        super.show();
    }


    private void initView() {
        if (!StringUtils.isEmpty(content)) {
            et_amount.setHint(content);
        }
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (viewClick != null) {
                    viewClick.onCancle();
                }
            }
        });

        // Set in initView, so the filter applies to everything typed. On confirm, the field's text
        // is passed on as a string, not parsed into a number.
        et_amount.setFilters(new InputFilter[]{new InputFilterCash()});

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a callback the empty check is skipped and confirm only closes the
                // dialog; with one, empty text shows a toast asking for the top-up amount.
                if (viewClick != null) {
                    // This local content hides the field of the same name that holds the hint.
                    String content = et_amount.getText().toString();
                    if (StringUtils.isEmpty(content)) {
                        ToastUtils.showSingleToast("请输入充值的数额");
                        return;
                    }
                    viewClick.onConfirm(content);
                }
                dismiss();
            }
        });

    }


    public void setSize() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // 8/10 of the screen width, divided first: 720 gives 576.
        params.width = ScreenUtils.getScreenWidth() / 10 * 8;
        getWindow().setAttributes(params);
        setCancelable(true);
    }

    /**
     * setCancelText and setConfirmText need the views bound in onCreate, so call them only after
     * the dialog has been created.
     */
    public void setCancelText(String text) {
        tv_cancle.setText(text);
    }

    public void setConfirmText(String text) {
        tv_confirm.setText(text);
    }

    public interface OnViewClick {
        void onCancle();

        void onConfirm(String etText);
    }


}
