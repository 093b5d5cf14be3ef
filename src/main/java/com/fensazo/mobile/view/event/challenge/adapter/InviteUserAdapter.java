/*
 * Lists a challenge's fans and lets the user act on each row, with the row's controls chosen by
 * the challengeShareType given at construction. In type 0 a row's buttons follow the fan's status
 * and a tap sends an invite. In type 3 they follow whether the inviter id is in beggedUserIds, and
 * a tap asks for a reward. Both requests share one LoadingDialog, shown before the request and
 * dismissed on success or failure. On success each request updates row state and then calls
 * notifyDataSetChanged to rebind.
 */
package com.fensazo.mobile.view.event.challenge.adapter;

import android.content.Context;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.mobile.R;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.ChallengeService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.challenge.InvitedFansInfo;
import com.fensazo.mobile.view.home.dialog.LoadingDialog;
import com.fensazo.mobile.widget.HeaderView;
import com.fensazo.mobile.widget.UserNameView;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class InviteUserAdapter extends BaseQuickAdapter<InvitedFansInfo, BaseViewHolder> {

    /**
     * Fixed for the adapter's lifetime. Only 0 and 3 bind the action buttons; any other value
     * leaves them as the layout or a recycled row had them.
     */
    private int challengeShareType;

    /**
     * Built once from the constructor's context and reused by both requests, so overlapping taps
     * show and dismiss the same dialog.
     */
    private LoadingDialog loadingDialog;

    /**
     * Fans asked for a reward, by inviter id, so a recycled row shows its own fan's state.
     */
    private Set<Integer> beggedUserIds = new HashSet<>();

    public InviteUserAdapter(Context context, List<InvitedFansInfo> workList, int challengeShareType) {
        super(R.layout.item_invite_fans, workList);
        loadingDialog = new LoadingDialog(context);
        this.challengeShareType = challengeShareType;

    }
    @Override
    protected void convert(final BaseViewHolder helper, final InvitedFansInfo item) {

        UserNameView fansName = helper.getView(R.id.username);
        fansName.setNameVip(item.getName(),0);
        HeaderView headerView = helper.getView(R.id.avatar);
        // The same level, -1, is passed for every fan, so only the avatar image varies between
        // rows.
        headerView.setHeaderIcon(- 1, item.getAvatar());

        if(challengeShareType == 0){

            // Status 1000 shows the invite button, and 2000 or 3000 show the label with 已邀请 or
            // 已接受. Any other status sets neither view, so a recycled row keeps its previous
            // visibility.
            if(item.getStatus() == 1000){
                helper.getView(R.id.fans_invite).setVisibility(View.VISIBLE);
                helper.getView(R.id.fans_invited).setVisibility(View.GONE);
                helper.setText(R.id.fans_invite,"邀请");
            }else if(item.getStatus() == 2000){
                helper.getView(R.id.fans_invite).setVisibility(View.GONE);
                helper.getView(R.id.fans_invited).setVisibility(View.VISIBLE);
                helper.setText(R.id.fans_invited,"已邀请");
            }else if(item.getStatus() == 3000){
                helper.getView(R.id.fans_invite).setVisibility(View.GONE);
                helper.getView(R.id.fans_invited).setVisibility(View.VISIBLE);
                helper.setText(R.id.fans_invited,"已接受");

            }

            // The listener is set again on every bind, so a recycled row's button acts on its
            // current item rather than the one it was first bound to.
            helper.getView(R.id.fans_invite).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    inviteChallengeRequest(item.getInviterId(),item);
                }
            });

        }else if(challengeShareType == 3){
            // Visibility is set both ways and both texts are set on every bind, so a recycled row
            // shows the state of its own inviter id. A fan not yet asked shows 讨赏, and an asked
            // fan shows 已讨赏.
            boolean begged = beggedUserIds.contains(item.getInviterId());
            helper.setGone(R.id.fans_invite, !begged);
            helper.setGone(R.id.fans_invited, begged);
            helper.setText(R.id.fans_invite, "讨赏");
            helper.setText(R.id.fans_invited,"已讨赏");
            helper.getView(R.id.fans_invite).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                        challengeBeg(item.getInviterId());
                }
            });
        }

    }

    /**
     * Sends the inviter id as "user_id". On success the fan is marked as asked, so its row swaps
     * the invite button for the invited view.
     */
    private void challengeBeg(final int inviterId){
        loadingDialog.show();
        new HttpRequest(){
            @Override
            public String createJson() {
                Map map = new HashMap();
                map.put("user_id", inviterId);
                return JSON.toJSONString(map);
            }

            @Override
            protected void onSuccess(BaseEntity entity) {
                // The id is recorded before the rebind so the following convert calls see it.
                // Nothing removes ids from the set, so the row stays asked for as long as this
                // adapter lives.
                beggedUserIds.add(inviterId);
                notifyDataSetChanged();
                loadingDialog.dismiss();
            }

            @Override
            protected void onFail(int code, String message, BaseEntity result) {
                super.onFail(code, message, result);
                loadingDialog.dismiss();
            }
        }.start(ChallengeService.class, "begRewardFromFans");
    }

    /**
     * Posts the id as "inviter_id" to challengeInvite. On success the fan becomes invited (2000),
     * so the row shows the invited label.
     */
    private void inviteChallengeRequest(final int inviterId, final InvitedFansInfo item) {

        loadingDialog.show();
        new HttpRequest() {
            @Override
            public String createJson() {
                Map map = new HashMap();
                map.put("inviter_id", inviterId);
                return JSON.toJSONString(map);
            }

            @Override
            protected void onSuccess(BaseEntity entity) {

                // The list element itself is changed rather than a side set, so the new status
                // stays with the item through rebinds and scrolling.
                item.setStatus(2000);
                notifyDataSetChanged();
                loadingDialog.dismiss();
            }

            @Override
            protected void onFail(int code, String message, BaseEntity result) {
                super.onFail(code, message, result);
                loadingDialog.dismiss();
            }
        }.start(ChallengeService.class, "challengeInvite");
    }

}
