/*
 * Lists users who can be invited to a battle in item_invite_fans. Each row shows the user's name
 * and avatar, plus either an invite button or a status label. Tapping invite sends that user's id
 * to DatingService's inviteBattle under one loading dialog made from the constructor's context. On
 * success the row's item is marked 2000 and the whole list rebinds, which swaps the button for the
 * "已邀请" label.
 */
package com.fensazo.mobile.view.event.dating.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.utils.ToastUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.DatingService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.dating.BattleInviteUser;
import com.fensazo.mobile.view.home.dialog.LoadingDialog;
import com.fensazo.mobile.widget.HeaderView;
import com.fensazo.mobile.widget.UserNameView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 约战-邀请粉丝的adapter
 */
public class DatingFansAdapter extends BaseQuickAdapter<BattleInviteUser, BaseViewHolder> {

    /**
     * Built once in the constructor and reused by every row's request.
     */
    private LoadingDialog loadingDialog;

    public DatingFansAdapter(Context context, @Nullable List<BattleInviteUser> data) {
        super(R.layout.item_invite_fans, data);
        loadingDialog = new LoadingDialog(context);
    }

    /**
     * Binds the name and avatar, then chooses by status. 3000 shows the invite button, while 2000,
     * 1000 and -1 show the label with "已邀请", "已接受" or "已过期".
     */
    @Override
    protected void convert(BaseViewHolder helper, final BattleInviteUser item) {
        ((UserNameView) helper.getView(R.id.username)).setNameVip(item.getUserName(), 0);
        ((HeaderView) helper.getView(R.id.avatar)).setHeaderIcon(-1, item.getUserAvatar());
        // Each status sets both views, so a recycled row keeps nothing from its last status.
        if (item.getStatus() == 3000) {
            helper.getView(R.id.fans_invite).setVisibility(View.VISIBLE);
            helper.getView(R.id.fans_invited).setVisibility(View.GONE);
        } else if (item.getStatus() == 2000) {
            helper.getView(R.id.fans_invite).setVisibility(View.GONE);
            helper.getView(R.id.fans_invited).setVisibility(View.VISIBLE);
            helper.setText(R.id.fans_invited, "已邀请");
        } else if (item.getStatus() == 1000) {
            helper.getView(R.id.fans_invite).setVisibility(View.GONE);
            helper.getView(R.id.fans_invited).setVisibility(View.VISIBLE);
            helper.setText(R.id.fans_invited, "已接受");
        } else if (item.getStatus() == -1) {
            helper.getView(R.id.fans_invite).setVisibility(View.GONE);
            helper.getView(R.id.fans_invited).setVisibility(View.VISIBLE);
            helper.setText(R.id.fans_invited, "已过期");
        }

        // Attached on every bind, even when the button is hidden. It captures this row's item, so
        // the success callback updates the entry that was tapped.
        helper.getView(R.id.fans_invite).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                inviteDatingRequest(item.getUserId(), item);
            }
        });
    }

    /**
     * Invites one user. On success the user becomes invited (2000), so the row shows the label. On
     * failure the server message is shown and the buttons stay as they were. The dialog is
     * dismissed either way.
     */
    private void inviteDatingRequest(int userId, final BattleInviteUser item) {
        loadingDialog.show();
        new HttpRequest() {

            @Override
            public String createJson() {
                Map<String, Object> map = new HashMap<>();
                // The body is just the user id under "user_id", serialized with fastjson.
                map.put("user_id", userId);
                return JSON.toJSONString(map);
            }

            @Override
            protected void onSuccess(BaseEntity entity) {
                // The item itself is changed rather than the view, so convert sees 2000 on every
                // later rebind, including after scrolling.
                item.setStatus(2000);
                notifyDataSetChanged();
                loadingDialog.dismiss();
            }

            @Override
            protected void onFail(int code, String message, @Nullable BaseEntity data) {
                ToastUtils.showSingleToast(message);
                loadingDialog.dismiss();
            }
        }.start(DatingService.class, "inviteBattle");
    }
}
