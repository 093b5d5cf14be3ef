/*
 * Read-only dialog that shows the user's own invite code from AppCache. Its one button copies that
 * code to the clipboard, shows a toast and closes the dialog. onCreate sets the layout, binds the
 * two views, fills the text in initView and then sizes the window in setSize, in that order.
 */
package com.fensazo.mobile.view.person.dialog;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fensazo.mobile.R;
import com.fensazo.mobile.cache.AppCache;
import com.fensazo.mobile.common.utils.ScreenUtils;
import com.fensazo.mobile.common.utils.ToastUtils;

public class InviteCodeDialog extends Dialog {


    @BindView(R.id.tv_invite_code)
    TextView tv_invite_code;

    @BindView(R.id.tv_confirm)
    TextView tv_confirm;

    private Context mContext;

    public InviteCodeDialog(Context context) {
        super(context, R.style.CommentDialog);
        mContext = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_invite_code);
        // Must come after setContentView. tv_invite_code and tv_confirm are null until it runs.
        ButterKnife.bind(this);

        initView();
        setSize();
    }

    @Override
    public void show() {
        super.show();
    }

    private void initView() {
        // Reads the cached user data at creation time, so a cached user entity with data is
        // required. The prefix means "My invite code:".
        tv_invite_code.setText("我的邀请码：" + AppCache.getUserEntity().getData().getInvitee());
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the code, shows a toast saying the copy succeeded, then dismisses. The
                // copy and the toast both happen before the dialog closes.
                ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("code",AppCache.getUserEntity().getData().getInvitee());
                cm.setPrimaryClip(clipData);
                ToastUtils.showSingleToast("复制成功");
                dismiss();
            }
        });
    }

    /**
     * Only valid after onCreate has bound tv_confirm.
     */
    public void setConfirmText(String confirmStr) {
        tv_confirm.setText(confirmStr);
    }

    public void setCancelText(String cancelStr) {

    }

    public void setSize() {
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // 90% of the screen width, with integer division first. For example, 1080 px gives 972.
        attributes.width =  (ScreenUtils.getScreenWidth()/10)*9;
        getWindow().setAttributes(attributes);
        setCancelable(true);
    }

    public interface OnViewClick {
        void onConfirm(String contentText);
        void onCancle();
    }

}
