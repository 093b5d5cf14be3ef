/*
 * Binds invited-member avatars into a list row. A null entry acts as an add slot: it shows the add
 * icon, and tapping it calls the share listener instead of opening a profile. The listener is read
 * at tap time, so setListener may be called before or after rows are bound.
 */
package com.fensazo.mobile.view.event.organization.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.utils.ImageLoader;
import com.fensazo.mobile.http.entity.org.WXFansItem;
import com.fensazo.mobile.view.event.organization.dialog.PlayShareTipDialog;
import com.fensazo.mobile.view.person.activity.UserHomeActivity;

import java.util.List;

public class InvitedMemberAdapter extends BaseQuickAdapter<WXFansItem, BaseViewHolder> {


    /**
     * Optional; while it is unset, taps on the add slot do nothing.
     */
    private PlayShareTipDialog.Builder.OnBtnClickListener onClickListener;


    public InvitedMemberAdapter(List<WXFansItem> data) {
        super(R.layout.item_invited_member, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WXFansItem item) {
        if(item !=null){
            ImageLoader.getInstance().displayCricleImage(mContext, item.getUserAvatar(), helper.getView(R.id.iv_pic));

        }else{
            ImageLoader.getInstance().displayCricleImage(mContext, R.mipmap.icon_member_add, helper.getView(R.id.iv_pic));
        }
        // The click listener is replaced on every bind because rows are recycled, so the lambda
        // must capture the item currently shown.
        helper.getView(R.id.iv_pic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(item!=null){
                    UserHomeActivity.start(mContext, String.valueOf(item.getUserId()));
                }else{
                    if(onClickListener!=null){
                        onClickListener.onShare();
                    }
                }
            }
        });

    }


    public void setListener(PlayShareTipDialog.Builder.OnBtnClickListener listener) {
        this.onClickListener = listener;
    }


}
