/*
 * Lists BattleInviteUser rows, each with an invite button or a status label, and sends
 * invitations. Status 3000 shows the invite button, while 2000, 1000 and -1 hide it and show an
 * invited, accepted or expired label. Tapping invite calls inviteRequest, which posts the user id
 * to inviteBattle behind a loading dialog. On success it marks that item 2000 and refreshes the
 * list, so the row switches to the invited label.
 */
package com.fensazo.mobile.view.event.dating.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.mobile.R;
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

public class DatingUserSearchAdapter extends BaseQuickAdapter<BattleInviteUser, BaseViewHolder> {

    private LoadingDialog loadingDialog;

    public DatingUserSearchAdapter(@Nullable List<BattleInviteUser> data, Context mContext) {
        super(R.layout.item_invite_fans, data);

        // The dialog is built from the constructor's context and shared by all invite requests.
        loadingDialog = new LoadingDialog(mContext);
    }

    @Override
    protected void convert(BaseViewHolder helper, BattleInviteUser item) {

        ((HeaderView) helper.getView(R.id.avatar)).setHeaderIcon(-1,item.getUserAvatar());
        ((UserNameView) helper.getView(R.id.username)).setNameVip(item.getUserName(),0);
        // Each branch sets the visibility of both views because rows are recycled; statuses
        // outside these four change neither view.
        if (item.getStatus() == 3000){
            helper.getView(R.id.fans_invite).setVisibility(View.VISIBLE);
            helper.getView(R.id.fans_invited).setVisibility(View.GONE);
            helper.getView(R.id.fans_invite).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    inviteRequest(item);
                }
            });
        }else if (item.getStatus() == 2000){
            helper.getView(R.id.fans_invited).setVisibility(View.VISIBLE);
            helper.getView(R.id.fans_invite).setVisibility(View.GONE);
            helper.setText(R.id.fans_invited,"已邀请");
        }else if (item.getStatus() == 1000){
            helper.getView(R.id.fans_invited).setVisibility(View.VISIBLE);
            helper.getView(R.id.fans_invite).setVisibility(View.GONE);
            helper.setText(R.id.fans_invited,"已迎战");
        }else if (item.getStatus() == -1){
            helper.getView(R.id.fans_invited).setVisibility(View.VISIBLE);
            helper.getView(R.id.fans_invite).setVisibility(View.GONE);
            helper.setText(R.id.fans_invited,"已过期");
        }
    }

    private void inviteRequest(BattleInviteUser item){
        loadingDialog.show();
        new HttpRequest() {
            @Override
            public String createJson() {
                Map<String,Object> map = new HashMap<>();
                map.put("user_id",item.getUserId());
                return JSON.toJSONString(map);
            }

            @Override
            protected void onSuccess(BaseEntity baseEntity) {
                // indexOf finds the item through the list's equals, then its status becomes 2000
                // and the whole list rebinds, so this row now takes the 2000 branch in convert.
                getData().get(getData().indexOf(item)).setStatus(2000);
                notifyDataSetChanged();
                loadingDialog.dismiss();
            }

            @Override
            protected void onFail(int code, String message, BaseEntity baseEntity) {

                // On failure only the loading dialog is closed; the item's status and its row stay
                // unchanged.
                loadingDialog.dismiss();
            }
        }.start(DatingService.class,"inviteBattle");
    }

}
