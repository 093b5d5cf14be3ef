/*
 * Shows a full-width bottom sheet for a dating battle, with a public-visibility switch and buttons
 * to close or cancel the date. The constructor stores the battle and a callback. onCreate binds
 * the views with ButterKnife, sizes the window and sets the switch from the battle's public flag.
 * Toggling the switch sends an autoMatch or unmatch request through DatingService. On success it
 * reports the new state through OnViewClick.onPublicChange; cancelling reports through
 * onCancelDate.
 */
package com.fensazo.mobile.view.event.dating.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.utils.ScreenUtils;
import com.fensazo.mobile.common.utils.ToastUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.DatingService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.dating.Battle;

import java.util.HashMap;

public class DatingSetDialog extends Dialog {
    private Context mContext;
    private int winW;

    @BindView(R.id.sw_all_seen)
    Switch sw_all_seen;
    private Battle battle;
    private OnViewClick viewClick;

    public DatingSetDialog(Context context, Battle battle, OnViewClick viewClick) {
        super(context, R.style.bottom_dialog);
        this.mContext = context;
        this.battle = battle;
        this.viewClick = viewClick;
        // This must come before setContentView, which runs in onCreate, so the window is created
        // without a title bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_dating_setting);
        // Binding comes after setContentView so the ids can be found, and before initView, which
        // reads sw_all_seen.
        ButterKnife.bind(this);
        setSize();
        initView();
    }

    private void initView() {
        // The checked state is set before the listener is attached, so this initial value does not
        // send a request. The switch is on only when getBpublic() equals 1.
        sw_all_seen.setChecked(battle.getBattleInfo().getBpublic() == 1);

        sw_all_seen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // onPublicChange is called only from onSuccess, so the callback hears about a
                // change only once the request succeeds. The switch itself moves as soon as it is
                // tapped.
                if (isChecked) {
                    startMatch();
                } else {
                    unMatch();
                }
            }
        });

    }

    @Override
    public void show() {
        super.show();
    }

    @OnClick({R.id.iv_close, R.id.tv_cancel_date})
    protected void Onclick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_cancel_date:
                // The dialog is dismissed before the callback is notified, so it is already
                // closing when onCancelDate runs.
                dismiss();
                viewClick.onCancelDate();
                break;
        }

    }


    public void setSize() {
        winW = ScreenUtils.getScreenWidth();
        android.view.WindowManager.LayoutParams p = getWindow().getAttributes();
        // Integer division rounds the width down to a multiple of 10; for example, a screen width
        // of 1083 gives 1080.
        p.width = winW / 10 * 10;
        getWindow().setAttributes(p);
        setCancelable(true);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    private void startMatch() {
        new HttpRequest() {
            @Override
            public String createJson() {
                // autoMatch is sent an empty JSON object, while unMatch keeps the base HttpRequest
                // body.
                return JSON.toJSONString(new HashMap<>());
            }

            @Override
            protected void onSuccess(BaseEntity result) {
                ToastUtils.showSingleToast(result.getMessage());
                viewClick.onPublicChange(true);
            }
        }.start(DatingService.class, "autoMatch");
    }

    private void unMatch() {
        new HttpRequest() {
            @Override
            public String createJson() {
                return super.createJson();
            }

            @Override
            protected void onSuccess(BaseEntity result) {
                ToastUtils.showSingleToast(result.getMessage());
                viewClick.onPublicChange(false);
            }
        }.start(DatingService.class, "unmatch");
    }


    public interface OnViewClick {
        void onCancelDate();

        void onPublicChange(boolean bpublic);
    }

}
