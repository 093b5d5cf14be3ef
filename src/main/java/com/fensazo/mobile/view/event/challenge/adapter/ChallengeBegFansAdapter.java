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
import com.fensazo.mobile.http.entity.user.FollowsEntity;
import com.fensazo.mobile.view.home.dialog.LoadingDialog;
import com.fensazo.mobile.widget.HeaderView;
import com.fensazo.mobile.widget.UserNameView;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 向粉丝讨赏
 */
public class ChallengeBegFansAdapter extends BaseQuickAdapter<FollowsEntity.Follower, BaseViewHolder> {

    /**
     * One dialog is shared by every row and is built from the constructor's context. Each request
     * shows it, and both callbacks dismiss it.
     */
    private LoadingDialog loadingDialog;
    /**
     * Followers asked for a reward, by user id, so a recycled row shows its own follower's state.
     */
    private Set<Integer> beggedUserIds = new HashSet<>();
    public ChallengeBegFansAdapter(Context context, List<FollowsEntity.Follower> data) {

        super(R.layout.item_invite_fans, data);
        loadingDialog=new LoadingDialog(context);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final FollowsEntity.Follower item) {
        ((UserNameView) helper.getView(R.id.username)).setNameVip(item.getFromUserName(),0);
        ((HeaderView) helper.getView(R.id.avatar)).setHeaderIcon(-1,item.getFromUserAvatar());

        // Both views are set on every bind from this follower's state, so a recycled holder keeps
        // nothing from its last follower.
        boolean begged = beggedUserIds.contains(item.getFromUserId());
        helper.setGone(R.id.fans_invite, !begged);
        helper.setGone(R.id.fans_invited, begged);
        helper.setText(R.id.fans_invite,"讨赏");
        helper.setText(R.id.fans_invited, "已讨赏");
        helper.getView(R.id.fans_invite).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //邀请通知服务端
                challengeBeg(item.getFromUserId());
            }
        });
    }

    /**
     * Sends the follower's user id as user_id. On success the follower is marked as asked, so its
     * row hides the button and shows the done label. On failure the row is left as it was, so the
     * user can tap again.
     */
    private void challengeBeg(final int inviterId){
        loadingDialog.show();
        new HttpRequest() {
            @Override
            public String createJson() {
                Map<String, Object> params=new HashMap<>();
                params.put("user_id",inviterId);
                return JSON.toJSONString(params);
            }

            @Override
            protected void onSuccess(BaseEntity entity) {
                beggedUserIds.add(inviterId);
                notifyDataSetChanged();
                loadingDialog.dismiss();
            }

            @Override
            protected void onFail(int errorCode, String errorMessage, BaseEntity entity) {
                super.onFail(errorCode, errorMessage, entity);
                loadingDialog.dismiss();
            }
        }.start(ChallengeService.class,"begRewardFromFans");
    }
}
