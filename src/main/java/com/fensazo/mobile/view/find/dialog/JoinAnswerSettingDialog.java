/*
 * Lets an organization manager set the question and answer people must give to join, and switches
 * the organization to the cipher entry mode. Both fields are prefilled from the organization's
 * current tips and value and limited with InputFilterLength(30). Confirm requires both texts, then
 * posts them with the organization id and entry mode to OrganizeService.updateEntryMode. Only on
 * success does it pass the pair to the OnViewClick callback and close, while Cancel calls onCancel
 * and closes at once.
 */
package com.fensazo.mobile.view.find.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.utils.InputFilterLength;
import com.fensazo.mobile.common.utils.ScreenUtils;
import com.fensazo.mobile.common.utils.StringUtils;
import com.fensazo.mobile.common.utils.ToastUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.OrganizeService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.enums.OrganizationEntryModeEnum;
import com.fensazo.mobile.http.entity.org.Organization;

import java.util.HashMap;
import java.util.Map;

public class JoinAnswerSettingDialog extends Dialog {

    private Context mContext;
    private int winW;
    private OnViewClick viewClick;
    private Organization organization;

    @BindView(R.id.et_question)
    EditText et_question;
    @BindView(R.id.et_answer)
    EditText et_answer;

    /**
     * viewClick is called without a null check in both button paths, so a callback must be
     * supplied. organization is read later in onCreate and when sending.
     */
    public JoinAnswerSettingDialog(Context context, Organization organization, OnViewClick viewClick) {
        super(context, R.style.CommentDialog);
        mContext = context;
        this.viewClick = viewClick;
        this.organization = organization;
        requestWindowFeature(Window.FEATURE_NO_TITLE);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_join_answer_setting);
        // Filters and text are set only after binding, because et_question and et_answer are null
        // until ButterKnife.bind runs.
        ButterKnife.bind(this);
        et_question.setFilters(new InputFilter[]{new InputFilterLength(30)});
        et_answer.setFilters(new InputFilter[]{new InputFilterLength(30)});
        setSize();
        // The filters are installed first, so the prefilled text also passes through them.
        et_question.setText(organization.getCipherTips());
        et_answer.setText(organization.getCipherValue());
    }

    @OnClick({R.id.tv_confirm, R.id.tv_cancel})
    protected void Onclick(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                String question = et_question.getText().toString();
                String answer = et_answer.getText().toString();
                // Both fields must be non-empty. If either is empty, a toast asks for a complete
                // question and answer and the dialog stays open.
                if (StringUtils.isEmpty(question) || StringUtils.isEmpty(answer)) {
                    ToastUtils.showSingleToast("请输入完整的问题和答案");
                    return;
                }
                setQuestion(question, answer);
                break;
            case R.id.tv_cancel:
                viewClick.onCancel();
                dismiss();
                break;
        }
    }

    /**
     * The whole setting goes in one request: id, question, answer and the CIPHER entry mode.
     * Saving therefore always turns on answer-based joining.
     */
    private void setQuestion(String question, String answer) {
        new HttpRequest<BaseEntity>() {
            @Override
            public String createJson() {
                Map<String, Object> map = new HashMap<>();
                map.put("id", organization.getId());
                map.put("cipher_tips", question);
                map.put("cipher_value", answer);
                map.put("entry_mode", OrganizationEntryModeEnum.CIPHER.getIndex());
                return new Gson().toJson(map);
            }

            @Override
            protected void onSuccess(BaseEntity baseEntity) {
                super.onSuccess(baseEntity);
                // The callback receives the values that were sent, not values read back from the
                // server.
                viewClick.onConfirm(question, answer);
                JoinAnswerSettingDialog.this.dismiss();
            }
        }.start(OrganizeService.class, "updateEntryMode");
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * Sizing matches ApplyManagerDialog: the screen width is cut to whole tenths, then eight of
     * them are used, e.g. 1080 gives 864.
     */
    public void setSize() {
        winW = ScreenUtils.getScreenWidth();
        // 参数设置
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = (winW / 10) * 8;
        getWindow().setAttributes(params);
        setCancelable(true);
    }

    /**
     * onConfirm runs only after the server accepts the update, and onCancel runs just before the
     * dialog is dismissed by the cancel button.
     */
    public interface OnViewClick {
        void onConfirm(String question, String answer);

        void onCancel();
    }
}
