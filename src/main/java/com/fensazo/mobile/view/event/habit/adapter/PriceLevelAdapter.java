/*
 * Shows one price table row from a string array. Index 0 is the level name and indexes 1 to 3 fill
 * three stage cells. getContent colours each cell by whether its text contains a yuan sign.
 */
package com.fensazo.mobile.view.event.habit.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.mobile.R;

import android.content.res.ColorStateList;
import android.widget.TextView;

import java.util.List;

/**
 * @Description: 习惯达人档位样式
 */

public class PriceLevelAdapter extends BaseQuickAdapter<String[], BaseViewHolder> {

    public PriceLevelAdapter(List<String[]> data) {
        super(R.layout.item_price_level, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String[] item) {
        // An array with fewer than four entries throws ArrayIndexOutOfBoundsException here or in
        // the calls below.
        helper.setText(R.id.level_name, item[0]);
        getContent(item[1], R.id.stage_1, helper);
        getContent(item[2], R.id.stage_2, helper);
        getContent(item[3], R.id.stage_3, helper);
    }

    private void getContent(String content, int id, BaseViewHolder helper) {
        // Only texts that hold "¥" get the theme colour. Other texts get their layout colour.
        TextView textView = helper.getView(id);
        // The layout's colours are saved in a tag keyed by the view id on the first bind, so a
        // recycled cell that was painted the theme colour can get them back; without the tag it
        // would keep the theme colour.
        if (textView.getTag(id) == null) {
            textView.setTag(id, textView.getTextColors());
        }
        if (content.contains("¥")) {
            helper.setTextColor(id, mContext.getResources().getColor(R.color.theme_color));
        } else {
            textView.setTextColor((ColorStateList) textView.getTag(id));
        }
        helper.setText(id, content);
    }

}
