/*
 * Binds replies on a comment detail screen. Each row shows the sender's avatar with level, the
 * name with VIP level (a missing level becomes 0), a relative time and the reply text. Tapping the
 * avatar or the name opens that sender's home page. When the reply targets a named user, the text
 * starts with REPLY and that name, and this prefix is tinted in the theme color.
 */
package com.fensazo.mobile.view.home.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.utils.FormatUtils;
import com.fensazo.mobile.common.utils.StringUtils;
import com.fensazo.mobile.http.entity.home.BookReplyInfo;
import com.fensazo.mobile.view.person.activity.UserHomeActivity;
import com.fensazo.mobile.widget.HeaderView;
import com.fensazo.mobile.widget.UserNameView;

import java.util.List;

public class BookCmtDetailAdapter extends BaseQuickAdapter<BookReplyInfo, BaseViewHolder> {

    private static final String REPLY = "回复";

    public BookCmtDetailAdapter(List<BookReplyInfo> data) {
        super(R.layout.item_book_cmt_detail, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final BookReplyInfo item) {
        ((HeaderView) helper.getView(R.id.iv_pic)).setHeaderIcon(item.getFromUserLevel(),
                item.getFromUserAvatar());
        ((UserNameView) helper.getView(R.id.iv_name)).setNameVip(item.getFromUserName(),
                item.getFromVipLevel() == null ? 0 : item.getFromVipLevel());
        helper.setText(R.id.tv_time, FormatUtils.getDescriptionFromTime(item.getCreateTime()));

        // Listeners are set on every bind, so a recycled row opens the home page of its current
        // item's sender rather than a previous one.
        helper.getView(R.id.iv_pic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserHomeActivity.start(mContext, item.getFromUserId());
            }
        });
        helper.getView(R.id.iv_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserHomeActivity.start(mContext, item.getFromUserId());
            }
        });

        TextView tvComment = helper.getView(R.id.tv_comment);
        String comment = item.getComment();
        String toUserName = item.getToUserName();
        SpannableString sp;
        if (!StringUtils.isEmpty(toUserName)) {
            // The span covers REPLY and the name but not the colon or the comment. For a name
            // "abc" it runs from 0 to 2 + 3 = 5, so only the first five characters are tinted.
            sp =  new SpannableString(REPLY + toUserName +":"+ comment);
            ForegroundColorSpan fcs = new ForegroundColorSpan(mContext.getResources().getColor(R.color.theme_color));
            sp.setSpan(fcs, 0, REPLY.length() + toUserName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }else {
            // With no target user, the plain comment is shown with no prefix and no color.
            sp =  new SpannableString(comment);
        }
        tvComment.setText(sp);
    }
}
