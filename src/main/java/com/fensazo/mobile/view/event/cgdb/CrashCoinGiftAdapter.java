/*
 * Shows each level image URL as a checkable image and checks only the item at mSelectPos. The
 * activity moves the selection through setSelectPos, both from list taps and from pager swipes.
 */
package com.fensazo.mobile.view.event.cgdb;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.utils.ImageLoader;
import com.fensazo.mobile.widget.CheckableImageView;

import java.util.List;

public class CrashCoinGiftAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Index of the checked item; starts at the first item.
     */
    private int mSelectPos = 0;

    public CrashCoinGiftAdapter(@Nullable List<String> data) {
        super(R.layout.item_gift_crash_coin, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageLoader.getInstance().displayImage(item, mContext, (ImageView)helper.getView(R.id.snatch_bonus_pic));
        // Sets the checked state both ways because view holders are reused across positions.
        if (mSelectPos == helper.getAdapterPosition()){
            ((CheckableImageView)helper.getView(R.id.snatch_bonus_pic)).setChecked(true);
        } else {
            ((CheckableImageView)helper.getView(R.id.snatch_bonus_pic)).setChecked(false);
        }
    }

    public void setSelectPos(int pos){
        mSelectPos = pos;
        // Rebinds the whole list so both the previously checked item and the new one update.
        notifyDataSetChanged();
    }

    public int getSelectPos(){
        return mSelectPos;
    }
}
