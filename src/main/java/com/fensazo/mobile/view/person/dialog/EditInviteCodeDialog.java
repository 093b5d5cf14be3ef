/*
 * Shows the signed-in user's own invite code, with an underlined link that copies it, and lets the
 * user type someone else's code and send it to the server. The constructor only sets the theme and
 * drops the title bar. onCreate inflates the layout, binds the view fields through ButterKnife,
 * wires the three click handlers in initView and widens the window in setSize. Because the fields
 * are bound in onCreate, the text setters only work after the dialog has been created by its first
 * show(). Confirming with non-empty text calls modifyInfo, whose success callback writes the code
 * into the cached user data and closes the dialog.
 */
package com.fensazo.mobile.view.person.dialog;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.fensazo.mobile.R;
import com.fensazo.mobile.cache.AppCache;
import com.fensazo.mobile.common.utils.ScreenUtils;
import com.fensazo.mobile.common.utils.StringUtils;
import com.fensazo.mobile.common.utils.ToastUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.UserService;
import com.fensazo.mobile.http.entity.BaseEntity;

import java.util.HashMap;
import java.util.Map;

public class EditInviteCodeDialog extends Dialog {

    @BindView(R.id.et_code)
    EditText et_code;

    @BindView(R.id.tv_cancle)
    TextView tv_cancle;

    @BindView(R.id.tv_confirm)
    TextView tv_confirm;

    @BindView(R.id.tv_person_code)
    TextView tv_person_code;

    @BindView(R.id.tv_code_copy)
    TextView tv_code_copy;

    private Context mContext;

    public EditInviteCodeDialog(Context context) {
        // Asking for no title must happen before any content is set, and onCreate sets the content
        // later.
        super(context, R.style.CommentDialog);
        mContext = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_edit_invite_code);
        // Binding has to follow setContentView because the views are looked up in the window's
        // content. Every @BindView field stays null until this line runs.
        ButterKnife.bind(this);

        initView();
        setSize();
    }

    @Override
    public void show() {
        super.show();
    }

    private void initView() {
        // Reads the code from the cached user entity each time the dialog is created, so a user
        // entity with data must already be cached. The prefix text reads "My invite code:".
        tv_person_code.setText("我的邀请码：" + AppCache.getUserEntity().getData().getInvitee());
        // setFlags replaces all paint flags with the underline flag alone, which is why
        // anti-aliasing is switched back on in the next line.
        tv_code_copy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_code_copy.getPaint().setAntiAlias(true);

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code = et_code.getText().toString();
                // Only non-empty input reaches the request. Empty input shows a toast asking the
                // user to enter an invite code.
                if (!StringUtils.isEmpty(code)) {
                    modifyInfo(code);
                } else {
                    ToastUtils.showSingleToast("请输入邀请码");
                }

            }
        });

        tv_cancle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tv_code_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the user's own invitee code under the clip label "code", not the text
                // typed into et_code.
                ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("code",AppCache.getUserEntity().getData().getInvitee());
                cm.setPrimaryClip(clipData);
                ToastUtils.showSingleToast("复制成功");
            }
        });
    }

    public void setSize() {
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // Uses 90% of the screen width, with integer division done first. For example, 1080 px
        // gives 108 * 9 = 972, and 1085 px also gives 972.
        attributes.width =  (ScreenUtils.getScreenWidth()/10)*9;
        getWindow().setAttributes(attributes);
        setCancelable(true);
    }

    /**
     * tv_cancle is bound in onCreate, so calling this before the dialog is created finds a null
     * field.
     */
    public void setCancelText(String cancelStr) {
        tv_cancle.setText(cancelStr);
    }

    /**
     * Same rule as setCancelText: call it only after onCreate has bound tv_confirm.
     */
    public void setConfirmText(String confirmStr) {
        tv_confirm.setText(confirmStr);
    }

    /**
     * Sends the code as the JSON body {"inviter": code} to the "fixInviteCode" call of
     * UserService. This class only handles success; any other outcome is left to HttpRequest.
     */
    private void modifyInfo(final String inviteCode) {
        new HttpRequest<BaseEntity>() {

            @Override
            public String createJson() {
                Map<String, Object> params = new HashMap<String, Object>();
                params.put("inviter", inviteCode);
                return new Gson().toJson(params);
            }

            @Override
            protected void onSuccess(BaseEntity baseEntity) {
                super.onSuccess(baseEntity);
                // Changes the cached object in place, then hands the same object back to
                // AppCache.setUserEntity so the cache's setter sees the new inviter.
                AppCache.getUserEntity().getData().setInviter(inviteCode);
                AppCache.setUserEntity(AppCache.getUserEntity());
                ToastUtils.showSingleToast("邀请码填写成功");
                dismiss();
            }

        }.start(UserService.class, "fixInviteCode");
    }

    public interface OnViewClick {
        void onCancle();
        void onConfirm(String contentText);
    }
}
