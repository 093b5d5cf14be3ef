/*
 * Shows an intro screen whose create button first asks the server, through OrgMineListRequest,
 * whether the user already has an organization. If one exists, the selection screen opens;
 * otherwise a dialog collects a name, and reqCreateOrg posts it to createOrg. mLoadingDialog is
 * built in initView and must exist before reqCreateOrg runs, since that method shows it before the
 * request and dismisses it on success or failure.
 */
package com.fensazo.mobile.view.event.organization.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.BaseActivity;
import com.fensazo.mobile.common.utils.ToastUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.OrganizeService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.home.BaseWithIdEntity;
import com.fensazo.mobile.view.home.dialog.LoadingDialog;

import java.util.HashMap;
import java.util.Map;

public class EventIntroActivity extends BaseActivity {

    private LoadingDialog mLoadingDialog;

    /**
     * Uses startActivity rather than startActivityForResult, so a caller that opens this screen
     * through this helper never receives the 48 that onActivityResult sets.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, EventIntroActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_event_intro;
    }

    @Override
    protected void initView(Bundle bundle) {
        mLoadingDialog = new LoadingDialog(this);
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.event_intro_create)
    void createEvent() {
        getManagerOrg();
    }

    /**
     * Called back from the create-organization dialog with the typed name and that same dialog. A
     * blank or whitespace-only name only shows a toast and leaves the dialog open. name must be
     * non-null because trim() is called on it directly. The dialog is dismissed only on success,
     * so after a failed request it stays open for another try.
     */
    final void reqCreateOrg(String name, DialogInterface dialog) {
        if (TextUtils.isEmpty(name.trim())) {
            ToastUtils.showSingleToast("请输入读书会名字");
            return;
        }

        mLoadingDialog.show();
        new HttpRequest<BaseWithIdEntity>() {

            @Override
            public String createJson() {
                Map<String, Object> params = new HashMap<>();
                // Only the name comes from the user; avatar and description are always sent as
                // empty strings.
                params.put("avatar", "");
                params.put("name", name);
                params.put("description", "");

                return JSON.toJSONString(params);
            }

            @Override
            protected void onSuccess(BaseWithIdEntity entity) {
                dialog.dismiss();
                mLoadingDialog.dismiss();
                ToastUtils.showSingleToast("创建成功");
            }

            @Override
            protected void onFail(int errorCode, String errorText, BaseEntity entity) {
                super.onFail(errorCode, errorText, entity);
                mLoadingDialog.dismiss();
            }
        }.start(OrganizeService.class, "createOrg");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // When the child started with ORG_SELECT_CODE returns 48, pass 48 on to this screen's caller
        // and close.
        if (requestCode == OrganizationSelectActivity.ORG_SELECT_CODE && resultCode == 48) {
            setResult(48);
            finish();
        }
    }

    /**
     * The request object receives this activity so that its success callback can open the next
     * screen or show the create dialog on it.
     */
    private void getManagerOrg() {
        new OrgMineListRequest(this).start(OrganizeService.class, "orgMineList");
    }

}
