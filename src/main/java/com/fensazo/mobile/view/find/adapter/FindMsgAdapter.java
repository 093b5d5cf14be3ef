/*
 * Binds notification messages to rows showing type, title, content, the formatted update time and
 * a circular icon. Tapping the row passes the message's JSON payload to
 * PageJumpUtils.jumpToNotificationPage along with the adapter's context.
 */
package com.fensazo.mobile.view.find.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.utils.FormatUtils;
import com.fensazo.mobile.common.utils.ImageLoader;
import com.fensazo.mobile.common.utils.PageJumpUtils;
import com.fensazo.mobile.http.entity.user.UserMsgEntity;

import java.util.List;

public class FindMsgAdapter extends BaseQuickAdapter<UserMsgEntity.DataBeanX, BaseViewHolder> {

    public FindMsgAdapter(List<UserMsgEntity.DataBeanX> data) {
        super(R.layout.item_find_msg, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final UserMsgEntity.DataBeanX item) {
        // The update time is formatted with year, unpadded month and day, two spaces, then 24-hour
        // hours and minutes.
        helper.setText(R.id.tv_msg_type, item.getNotificationTypeName())
                .setText(R.id.tv_msg_title, item.getTitle())
                .setText(R.id.tv_msg_content, item.getContent())
                .setText(R.id.tv_date,FormatUtils.getFormatDateTime("yyyy年M月d日  HH:mm",item.getUpdateTime()));
        ImageLoader.getInstance().displayCricleImage(mContext, item.getIcon(), (ImageView) helper.getView(R.id.iv_pic));

        // The listener is replaced on each bind so it refers to the item currently shown in the
        // reused row.
        helper.getView(R.id.ll_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PageJumpUtils.jumpToNotificationPage(mContext, item.getJsondata());
            }
        });
    }
}
