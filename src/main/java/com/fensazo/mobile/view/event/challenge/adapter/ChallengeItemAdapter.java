/*
 * Binds ChallengeInfo items to challenge cards showing the challenger's header and name, the book
 * cover and name, the daily minute target and the date range. The cover is only requested when its
 * URL is non-empty. Tapping the header opens the challenger's home page, with the numeric id
 * turned into a String by concatenation.
 */
package com.fensazo.mobile.view.event.challenge.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.utils.ImageLoader;
import com.fensazo.mobile.common.utils.StringUtils;
import com.fensazo.mobile.http.entity.challenge.ChallengeInfo;
import com.fensazo.mobile.view.person.activity.UserHomeActivity;
import com.fensazo.mobile.widget.HeaderView;

import java.util.List;

public class ChallengeItemAdapter extends BaseQuickAdapter<ChallengeInfo, BaseViewHolder> {
    public ChallengeItemAdapter(@Nullable List<ChallengeInfo> data) {
        super(R.layout.item_challenge_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ChallengeInfo item) {
        ((HeaderView)helper.getView(R.id.item_header_view)).setHeaderIcon(item.getChallengeUser().getLevel(),item.getChallengeUser().getAvatar());
        helper.setText(R.id.item_challenge_username, item.getChallengeUser().getName());
        if (!TextUtils.isEmpty(item.getChallengeBook().getBookCover())) {
            ImageLoader.getInstance().displayImage(item.getChallengeBook().getBookCover(), mContext, (ImageView) helper.getView(R.id.challenge_book_cover));
        }
        helper.setText(R.id.challenge_book_name,item.getChallengeBook().getBookName());
        helper.setText(R.id.card_content1,"挑战目标"+item.getChallengeParam().getMinutes()+"分钟");
        // The end of the range is formatted from endTime minus 1000 ms, one second before the
        // stored end, while the start uses startTime as it is.
        helper.setText(R.id.card_content2,"挑战日期："+ StringUtils.parseTimestamp5(item.getStartTime())+"-"+ StringUtils.parseTimestamp5(item.getEndTime()-1000L));

        helper.getView(R.id.item_header_view).setOnClickListener(v -> UserHomeActivity.start(mContext, item.getChallengeUser().getId()+""));
    }
}
