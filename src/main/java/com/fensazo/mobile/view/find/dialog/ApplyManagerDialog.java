/*
 * Shows a dialog where the user writes a note asking to become an administrator of the given
 * organization. Confirm posts the note with the organization id through
 * OrganizeService.applyManager. On success the dialog closes and the server's message appears as a
 * toast. Cancel just closes it, and the window is sized to eight tenths of the screen width once
 * the layout is bound.
 */
package com.fensazo.mobile.view.find.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.utils.ScreenUtils;
import com.fensazo.mobile.common.utils.StringUtils;
import com.fensazo.mobile.common.utils.ToastUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.OrganizeService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.org.Organization;

import java.util.HashMap;
import java.util.Map;

public class ApplyManagerDialog extends Dialog {

    private Context mContext;
    private int winW;
    private Organization organization;

    @BindView(R.id.et_answer)
    EditText et_answer;

    /**
     * The title feature is removed here, before onCreate sets the content view, because Android
     * requires window features to be requested before content is added.
     */
    public ApplyManagerDialog(Context context, Organization organization) {
        super(context, R.style.CommentDialog);
        mContext = context;
        this.organization = organization;
        requestWindowFeature(Window.FEATURE_NO_TITLE);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_apply_organization_manager);
        // Binding must come after setContentView so that et_answer and the click handlers can find
        // their views.
        ButterKnife.bind(this);
        setSize();
    }

    @OnClick({R.id.tv_confirm, R.id.tv_cancel})
    protected void Onclick(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                applyManager(et_answer.getText().toString());
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    /**
     * An empty note is replaced by a default greeting asking to become administrator, so the
     * request always carries text.
     */
    private void applyManager(String comment){
        if (StringUtils.isEmpty(comment)){
            comment = "你好~我想成为管理员！";
        }
        // The anonymous request class can only capture an effectively final variable, which is why
        // the reassigned comment is copied here.
        String finalAnswer = comment;
        new HttpRequest<BaseEntity>(){

            @Override
            public String createJson() {
                Map<String, Object> map = new HashMap<>();
                map.put("comment", finalAnswer);
                map.put("organization_id", organization.getId());
                return new Gson().toJson(map);
            }

            @Override
            protected void onSuccess(BaseEntity baseEntity) {
                super.onSuccess(baseEntity);
                ApplyManagerDialog.this.dismiss();
                ToastUtils.showSingleToast(baseEntity.getMessage());
            }
        }.start(OrganizeService.class,"applyManager");
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * Integer division truncates before scaling: a width of 1080 gives 108 * 8 = 864 pixels, and a
     * width of 1085 also gives 864.
     */
    public void setSize() {
        winW = ScreenUtils.getScreenWidth();
        // 参数设置
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = (winW / 10) * 8;
        getWindow().setAttributes(params);
        setCancelable(true);
    }
}
