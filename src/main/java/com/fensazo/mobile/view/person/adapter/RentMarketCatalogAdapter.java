/*
 * Lists a book's chapters in the rent market with their request and rental counts, plus an action
 * button whose label and price line follow each chapter's purchase and rent state.
 */
package com.fensazo.mobile.view.person.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.mobile.R;
import com.fensazo.mobile.cache.db.bean.ChapterInfo;
import com.fensazo.mobile.common.utils.StringUtils;

import java.util.List;

public class RentMarketCatalogAdapter extends BaseQuickAdapter<ChapterInfo, BaseViewHolder> {

    public RentMarketCatalogAdapter(@Nullable List<ChapterInfo> data) {
        super(R.layout.item_rent_beg_catalog, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChapterInfo item) {
        helper.setText(R.id.rent_out_title, item.getTitle());

        helper.setText(R.id.rent_out_status, "求租人次：" + (item.getRentIntendNum() + item.getRentedNum())
                + " 出租人次：" + item.getAvailableNum());

        // A purchase order takes precedence over rentable: the chapter shows its final price in
        // red and a 购买并出租 button even if getRentable is true. Otherwise a rentable chapter offers
        // 出租, and a chapter that is neither hides the button and shows 已出租.
        if (item.getPurchaseOrder() != null) {
            String price = StringUtils.parseFenToYuan(item.getPurchaseOrder().getFinalPrice()) + "元";
            helper.setGone(R.id.tv_buy, true);
            helper.setText(R.id.tv_buy, "购买并出租");
            helper.setText(R.id.tv_price, price);
            helper.setTextColor(R.id.tv_price, mContext.getResources().getColor(R.color.txt_red));

        } else if (item.getRentable()) {
            helper.setGone(R.id.tv_buy, true);
            helper.setText(R.id.tv_buy, "出租");
            helper.setText(R.id.tv_price, "已购买");
            helper.setTextColor(R.id.tv_price, mContext.getResources().getColor(R.color.txt_light_grey));
        } else {
            helper.setGone(R.id.tv_buy, false);
            helper.setText(R.id.tv_price, "已出租");
            helper.setTextColor(R.id.tv_price, mContext.getResources().getColor(R.color.txt_light_grey));
        }
        // Taps on tv_buy go to the adapter's item child click listener, so the hosting screen
        // decides what the button does.
        helper.addOnClickListener(R.id.tv_buy);
    }
}
