/*
 * Asks orgMineList for the first page of the user's organizations with role 100, just to learn
 * whether any exist. A non-empty list opens OrganizationSelectActivity. An empty or null list
 * shows CreateOrgDialog, whose create button passes the typed name and the dialog back to
 * EventIntroActivity.reqCreateOrg.
 */
package com.fensazo.mobile.view.event.organization.activity;

import com.alibaba.fastjson.JSON;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.org.OrganizationListEntity;
import com.fensazo.mobile.view.event.organization.dialog.CreateOrgDialog;

import java.util.HashMap;
import java.util.Map;

class OrgMineListRequest extends HttpRequest<OrganizationListEntity> {

    /**
     * The launching activity is held for the life of the request and used to open the next screen
     * or host the dialog.
     */
    final EventIntroActivity activity;

    OrgMineListRequest(EventIntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public String createJson() {
        Map<String, Object> params = new HashMap<>();
        params.put("role", 100);
        params.put("page_no", 1);
        // One item is enough because the result is checked only for emptiness.
        params.put("page_size", 1);

        return JSON.toJSONString(params);
    }

    @Override
    protected void onSuccess(OrganizationListEntity entity) {
        // A null data list is handled the same way as an empty one.
        if (entity.getData() != null && !entity.getData().isEmpty()) {
            OrganizationSelectActivity.start(activity);
        } else {
            new CreateOrgDialog.Builder(activity)
                    .setTips("你无会长或管理员身份的读书会，请先创建")
                    .onNegativeListener((dialog, which) -> dialog.dismiss())
                    .onCreateClickListener((dialog, which, name) -> activity.reqCreateOrg(name, dialog))
                    .create().show();
        }
    }

    @Override
    protected void onFail(int errorCode, String errorText, BaseEntity entity) {
        super.onFail(errorCode, errorText, entity);
    }

}
