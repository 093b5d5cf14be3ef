/*
 * Fills each item_rp_img_text cell's RedPImgTxt widget from a RecIconInfo: the red dot flag, the
 * network icon URL and the name text.
 */
package com.fensazo.mobile.view.main.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.mobile.R;
import com.fensazo.mobile.view.main.entity.RecIconInfo;
import com.fensazo.mobile.widget.RedPImgTxt;

import java.util.List;

public class RecommendIconAdapter extends BaseQuickAdapter<RecIconInfo, BaseViewHolder> {

    public RecommendIconAdapter(@Nullable List<RecIconInfo> data) {
        super(R.layout.item_rp_img_text, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecIconInfo item) {
        RedPImgTxt rpit = (RedPImgTxt) helper.getView(R.id.red_p_img_txt);
        // The dot state is set on every bind, true or false, so a recycled cell does not keep the
        // previous item's dot.
        rpit.showRedPoint(item.isShowPoint());
        rpit.setNetImg(item.getIcon());
        rpit.setDesc(item.getName());
    }
}
