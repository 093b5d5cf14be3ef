/*
 * Shows one button per deposit gear and tracks a single selected position. convert labels each
 * gear by its deposit and styles it by whether its position equals selectedPos. A tap stores the
 * new position and rebinds the whole list, so the old choice loses its selected style.
 * getSelectedPos exposes the index of the chosen gear in the data list.
 */
package com.fensazo.mobile.view.event.habit.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.utils.StringUtils;
import com.fensazo.mobile.http.entity.habit.ActivityHabitGear;

import java.util.List;

/**
 * @Description: 习惯赛档位样式
 */
public class PriceLevelBAdapter extends BaseQuickAdapter<ActivityHabitGear, BaseViewHolder> {

    // 默认选中的档位
    private int selectedPos = 0;

    public PriceLevelBAdapter(@Nullable List<ActivityHabitGear> data) {
        super(R.layout.item_price_level_b, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityHabitGear item) {
        // Deposits are held in fen: zero labels the gear as free, and any other value is converted
        // to yuan.
        if (item.getDeposit().intValue() == 0) { // 无押金档位名称为免费
            helper.setText(R.id.price_level_btn, "免费");
        } else {
            helper.setText(R.id.price_level_btn, StringUtils.parseFenToYuan(item.getDeposit().intValue()) + "元");
        }

        // 选中的样式为white文本加bg_round_theme的bg，未选中的样式为grey文本加bg_round_light_grey的bg
        if (selectedPos == helper.getAdapterPosition()) {
            helper.setTextColor(R.id.price_level_btn, mContext.getResources().getColor(R.color.white));
            helper.setBackgroundRes(R.id.price_level_btn, R.drawable.bg_round_theme);
        } else {
            helper.setTextColor(R.id.price_level_btn, mContext.getResources().getColor(R.color.grey));
            helper.setBackgroundRes(R.id.price_level_btn, R.drawable.bg_round_light_grey);
        }

        // 按钮的点击事件，更换选中item并刷新列表
        helper.getView(R.id.price_level_btn).setOnClickListener(v -> {
            // The position is read at click time rather than captured at bind, so it stays correct
            // if rows shift after binding.
            selectedPos = helper.getAdapterPosition();
            // A full refresh is needed because two rows change style, the old selection and the
            // new one.
            notifyDataSetChanged();
        });
    }

    public int getSelectedPos() {
        return selectedPos;
    }

}
