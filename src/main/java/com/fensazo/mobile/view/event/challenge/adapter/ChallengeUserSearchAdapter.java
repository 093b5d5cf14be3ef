/*
 * Renders user search results for challenge invites in the invite-fans row layout. Each row shows
 * either an invite button or a status label, chosen by the result's status code. Only a result
 * with status 1000 gets a click handler. Tapping it calls inviteRequest, which shows the loading
 * dialog and posts the inviter id to challengeInvite. On success the item's status becomes 2000
 * and the list redraws, so convert then shows the label. A row's look comes only from the status
 * stored on its item.
 */
package com.fensazo.mobile.view.event.challenge.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.mobile.R;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.ChallengeService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.challenge.ChallengeSearchResult;
import com.fensazo.mobile.view.home.dialog.LoadingDialog;
import com.fensazo.mobile.widget.HeaderView;
import com.fensazo.mobile.widget.UserNameView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 用户搜索
 */
public class ChallengeUserSearchAdapter extends BaseQuickAdapter<ChallengeSearchResult, BaseViewHolder> {


    /**
     * Created once in the constructor with the caller's context, and shared by every invite
     * request from this list.
     */
    private LoadingDialog loadingDialog;

    public ChallengeUserSearchAdapter(@Nullable List<ChallengeSearchResult> data, Context context) {
        super(R.layout.item_invite_fans, data);
        loadingDialog = new LoadingDialog(context);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ChallengeSearchResult item) {
        ((HeaderView) helper.getView(R.id.avatar)).setHeaderIcon(-1,item.getAvatar());
        ((UserNameView) helper.getView(R.id.username)).setNameVip(item.getName(), 0);
        // Status 1000 shows the invite button, 2000 shows the label as "已邀请", and 3000 shows it as
        // "已接受". For 2000 and 3000 the button is gone, so no click listener is needed there.
        if (item.getStatus() == 1000) {
            //未邀请
            helper.getView(R.id.fans_invite).setVisibility(View.VISIBLE);
            helper.getView(R.id.fans_invited).setVisibility(View.GONE);
            helper.getView(R.id.fans_invite).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //邀请通知服务端
                    inviteRequest(item.getInviterId(), item);
                }
            });
        } else if (item.getStatus() == 2000) {
            //待接受
            helper.getView(R.id.fans_invite).setVisibility(View.GONE);
            helper.getView(R.id.fans_invited).setVisibility(View.VISIBLE);
            helper.setText(R.id.fans_invited, "已邀请");
        } else if (item.getStatus() == 3000) {
            //已接受
            helper.getView(R.id.fans_invite).setVisibility(View.GONE);
            helper.getView(R.id.fans_invited).setVisibility(View.VISIBLE);
            helper.setText(R.id.fans_invited, "已接受");
        }
    }

    /**
     * Sends the search result's inviterId as inviter_id. On success the result becomes pending
     * (2000), so its row shows the label. On failure the button is kept, so the invite can be
     * retried.
     */
    private void inviteRequest(final int inviterId, final ChallengeSearchResult item) {
        // The dialog is shown before the request starts and is dismissed in both onSuccess and
        // onFail.
        loadingDialog.show();
        new HttpRequest() {
            @Override
            public String createJson() {
                Map<String, Object> params = new HashMap<>();
                params.put("inviter_id", inviterId);
                return JSON.toJSONString(params);
            }

            @Override
            protected void onSuccess(BaseEntity entity) {
                // Changing the status on the item itself is what makes the next convert take the
                // 2000 branch; notifyDataSetChanged rebinds every row to apply it.
                item.setStatus(2000);
                notifyDataSetChanged();
                loadingDialog.dismiss();
            }

            @Override
            protected void onFail(int errorCode, String errorMessage, BaseEntity entity) {
                super.onFail(errorCode, errorMessage, entity);
                // super.onFail runs first, so HttpRequest's default failure handling still applies
                // before the dialog closes.
                loadingDialog.dismiss();
            }
        }.start(ChallengeService.class, "challengeInvite");
    }
}
