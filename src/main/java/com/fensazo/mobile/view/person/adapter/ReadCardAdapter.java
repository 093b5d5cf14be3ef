/*
 * Renders read cards, styling each one by its status code and hiding the activation date and
 * chapter-limit lines when they don't apply.
 */
package com.fensazo.mobile.view.person.adapter;

import android.annotation.SuppressLint;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.utils.FormatUtils;
import com.fensazo.mobile.view.person.entity.ReadCard;

import java.util.List;

public class ReadCardAdapter extends BaseQuickAdapter<ReadCard, BaseViewHolder> {

    public ReadCardAdapter(@Nullable List<ReadCard> data) {
        super(R.layout.item_read_card, data);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, ReadCard item) {
        // Only status 0 gets the effect background; any other status, 1 included, gets the
        // effected one.
        helper.setBackgroundRes(R.id.ll_root, item.getStatus() == 0 ?
                R.mipmap.bg_read_card_effect :
                R.mipmap.bg_read_card_effected);
        helper.setText(R.id.tv_tip, item.getTitle());
        int color1 = mContext.getResources().getColor(R.color.white);
        int color2 = mContext.getResources().getColor(R.color.ticket_yellow);

        // Status 1 gives white text and shows the iv_effect mark; any other status gives yellow
        // text and hides it.
        helper.setTextColor(R.id.tv_tip, item.getStatus() == 1 ? color1 : color2);
        helper.setTextColor(R.id.tv_effect_time, item.getStatus() == 1 ? color1 : color2);
        helper.setTextColor(R.id.tv_max_chapter, item.getStatus() == 1 ? color1 : color2);
        helper.setVisible(R.id.iv_effect, item.getStatus() == 1);
        helper.setText(R.id.tv_effect_time, FormatUtils.getFormatDateTime("激活日期:yyyy-MM-dd", item.getEffectStartTime()));

        // setGone(id, true) makes the view visible. The date shows for status 1, and for other
        // statuses only on the row at position 0 as found by indexOf, which matches by equality.
        if (item.getStatus() == 1) {
            helper.setGone(R.id.tv_effect_time, true);
        } else {
            if (getData().indexOf(item) == 0) {
                helper.setGone(R.id.tv_effect_time, true);
            } else {
                helper.setGone(R.id.tv_effect_time, false);
            }
        }



        // At or above 1000000000 the chapter line is hidden; below it, for example 20, the line
        // shows 任意阅读20收费章节.
        if (item.getChapterNumLimit() >= 1000000000) {
            helper.setGone(R.id.tv_max_chapter, false);

        } else {
            helper.setGone(R.id.tv_max_chapter, true);
            helper.setText(R.id.tv_max_chapter, "任意阅读" + item.getChapterNumLimit() + "收费章节");
        }
    }
}
