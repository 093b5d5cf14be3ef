/*
 * Lists a challenge's invitees and lets the user approve each one. Rows at status 3000 show the
 * accepted label through showTxt. Any other status shows an accept button whose tap posts
 * approveChallenge; on success it sets the item to 3000 and rebinds every row. Tapping anywhere on
 * a row opens the invitee's home page.
 */
package com.fensazo.mobile.view.event.challenge.adapter;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.mobile.R;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.ChallengeService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.challenge.InviteUser;
import com.fensazo.mobile.view.person.activity.UserHomeActivity;
import com.fensazo.mobile.widget.HeaderView;
import com.fensazo.mobile.widget.UserNameView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MonitorsInviteAdapter extends BaseQuickAdapter<InviteUser, BaseViewHolder> {

    public MonitorsInviteAdapter(List<InviteUser> data) {
        super(R.layout.item_invite_fans, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final InviteUser item) {

        UserNameView fansName = helper.getView(R.id.username);
        fansName.setNameVip(item.getName(),0);

        HeaderView headerView = helper.getView(R.id.avatar);
        headerView.setHeaderIcon(item.getLevel(), item.getAvatar());

        // Both branches set the visibility of both views, so a recycled row never keeps the other
        // state's controls.
        if(item.getStatus() == 3000){
            showTxt(helper);
        }else{
            helper.getView(R.id.fans_accept).setVisibility(View.VISIBLE);
            helper.getView(R.id.fans_invited).setVisibility(View.GONE);

            // This request shows no loading dialog, so a second tap before the response sends
            // another approval.
            helper.getView(R.id.fans_accept).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Posts the invitee id to approveChallenge. On success the invitee becomes
                    // accepted (3000), so its row shows the accepted state.
                    new HttpRequest(){
                        @Override
                        public String createJson() {
                            Map map = new HashMap();
                            map.put("invitee_id", item.getInviteeId());
                            return JSON.toJSONString(map);
                        }

                        @Override
                        protected void onSuccess(BaseEntity entity) {
                            item.setStatus(3000);
                            notifyDataSetChanged();
                        }

                        @Override
                        protected void onFail(int code, String message, BaseEntity result) {
                            // On failure only the base handling runs, so the status stays
                            // unchanged and the accept button remains.
                            super.onFail(code, message, result);

                        }
                    }.start(ChallengeService.class, "approveChallenge");

                }
            });
        }

        helper.getView(R.id.ll_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the invitee's page using the same invitee id that the approval request
                // sends.
                UserHomeActivity.start(mContext,String.valueOf(item.getInviteeId()));
            }
        });

    }

    /**
     * Reached only when binding a row at status 3000; after a successful approval,
     * notifyDataSetChanged leads here.
     */
    private void showTxt(BaseViewHolder helper){
        helper.getView(R.id.fans_accept).setVisibility(View.GONE);
        helper.getView(R.id.fans_invited).setVisibility(View.VISIBLE);
        helper.setText(R.id.fans_invited,"已接受");
    }

}
