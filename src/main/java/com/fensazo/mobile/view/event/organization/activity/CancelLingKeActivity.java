/*
 * Confirms the cancellation of one item and then sends the cancel request; the item's id arrives
 * under the "lingKeId" extra. startForResult opens the screen with REQ_CANCEL_LINGKE as its
 * request code. Tapping tv_operate opens a confirm dialog, and its positive button posts the id to
 * cancelLingKe. On success the screen sets REQ_CANCEL_LINGKE as its result code and finishes.
 */
package com.fensazo.mobile.view.event.organization.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import butterknife.OnClick;

import com.google.gson.Gson;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.BaseActivity;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.OrganizeService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.view.event.dating.dialog.ComMaterialDialog;

import java.util.HashMap;
import java.util.Map;

public class CancelLingKeActivity extends BaseActivity {
    /**
     * The value 0x11 (17) serves both as the request code in startForResult and as the result code
     * set after a successful cancel. Callers can therefore match on either.
     */
    public static final int REQ_CANCEL_LINGKE = 0x11;
    private int id;

    @Override
    protected void initView(Bundle bundle) {
        // Stays 0 when the extra is absent.
        id = getIntent().getIntExtra("lingKeId", 0);
    }

    @Override
    protected void initData() {

    }

    public static void startForResult(Activity activity, int id) {
        Intent intent = new Intent(activity, CancelLingKeActivity.class);
        intent.putExtra("lingKeId", id);
        activity.startActivityForResult(intent, REQ_CANCEL_LINGKE);
    }

    @OnClick(R.id.tv_operate)
    protected void Onclick() {
        // The dialog asks whether to cancel the activity and notes that the prize pool goes back
        // to the user's account. The negative button only closes the dialog.
        new ComMaterialDialog.Builder(mContext)
                .setMessage("确认取消活动吗？")
                .setTips("取消活动后奖池将退还到你书纽账户")
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                .setPositiveButton("确定", (dialog, which) -> {
                    cancelLingKe();
                })
                .create()
                .show();
    }

    /**
     * 撤销灵客
     */
    private void cancelLingKe() {
        new HttpRequest<BaseEntity>() {
            @Override
            public String createJson() {
                Map<String, Object> params = new HashMap<>();
                params.put("id", id);

                return new Gson().toJson(params);
            }

            @Override
            protected void onSuccess(BaseEntity entity) {
                super.onSuccess(entity);
                // Only the success path sets a result and finishes. A failed request reaches
                // neither call in this class.
                setResult(REQ_CANCEL_LINGKE);
                finish();
            }
        }.start(OrganizeService.class, "cancelLingKe");
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_cancel_ling_ke;
    }
}
