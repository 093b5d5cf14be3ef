/*
 * Lets a user choose how others may join an organization, using three radio buttons, and sends
 * that choice to the server. Two of the buttons send an updateEntryMode request with the
 * organization id and an entry-mode index. Only after that request succeeds do they report a
 * display message through OnViewClick and close the dialog. The answer-question button sends
 * nothing and hands control to the caller through onAnswerClick. The constructor stores the
 * organization and the callback; onCreate then binds the layout, wires the listener and sizes the
 * window, in that order.
 */
package com.fensazo.mobile.view.find.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.utils.ScreenUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.OrganizeService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.enums.OrganizationEntryModeEnum;
import com.fensazo.mobile.http.entity.org.Organization;

import java.util.HashMap;
import java.util.Map;

public class JoinConditionDialog extends Dialog {

    /**
     * ButterKnife.bind fills this in onCreate, so it is null before then.
     */
    @BindView(R.id.rg_condition)
    RadioGroup rg_condition;

    private int winW;
    private Context mContext;
    private OnViewClick viewClick;
    private Organization organization;

    public JoinConditionDialog(Context context, Organization organization, OnViewClick viewClick) {
        super(context, R.style.CommentDialog);
        mContext = context;
        this.viewClick = viewClick;
        this.organization = organization;
        // This is requested in the constructor because window features must be set before any
        // content is installed, and the content is installed later in onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_join_condition);
        // Binding must come after setContentView and before initView, because initView attaches
        // its listener to the bound group.
        ButterKnife.bind(this);
        initView();
        setSize();
    }

    private void initView() {
        rg_condition.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The switch reads the group's current checked id instead of the checkedId
                // parameter.
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.rb_permit_all:
                        changeCondition(0);
                        break;
                    case R.id.rb_permit_answer:
                        // No request is sent for this mode; the caller handles it, and the dialog
                        // closes at once, whatever the caller does.
                        viewClick.onAnswerClick();
                        dismiss();
                        break;
                    case R.id.rb_permit_apply:
                        changeCondition(1);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Index 0 maps to UNLIMITED and 1 maps to REVIEW, and only these two values are passed in. The
     * dialog closes only on success; onFail is not overridden here, so a failed request leaves the
     * dialog open for another choice.
     */
    private void changeCondition(final int index) {
        new HttpRequest<BaseEntity>() {
            @Override
            public String createJson() {
                Map<String, Object> params = new HashMap<>();
                if (index == 0) {
                    params.put("entry_mode", OrganizationEntryModeEnum.UNLIMITED.getIndex());
                } else if (index == 1) {
                    params.put("entry_mode", OrganizationEntryModeEnum.REVIEW.getIndex());
                }

                params.put("id", organization.getId());
                return new Gson().toJson(params);
            }

            @Override
            protected void onSuccess(BaseEntity data) {
                super.onSuccess(data);
                if (index == 0) {
                    // The callback gets a fixed display text for the chosen mode rather than the
                    // enum index.
                    viewClick.onOtherChanged("允许任何人加入");
                } else {
                    viewClick.onOtherChanged("需要申请确认");
                }
                dismiss();
            }
        }.start(OrganizeService.class, "updateEntryMode");
    }

    @Override
    public void show() {
        super.show();
    }

    public void setSize() {
        winW = ScreenUtils.getScreenWidth();
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The division happens first. A 1080 px screen gives 108 * 8 = 864 px, and a 1085 px
        // screen gives the same 864.
        lp.width = winW / 10 * 8;
        dialogWindow.setAttributes(lp);
        setCancelable(true);
    }

    public interface OnViewClick {
        void onAnswerClick();

        void onOtherChanged(String message);
    }
}
