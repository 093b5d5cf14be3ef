/*
 * Shows each RentProfitRank as a row with a circular avatar, the user name and the income amount
 * in 元.
 */
package com.fensazo.mobile.view.home.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.utils.ImageLoader;
import com.fensazo.mobile.common.utils.StringUtils;
import com.fensazo.mobile.http.entity.user.RentProfitRank;

import java.util.List;

/**
 * 租借收益 Adapter
 */

public class RentIncomeRankAdapter extends BaseQuickAdapter<RentProfitRank, BaseViewHolder> {

    public RentIncomeRankAdapter(List<RentProfitRank> data) {
        super(R.layout.item_rent_income_rank, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RentProfitRank item) {
        ImageLoader.getInstance().displayCricleImage(mContext,item.getUserAvatar(),((ImageView) helper.getView(R.id.iv_header)));

        // getAmount is truncated with intValue before StringUtils.parseFenToYuan converts it, so
        // any fractional part is dropped and values beyond the int range wrap.
        helper.setText(R.id.tv_name,item.getUserName())
        .setText(R.id.tv_income,StringUtils.parseFenToYuan(item.getAmount().intValue()) + "元");
    }

}
