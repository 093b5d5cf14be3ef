/*
 * Lists followers who can be invited into one organization, showing each one's avatar, name, and
 * either an invite button or an invited marker depending on status. Tapping the button runs
 * invite, which posts the organization id and the follower's user id to the inviteUser call of
 * OrganizeService. On success the row's status becomes 1 and the list is rebound, so the marker
 * replaces the button. A loading dialog built once in the constructor covers each request, and
 * tapping an avatar opens that user's home page.
 */
package com.fensazo.mobile.view.find.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.utils.ImageLoader;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.OrganizeService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.view.find.entity.FollowerOrgInfo;
import com.fensazo.mobile.view.home.dialog.LoadingDialog;
import com.fensazo.mobile.view.person.activity.UserHomeActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InviteFollowerAdapter extends BaseQuickAdapter<FollowerOrgInfo, BaseViewHolder> {

    /**
     * Organization the invites are for; it is sent as organization_id with every request.
     */
    private int orgId;
    private Context mCtx;
    private LoadingDialog mLoadingDialog;

    public InviteFollowerAdapter(@Nullable List<FollowerOrgInfo> data, Context context, int orgId) {
        super(R.layout.item_org_invite_follower, data);
        mLoadingDialog = new LoadingDialog(context);
        mCtx = context;
        this.orgId = orgId;
    }

    @Override
    protected void convert(BaseViewHolder helper, final FollowerOrgInfo item) {
        // mContext here is BaseQuickAdapter's own field, while the avatar tap below uses mCtx
        // passed to the constructor.
        ImageLoader.getInstance().displayCricleImage(mContext, item.getAvatar(), (ImageView) helper.getView(R.id.follower_avatar));
        helper.setText(R.id.follower_username, item.getUsername());
        // Status 1 shows the status view and hides the button; 2 does the reverse and wires the
        // invite. Any other value leaves both views as the recycled holder last had them.
        switch (item.getStatus()) {
            case 1: // 已邀请
                helper.setGone(R.id.follower_btn, false);
                helper.setGone(R.id.follower_status, true);
                break;
            case 2: // 未邀请
                helper.setGone(R.id.follower_btn, true);
                helper.setGone(R.id.follower_status, false);
                helper.getView(R.id.follower_btn).setOnClickListener(view -> invite(helper, item));
                break;
            default:
                break;
        }
        helper.getView(R.id.follower_avatar).setOnClickListener(view -> UserHomeActivity.start(mCtx, item.getUserId() + ""));
    }

    private void invite(final BaseViewHolder helper, final FollowerOrgInfo item) {
        mLoadingDialog.show();
        new HttpRequest() {
            @Override
            public String createJson() {
                Map<String, Object> params = new HashMap<>();
                params.put("organization_id", orgId);
                params.put("invitee_id", item.getUserId());
                return JSON.toJSONString(params);
            }
            @Override
            protected void onSuccess(BaseEntity data) {
                // Changing the item in place and then rebinding every row makes convert take the
                // status 1 branch, so the button is hidden and this follower can't be invited
                // again from the list.
                item.setStatus(1);
                setNewData(getData());
                notifyDataSetChanged();
                mLoadingDialog.dismiss();
            }

            @Override
            protected void onFail(int resultCode, String msg, BaseEntity data) {
                super.onFail(resultCode, msg, data);
                mLoadingDialog.dismiss();
            }
        }.start(OrganizeService.class, "inviteUser");
    }
}
