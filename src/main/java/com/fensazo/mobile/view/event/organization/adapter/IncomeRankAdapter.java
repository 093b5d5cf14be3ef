/*
 * Binds each income-rank entry to a row showing a rank medal, a circular avatar, the name, and the
 * balance in yuan as converted by StringUtils.parseFenToYuan.
 */
package com.fensazo.mobile.view.event.organization.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.utils.ImageLoader;
import com.fensazo.mobile.common.utils.StringUtils;
import com.fensazo.mobile.view.find.entity.CheatInfo;

import java.util.List;

public class IncomeRankAdapter extends BaseQuickAdapter<CheatInfo,BaseViewHolder>
{
    public IncomeRankAdapter(@Nullable List<CheatInfo> data) {
        super(R.layout.item_income_rank, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CheatInfo item) {
        // Indexes 1 to 3 show the first, second or third medal, and larger indexes hide it. An
        // index of 0 or below also passes this check but matches no case, so the icon is shown
        // with whatever image the view already holds.
        if (item.getIndex() <= 3) {
            helper.setVisible(R.id.iv_rank, true);
            switch (item.getIndex()) {
                case 1:
                    helper.setImageResource(R.id.iv_rank, R.mipmap.icon_rank_first);
                    break;
                case 2:
                    helper.setImageResource(R.id.iv_rank, R.mipmap.icon_rank_second);
                    break;
                case 3:
                    helper.setImageResource(R.id.iv_rank, R.mipmap.icon_rank_third);
                    break;
            }
        } else {
            // Hiding is needed because rows are reused, and a row that once showed a medal would
            // otherwise keep it.
            helper.setVisible(R.id.iv_rank, false);
        }
        ImageLoader.getInstance().displayCricleImage(mContext, item.getAvatar(), helper.<ImageView>getView(R.id.iv_user));
        helper.setText(R.id.tv_user, item.getName());
        helper.setText(R.id.tv_money, StringUtils.parseFenToYuan(item.getBalance()) + "元");
    }
}
