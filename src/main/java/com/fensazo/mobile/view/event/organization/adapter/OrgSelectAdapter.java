/*
 * Lists the organizations a user belongs to, showing an icon, a name and an identity label picked
 * from the item's identity code. Codes 0 and 1 make a tap show a no-permission toast. Codes 2 and
 * 6 first ask the server through orgHasLingKe, and open ContentSelectActivity for that
 * organization only after the request succeeds.
 */
package com.fensazo.mobile.view.event.organization.adapter;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.utils.ImageLoader;
import com.fensazo.mobile.common.utils.ToastUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.OrganizeService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.view.event.organization.activity.ContentSelectActivity;
import com.fensazo.mobile.view.event.organization.entity.OrgSelectItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrgSelectAdapter extends BaseQuickAdapter<OrgSelectItem,BaseViewHolder> {

    /**
     * Host used to launch ContentSelectActivity once the server check passes.
     */
    private Activity activity;
    public OrgSelectAdapter(@Nullable List<OrgSelectItem> data,Activity activity) {
        super(R.layout.item_org_select, data);
        this.activity=activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrgSelectItem item) {
        ImageLoader.getInstance().displayCricleImage(mContext,item.getIcon(),helper.getView(R.id.org_select_icon));
        helper.setText(R.id.org_select_name,item.getUsername());
        // Identity codes map to labels: 0 member, 1 visitor, 2 administrator, 6 president; only 2
        // and 6 lead to the server check.
        switch (item.getIdentity()){
            case 0:
                helper.setText(R.id.org_select_identity,"成员");
                helper.getView(R.id.root_layout).setOnClickListener(v -> ToastUtils.showSingleToast("您没有权限"));
                break;
            case 1:
                helper.setText(R.id.org_select_identity,"游客");
                helper.getView(R.id.root_layout).setOnClickListener(v -> ToastUtils.showSingleToast("您没有权限"));
                break;
            case 2:
                helper.setText(R.id.org_select_identity,"管理员");
                helper.getView(R.id.root_layout).setOnClickListener(v -> hasLingKe(item.getId()));
                break;
            case 6:
                helper.setText(R.id.org_select_identity,"会长");
                helper.getView(R.id.root_layout).setOnClickListener(v -> hasLingKe(item.getId()));
                break;
        }
    }

    /**
     * Posts the id as JSON to OrganizeService's orgHasLingKe, and the same captured id is passed
     * to the activity on success; for example, id 42 sends {"organization_id":42} and starts
     * ContentSelectActivity with 42.
     */
    private void hasLingKe(int id){
        new HttpRequest<BaseEntity>(){
            @Override
            public String createJson() {
                Map<String, Object> params = new HashMap<>();
                params.put("organization_id",id);
                return JSON.toJSONString(params);
            }
            @Override
            protected void onSuccess(BaseEntity baseEntity) {
                ContentSelectActivity.start(activity,id);
            }

            // Failures go to the base request's default handling, and no activity is started.
            @Override
            protected void onFail(int code, String message, BaseEntity baseEntity) {
                super.onFail(code, message, baseEntity);
            }
        }.start(OrganizeService.class,"orgHasLingKe");
    }
}
