/*
 * Renders user search results with an avatar set from level and avatar, the user name, a gender
 * icon and a relation label.
 */
package com.fensazo.mobile.view.person.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.mobile.R;
import com.fensazo.mobile.http.entity.enums.UserSexEnum;
import com.fensazo.mobile.http.entity.user.UserBrief;
import com.fensazo.mobile.widget.HeaderView;

import java.util.List;

public class UserSearchAdapter extends BaseQuickAdapter<UserBrief, BaseViewHolder> {

    public UserSearchAdapter(@Nullable List<UserBrief> data) {
        super(R.layout.item_user_search, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserBrief item) {
        ((HeaderView) helper.getView(R.id.avatar)).setHeaderIcon(item.getLevel(), item.getAvatar());
        helper.setText(R.id.username, item.getName());
        // Every gender other than male falls back to the female icon.
        if (item.getGender() == UserSexEnum.MALE.getIndex()) {
            helper.setImageResource(R.id.sex, R.mipmap.ic_male);
        } else {
            helper.setImageResource(R.id.sex, R.mipmap.ic_female);
        }
        //关系：1->已关注；2->粉丝；3->互相关注；0、4->不显示
        switch (item.getRelation()) {
            case 0:
                helper.setText(R.id.relationship, "");
                break;
            case 1:
                helper.setText(R.id.relationship, "已关注");
                break;
            case 2:
                helper.setText(R.id.relationship, "粉丝");
                break;
            case 3:
                helper.setText(R.id.relationship, "互相关注");
                break;
            case 4:
                helper.setText(R.id.relationship, "");
                break;
        }
    }

}
