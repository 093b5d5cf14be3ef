/*
 * Shows tip options as a single-choice set of buttons. The option whose position equals
 * selectedItem gets the theme background and white text, and the rest are drawn grey with black
 * text.
 */
package com.fensazo.mobile.view.event.challenge.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.mobile.R;

import java.util.List;

public class TipAdapter extends BaseQuickAdapter<String,BaseViewHolder> {


    public TipAdapter(@Nullable List<String> data) {
        super(R.layout.item_tip, data);
    }

    /**
     * Defaults to 0, so the first option starts out highlighted. A value outside the list
     * highlights none.
     */
    private int selectedItem = 0;

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        if(helper.getLayoutPosition() == selectedItem){
            helper.setBackgroundRes(R.id.tip_radio_button,R.drawable.bg_round_button_theme);
            helper.setTextColor(R.id.tip_radio_button,mContext.getResources().getColor(R.color.white));
        }else{
            helper.setBackgroundRes(R.id.tip_radio_button,R.drawable.bg_round_button_grey_f9);
            helper.setTextColor(R.id.tip_radio_button,mContext.getResources().getColor(R.color.black));
        }
        helper.setText(R.id.tip_radio_button,item);
    }

    public int getSelectedItem() {
        return selectedItem;
    }

    public void setSelectedItem(int selectedItem) {
        this.selectedItem = selectedItem;
        // Rebinds every row, so the old choice loses its highlight while the new one gains it.
        notifyDataSetChanged();
    }
}
