/*
 * Shows organization members as avatars in a list where a null entry stands for an add-member
 * tile. Binding and clicks both test for null: a real member shows their avatar and opens their
 * home page, while null shows the add icon and opens OrgInviteActivity for the stored
 * organization.
 */
package com.fensazo.mobile.view.find.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.utils.ImageLoader;
import com.fensazo.mobile.http.entity.org.OrgMemberEntity;
import com.fensazo.mobile.http.entity.org.Organization;
import com.fensazo.mobile.view.find.activity.OrgInviteActivity;
import com.fensazo.mobile.view.person.activity.UserHomeActivity;

import java.util.List;

public class SettingMemberAdapter extends BaseQuickAdapter<OrgMemberEntity.OrgMemberBean,BaseViewHolder> {

    /**
     * Used only to open the invite screen from the add tile.
     */
    private Organization organization;

    public SettingMemberAdapter(List<OrgMemberEntity.OrgMemberBean> data,Organization organization) {
        super(R.layout.item_setting_member, data);
        this.organization = organization;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrgMemberEntity.OrgMemberBean item) {
        // The caller must put null in the data where the add tile should appear; any other null is
        // drawn as an add tile too.
        if(item != null){
            ImageLoader.getInstance().displayCricleImage(mContext, item.getUserAvatar(), (ImageView) helper.getView(R.id.iv_pic));
        }else{
            ImageLoader.getInstance().displayCricleImage(mContext, R.mipmap.icon_member_add, (ImageView) helper.getView(R.id.iv_pic));
        }

        helper.getView(R.id.iv_pic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener reads the item captured at bind time, so a reused row gets a new
                // listener with the right item on its next bind.
                if(item != null) {
                    UserHomeActivity.start(mContext, String.valueOf(item.getUserId()));
                }else{
                    OrgInviteActivity.start(mContext,organization);
                }
            }
        });
    }

}
