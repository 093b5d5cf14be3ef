/*
 * Binds follow-relation rows into the item_invite_fans layout, showing one side of each
 * FollowsEntity.Follower depending on the type given at construction. With TYPE_FANS each row uses
 * the from-user fields; with any other type it uses the to-user fields. Each row shows that user's
 * avatar and name with VIP level, and a tap on the row opens UserHomeActivity for that same user.
 */
package com.fensazo.mobile.view.person.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.mobile.R;
import com.fensazo.mobile.http.entity.user.FollowsEntity;
import com.fensazo.mobile.view.person.activity.UserHomeActivity;
import com.fensazo.mobile.widget.HeaderView;
import com.fensazo.mobile.widget.UserNameView;

import java.util.List;

public class FansAdapter extends BaseQuickAdapter<FollowsEntity.Follower, BaseViewHolder> {

    //0关注，1粉丝
    public static final int TYPE_FOLLOW = 0;
    public static final int TYPE_FANS = 1;

    /**
     * Fixed for the adapter's life; only the value 1 selects the from-user side, so any value
     * other than TYPE_FANS behaves like TYPE_FOLLOW.
     */
    private int type;

    public FansAdapter(@Nullable List<FollowsEntity.Follower> data, int type) {
        super(R.layout.item_invite_fans, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, final FollowsEntity.Follower item) {
        UserNameView nameView = helper.getView(R.id.username);
        if (type == TYPE_FANS) {
            // An empty or null avatar string goes to the header view as null rather than as the
            // string itself.
            if (!TextUtils.isEmpty(item.getFromUserAvatar())) {

                HeaderView headerView = helper.getView(R.id.avatar);
                headerView.setHeaderIcon(-1, item.getFromUserAvatar());
            } else {
                HeaderView headerView = helper.getView(R.id.avatar);
                headerView.setHeaderIcon(-1, null);
            }
            // The listener is set again on every bind, so a recycled row opens the user of its
            // current item, not of the item it showed before.
            helper.getView(R.id.ll_root).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserHomeActivity.start(mContext, String.valueOf(item.getFromUserId()));
                }
            });
            // A null VIP level is shown as 0.
            nameView.setNameVip(item.getFromUserName(),
                    item.getFromVipLevel() != null ? item.getFromVipLevel() : 0);
        } else {
            if (!TextUtils.isEmpty(item.getToUserAvatar())) {

                HeaderView headerView = helper.getView(R.id.avatar);
                headerView.setHeaderIcon(-1, item.getToUserAvatar());
            } else {
                HeaderView headerView = helper.getView(R.id.avatar);
                headerView.setHeaderIcon(-1, null);
            }
            helper.getView(R.id.ll_root).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserHomeActivity.start(mContext, String.valueOf(item.getToUserId()));
                }
            });
            nameView.setNameVip(item.getToUserName(),
                    item.getToVipLevel() != null ? item.getToVipLevel() : 0);
        }
    }
}
