/*
 * Shows a reading-time ranking: each row has rank, reading minutes, user name, a gender icon and
 * an avatar set from user level and avatar. Tapping a row opens that user's home page.
 */
package com.fensazo.mobile.view.person.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.mobile.R;
import com.fensazo.mobile.http.entity.enums.UserSexEnum;
import com.fensazo.mobile.http.entity.user.UserReadInfoRankEntity;
import com.fensazo.mobile.view.person.activity.UserHomeActivity;
import com.fensazo.mobile.widget.HeaderView;

import java.util.List;

public class UserRankAdapter extends BaseQuickAdapter<UserReadInfoRankEntity.DataBean, BaseViewHolder> {

    public UserRankAdapter(@Nullable List<UserReadInfoRankEntity.DataBean> data) {
        super(R.layout.item_user_rank, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserReadInfoRankEntity.DataBean item) {
        // Reading time arrives in milliseconds and is cut to whole minutes by integer division, so
        // 150000 ms shows 2 minutes.
        helper.setText(R.id.tv_rank, String.valueOf(item.getRank()))
                .setText(R.id.tv_time, (item.getMilliseconds() / 1000L / 60L) + "分钟")
                .setText(R.id.username, item.getUserName());
        // Any gender other than male shows the female icon.
        helper.setImageResource(R.id.iv_sex, item.getUserGender() == UserSexEnum.MALE.getIndex() ? R.mipmap.ic_male : R.mipmap.ic_female);
        ((HeaderView) helper.getView(R.id.avatar)).setHeaderIcon(item.getUserLevel(), item.getUserAvatar());
        // The numeric user id is turned into a string with String.valueOf before being passed to
        // UserHomeActivity.start.
        helper.getView(R.id.rl_root).setOnClickListener(view -> UserHomeActivity.start(mContext, String.valueOf(item.getUserId())));
    }

}
