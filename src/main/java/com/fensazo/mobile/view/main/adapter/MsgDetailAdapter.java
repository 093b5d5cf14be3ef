/*
 * Renders a feedback conversation as chat rows, one FeedbackMsg per item_msg_detail row. Each row
 * holds a mine layout and a friends layout, and convert shows exactly one of them. A message
 * counts as mine when its owner id equals its sender id. On either side, the message type picks
 * between a text bubble and an image whose URL is the message content. For mine rows, the avatar
 * is the current user's, read from AppCache.
 */
package com.fensazo.mobile.view.main.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.mobile.R;
import com.fensazo.mobile.cache.AppCache;
import com.fensazo.mobile.common.utils.FormatUtils;
import com.fensazo.mobile.common.utils.ImageLoader;
import com.fensazo.mobile.http.entity.home.FeedbackMsg;
import com.fensazo.mobile.http.entity.home.MessageTypeEnum;
import com.fensazo.mobile.widget.RightBubbleView;
import com.fensazo.mobile.widget.bubble.LeBubbleTextView;

import java.util.List;

public class MsgDetailAdapter extends BaseQuickAdapter<FeedbackMsg, BaseViewHolder> {

    public MsgDetailAdapter(@Nullable List<FeedbackMsg> data) {
        super(R.layout.item_msg_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedbackMsg item) {
        // indexOf matches by equals, so the time label appears on every row except the last in the
        // list. If two messages are equal, the first match decides.
        if (getData().indexOf(item) != getData().size() - 1) {
            helper.setText(R.id.tv_date, FormatUtils.getFormatDateTime("MM-dd HH:mm", item.getCreateTime()));
            helper.setVisible(R.id.tv_date, true);
        } else {
            // setGone removes the label from the layout entirely, whereas setVisible(false) would
            // leave its empty space.
            helper.setGone(R.id.tv_date, false);
        }

        if (item.getOwnerId().equals(item.getSenderId())) {//我发送的信息
            // Each branch sets all four visibility flags for its side, because the recycled holder
            // may last have shown the other side or the other message type.
            if (item.getType() == MessageTypeEnum.TEXT.getCode()) {
                helper.setGone(R.id.msg_layout_mine, true);
                helper.setGone(R.id.msg_bubble_img_mine, false);
                helper.setGone(R.id.msg_layout_friends, false);
                helper.setGone(R.id.msg_bubble_view_mine, true);
                ImageLoader.getInstance().displayCricleImage(mContext, AppCache.getUserEntity().getData().getAvatar(), (ImageView) helper.getView(R.id.msg_avatar_mine));
                ((RightBubbleView) helper.getView(R.id.msg_bubble_view_mine)).setTips(item.getContent());
            } else {
                helper.setGone(R.id.msg_bubble_img_mine, true);
                helper.setGone(R.id.msg_layout_mine, true);
                helper.setGone(R.id.msg_layout_friends, false);
                helper.setGone(R.id.msg_bubble_view_mine, false);
                ImageLoader.getInstance().displayCricleImage(mContext.getApplicationContext(), AppCache.getUserEntity().getData().getAvatar(), (ImageView) helper.getView(R.id.msg_avatar_mine));
                // For a non-text message, the content string is loaded as an image URL instead of
                // being shown as text.
                ImageLoader.getInstance().displayRoundImage(mContext.getApplicationContext(), item.getContent(), (ImageView) helper.getView(R.id.msg_bubble_img_mine));
            }
        } else {//好友发送的信息
            if (item.getType() == MessageTypeEnum.TEXT.getCode()) {
                // Only the friends layout is shown here. The mine sub-views are left as they were,
                // since they are hidden along with their parent.
                helper.setGone(R.id.msg_layout_mine, false);
                helper.setGone(R.id.msg_layout_friends, true);
                helper.setGone(R.id.msg_bubble_img, false);
                helper.setGone(R.id.msg_bubble_view, true);
                ((LeBubbleTextView) helper.getView(R.id.msg_bubble_view)).setContent(item.getContent());
            } else {
                helper.setGone(R.id.msg_bubble_img, true);
                helper.setGone(R.id.msg_layout_mine, false);
                helper.setGone(R.id.msg_layout_friends, true);
                helper.setGone(R.id.msg_bubble_view, false);

                ImageLoader.getInstance().displayRoundImage(mContext, item.getContent(), (ImageView) helper.getView(R.id.msg_bubble_img), 5);
            }
        }
    }
}
