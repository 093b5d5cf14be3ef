/*
 * Lists join requests for an organization, showing each applicant's avatar, name, request message,
 * sex icon and either an accept button or a result label. The type given to the constructor
 * decides whether accepting calls approveMember or approveManager on OrganizeService. Both send
 * the request's apply id and, on success, mark the item approved (status 0), redraw the list and
 * notify the host through onDataChangeListener. Only the manager path replaces the default failure
 * handling, and only for one result code.
 */
package com.fensazo.mobile.view.find.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.utils.ImageLoader;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.OrganizeService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.enums.UserSexEnum;
import com.fensazo.mobile.view.find.activity.NewMemberActivity;
import com.fensazo.mobile.view.find.dialog.OrgLimitDialog;
import com.fensazo.mobile.view.find.entity.NewMemberInfo;
import com.fensazo.mobile.view.person.activity.UserHomeActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewMemberAdapter extends BaseQuickAdapter<NewMemberInfo, BaseViewHolder> {

    /**
     * Called after every successful approval so the host can react; it is invoked without a null
     * check, so the constructor must be given a listener.
     */
    private onDataChangeListener onDataChangeListener;
    private Context ctx;
    /**
     * Compared with NewMemberActivity.TYPE_MEMBER to choose which approval endpoint the accept
     * button calls.
     */
    private int type;

    public NewMemberAdapter(@Nullable List<NewMemberInfo> data, Context ctx, int type, onDataChangeListener onDataChangeListener) {
        super(R.layout.item_new_member, data);
        this.type = type;
        this.ctx = ctx;
        this.onDataChangeListener = onDataChangeListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final NewMemberInfo item) {

        ImageLoader.getInstance().displayCricleImage(mContext, item.getAvatar(), (ImageView) helper.getView(R.id.member_avatar));
        helper.setText(R.id.member_username, item.getUsername());
        helper.setText(R.id.member_req_info, item.getReqMsg());
        // Status 1 (pending) shows the accept button; 0 and 9000 hide it and show the label with
        // the matching text. Other values leave both views as the recycled row had them.
        switch (item.getStatus()) {
            case 1: // 待审核
                helper.setGone(R.id.member_accept, true);
                helper.setGone(R.id.member_accepted, false);
                break;
            case 0: // 已同意
                helper.setGone(R.id.member_accept, false);
                helper.setGone(R.id.member_accepted, true);
                helper.setText(R.id.member_accepted, "已同意");
                break;
            case 9000: // 已失效
                helper.setGone(R.id.member_accept, false);
                helper.setGone(R.id.member_accepted, true);
                helper.setText(R.id.member_accepted, "已失效");
                break;
            default:
                break;

        }
        if (item.getSex() == UserSexEnum.MALE.getIndex()) {
            helper.setImageResource(R.id.iv_sex, R.mipmap.ic_male);
        } else if (item.getSex() == UserSexEnum.FEMALE.getIndex()) {
            helper.setImageResource(R.id.iv_sex, R.mipmap.ic_female);
        } else {
            // Clearing the image matters because holders are recycled: without it, a row whose sex
            // matches neither value would keep the icon of the row last bound to that holder.
            helper.setImageBitmap(R.id.iv_sex, null);
        }

        helper.getView(R.id.member_avatar).setOnClickListener(view -> {
            UserHomeActivity.start(mContext, String.valueOf(item.getUserId()));
        });

        helper.getView(R.id.member_accept).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // TYPE_MEMBER approves a member; any other value goes to approveManager.
                if (type == NewMemberActivity.TYPE_MEMBER) {
                    approveMember(item);

                } else {
                    approveManager(item);
                }
            }
        });
    }

    /**
     * Sends {"id": applyId} through Gson; failures fall to HttpRequest's default onFail, since
     * none is overridden here.
     */
    private void approveMember(NewMemberInfo item) {
        new HttpRequest<BaseEntity>() {
            @Override
            public String createJson() {
                Map<String, Object> params = new HashMap<>();
                params.put("id", item.getApplyId());
                return new Gson().toJson(params);
            }

            @Override
            protected void onSuccess(BaseEntity data) {
                super.onSuccess(data);
                // Finds the item by equality in the adapter's list, so it must still be in that
                // list when the reply arrives; status 0 makes convert show the approved label on
                // the next bind.
                getData().get(getData().indexOf(item)).setStatus(0);
                notifyDataSetChanged();
                onDataChangeListener.onChange();

            }

        }.start(OrganizeService.class, "approveMember");
    }

    /**
     * Implemented by the host to respond when an approval changes the adapter's data.
     */
    public interface onDataChangeListener {
        void onChange();
    }

    private void approveManager(NewMemberInfo item) {
        new HttpRequest<BaseEntity>() {
            @Override
            public String createJson() {
                Map<String, Object> params = new HashMap<>();
                params.put("id", item.getApplyId());
                return new Gson().toJson(params);
            }

            @Override
            protected void onSuccess(BaseEntity data) {
                super.onSuccess(data);
                getData().get(getData().indexOf(item)).setStatus(0);
                notifyDataSetChanged();
                onDataChangeListener.onChange();
            }
            @Override
            protected void onFail(int resultCode, String msg, BaseEntity data) {
                // Result code -3107 opens OrgLimitDialog instead of the default failure handling;
                // every other code goes to the superclass.
                if (resultCode == -3107) {
                    OrgLimitDialog.show(ctx);
                } else {
                    super.onFail(resultCode, msg, data);
                }
            }

        }.start(OrganizeService.class, "approveManager");
    }
}
