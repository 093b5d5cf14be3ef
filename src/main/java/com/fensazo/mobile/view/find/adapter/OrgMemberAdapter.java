/*
 * Shows an organization's members as rows with avatar, gender icon, name and role label, and shows
 * the operate icon only when the viewer's role, read from the Organization, may manage that row.
 * Tapping the icon opens MemberManagerPop, whose callbacks lead to a remove, add-manager or
 * remove-manager request, or to a confirmation dialog before a president handover. Each request is
 * an HttpRequest that sends the member's id as JSON to an OrganizeService method. On success the
 * first three edit this adapter's data list and redraw. The handover changes no row and passes the
 * member to OperateListener.
 */
package com.fensazo.mobile.view.find.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.utils.ImageLoader;
import com.fensazo.mobile.common.utils.ToastUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.OrganizeService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.enums.OrganizationMemberRoleEnum;
import com.fensazo.mobile.http.entity.enums.UserSexEnum;
import com.fensazo.mobile.http.entity.org.OrgMemberEntity;
import com.fensazo.mobile.http.entity.org.Organization;
import com.fensazo.mobile.view.event.dating.dialog.ComMaterialDialog;
import com.fensazo.mobile.view.find.dialog.MemberManagerPop;
import com.fensazo.mobile.view.person.activity.UserHomeActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrgMemberAdapter extends BaseQuickAdapter<OrgMemberEntity.OrgMemberBean,BaseViewHolder> {

    /**
     * Its getMemberRole is the current viewer's role, which decides operate-icon visibility; the
     * same object is handed to MemberManagerPop.
     */
    private Organization organization;

    /**
     * May be null; exchangePresident checks it before calling.
     */
    private OperateListener operateListener;


    public OrgMemberAdapter(@Nullable List<OrgMemberEntity.OrgMemberBean> data, Organization organization,OperateListener operateListener) {
        super(R.layout.item_org_member, data);
        this.organization = organization;
        this.operateListener = operateListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrgMemberEntity.OrgMemberBean item) {
        ImageLoader.getInstance().displayCricleImage(mContext, item.getUserAvatar(), (ImageView) helper.getView(R.id.ic_left_avatar));
        // Genders matching neither enum index clear the icon with a null bitmap, so a recycled row
        // does not keep the previous member's icon.
        if (item.getUserGender() == UserSexEnum.MALE.getIndex()) {
            helper.setImageResource(R.id.ic_left_gender, R.mipmap.ic_male);
        } else if (item.getUserGender() == UserSexEnum.FEMALE.getIndex()) {
            helper.setImageResource(R.id.ic_left_gender, R.mipmap.ic_female);
        } else {
            helper.setImageBitmap(R.id.ic_left_gender, null);
        }
        helper.setText(R.id.tv_left_name, item.getUserName());
        // Admin rows can be managed only by the president, the president row by nobody, and
        // ordinary rows by the president or an admin. Every branch sets visibility explicitly
        // because row views are reused.
        if (item.getRole() == OrganizationMemberRoleEnum.ADMINISTRATOR.getIndex()) {
            helper.setText(R.id.tv_role,"管理员");
            if (organization.getMemberRole() == OrganizationMemberRoleEnum.PRESIDENT.getIndex()) {
                helper.setVisible(R.id.iv_orperate, true);
            }else{
                helper.setVisible(R.id.iv_orperate, false);
            }
        }else if(item.getRole() == OrganizationMemberRoleEnum.PRESIDENT.getIndex()){
            helper.setText(R.id.tv_role,"会长");
            helper.setVisible(R.id.iv_orperate, false);
        }else{
            if (organization.getMemberRole() == OrganizationMemberRoleEnum.PRESIDENT.getIndex() || organization.getMemberRole() == OrganizationMemberRoleEnum.ADMINISTRATOR.getIndex()) {
                helper.setVisible(R.id.iv_orperate, true);
            }else{
                helper.setVisible(R.id.iv_orperate, false);
            }
            // Ordinary members get an empty label, which overwrites any text left from a reused
            // row.
            helper.setText(R.id.tv_role,"");
        }

        helper.getView(R.id.ic_left_avatar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserHomeActivity.start(mContext, String.valueOf(item.getUserId()));
            }
        });

        helper.getView(R.id.ic_left_avatar).setOnClickListener(v -> {
            UserHomeActivity.start(mContext, String.valueOf(item.getUserId()));
        });

        helper.getView(R.id.tv_left_name).setOnClickListener(v -> {
            UserHomeActivity.start(mContext, String.valueOf(item.getUserId()));
        });

        // The popup is built per tap with this row's member and anchored to the operate icon.
        helper.getView(R.id.iv_orperate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MemberManagerPop(mContext, organization, item, new MemberManagerPop.OnCallback() {
                    @Override
                    public void onDelete() {
                        removeMember(item);
                    }

                    @Override
                    public void onRemoveManager() {
                        // One callback both demotes and promotes: an admin row calls
                        // removeManager, and any other role calls addManager.
                        if (item.getRole() == OrganizationMemberRoleEnum.ADMINISTRATOR.getIndex()) {
                            removeManager(item);
                        }else{
                            addManager(item);
                        }
                    }

                    @Override
                    public void exchangeOrg() {
                        exchangeTip(item);
                    }
                }).show(helper.getView(R.id.iv_orperate));
            }
        });
    }


    /**
     * Only the positive button calls exchangePresident; cancelling just dismisses, so no request
     * is sent without confirmation.
     */
    private void exchangeTip(OrgMemberEntity.OrgMemberBean item) {
        ComMaterialDialog.Builder builder = new ComMaterialDialog.Builder(mContext);
        String content = "<font color='#FF4242'>重要提示</font><br><br>移交读书会，你将失去会长身份！<br>慎重操作！";
        // The message text holds font and br markup, passed with true.
        builder.setMessage(content, true);
        builder.setNegativeButton("取消", (dialog, which) -> {
            dialog.dismiss();
        });
        builder.setPositiveButton("确认移交", (dialog, which) -> {
            exchangePresident(item);
            dialog.dismiss();
        });

        ComMaterialDialog materialDialog = builder.create();
        materialDialog.show();
    }

    /**
     * Demotes the member on the server and, on success, sets the local row to ORDINARY so the
     * label and icon update on redraw.
     */
    private void removeManager(OrgMemberEntity.OrgMemberBean item) {
        new HttpRequest<BaseEntity>(){
            @Override
            public String createJson() {
                Map<String,Object> map = new HashMap<>();
                map.put("id",item.getId());
                return new Gson().toJson(map);
            }

            @Override
            protected void onSuccess(BaseEntity entity) {
                super.onSuccess(entity);
                // Finds the entry by indexOf, which uses equals, so the member must still be in
                // the data when the response arrives.
                getData().get(getData().indexOf(item)).setRole(OrganizationMemberRoleEnum.ORDINARY.getIndex());
               notifyDataSetChanged();
                ToastUtils.showSingleToast(entity.getMessage());
            }
        }.start(OrganizeService.class,"removeManager");
    }

    /**
     * Mirror of removeManager: promotes on the server and sets the local role to ADMINISTRATOR on
     * success.
     */
    private void addManager(OrgMemberEntity.OrgMemberBean item) {
        new HttpRequest<BaseEntity>(){
            @Override
            public String createJson() {
                Map<String,Object> map = new HashMap<>();
                map.put("id",item.getId());
                return new Gson().toJson(map);
            }

            @Override
            protected void onSuccess(BaseEntity entity) {
                super.onSuccess(entity);
                getData().get(getData().indexOf(item)).setRole(OrganizationMemberRoleEnum.ADMINISTRATOR.getIndex());
                notifyDataSetChanged();
                ToastUtils.showSingleToast(entity.getMessage());
            }
        }.start(OrganizeService.class,"addManager");
    }

    /**
     * Deletes the member on the server; the row leaves the list only after success, so a failed
     * call leaves the list unchanged.
     */
    private void removeMember(OrgMemberEntity.OrgMemberBean item) {
        new HttpRequest<BaseEntity>(){
            @Override
            public String createJson() {
                Map<String,Object> map = new HashMap<>();
                map.put("id",item.getId());
                return new Gson().toJson(map);
            }

            @Override
            protected void onSuccess(BaseEntity entity) {
                super.onSuccess(entity);
                // remove uses equals; notifyDataSetChanged then redraws every row.
                getData().remove(item);
                notifyDataSetChanged();
                ToastUtils.showSingleToast(entity.getMessage());
            }
        }.start(OrganizeService.class,"removeMember");
    }

    /**
     * Hands the president role to this member. The list is not edited here; the listener receives
     * the member, and the caller handles any change to roles or the viewer's rights.
     */
    private void exchangePresident(OrgMemberEntity.OrgMemberBean item) {
        new HttpRequest<BaseEntity>(){
            @Override
            public String createJson() {
                Map<String,Object> map = new HashMap<>();
                map.put("id",item.getId());
                return new Gson().toJson(map);
            }

            @Override
            protected void onSuccess(BaseEntity entity) {
                super.onSuccess(entity);
                if (operateListener != null) {
                    operateListener.exchangeOrg(item);
                }
                ToastUtils.showSingleToast(entity.getMessage());
            }
        }.start(OrganizeService.class,"exchangePresident");
    }


    /**
     * Called once per successful handover with the member who became president.
     */
    public interface OperateListener {
        void exchangeOrg(OrgMemberEntity.OrgMemberBean ownerBean);
    }

}
