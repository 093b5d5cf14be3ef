/*
 * Shows a battle's daily results in item_trends, one row per BattleFullData day. The current user
 * is on one side and the opponent on the other. Each side gets a pass/fail label from its status
 * and a revive mark from its relive flag. The user's own avatar comes from AppCache, and the
 * opponent's comes from the URL given to the constructor. The row also shows the day number.
 */
package com.fensazo.mobile.view.event.dating.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.mobile.R;
import com.fensazo.mobile.cache.AppCache;
import com.fensazo.mobile.common.utils.ImageLoader;
import com.fensazo.mobile.http.entity.dating.BattleFullData;

import java.util.List;

/**
 * 约战动态流的adapter
 */
public class DatingFlowAdapter extends BaseQuickAdapter<BattleFullData, BaseViewHolder> {
    /**
     * Status value that gets the red "未达标" label. Any other value shows "已达标" in the theme color.
     */
    private static final int FAILED = 0;
    /**
     * One opponent avatar URL used for every row, fixed at construction.
     */
    private String oppoAvatar;

    public DatingFlowAdapter(@Nullable List<BattleFullData> data, String oppoAvatar) {
        super(R.layout.item_trends, data);
        this.oppoAvatar = oppoAvatar;
    }

    @Override
    protected void convert(BaseViewHolder holder, BattleFullData data) {
        if (data.getStatus() == FAILED) {
            holder.setText(R.id.tv_is_finish_self, "未达标");
            holder.setTextColor(R.id.tv_is_finish_self, mContext.getResources().getColor(R.color.red));
        } else {
            holder.setText(R.id.tv_is_finish_self, "已达标");
            holder.setTextColor(R.id.tv_is_finish_self, mContext.getResources().getColor(R.color.theme_color));
        }
        // Only relive 1 shows the revive mark. Any other value hides it.
        if (data.getRelive() == 1) {
            holder.getView(R.id.iv_revive_self).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.iv_revive_self).setVisibility(View.GONE);
        }
        if (data.getAnotherStatus() == FAILED) {
            holder.setText(R.id.tv_is_finish_opp, "未达标");
            holder.setTextColor(R.id.tv_is_finish_opp, mContext.getResources().getColor(R.color.red));
        } else {
            holder.setText(R.id.tv_is_finish_opp, "已达标");
            holder.setTextColor(R.id.tv_is_finish_opp, mContext.getResources().getColor(R.color.theme_color));
        }
        // Read from AppCache on every bind, so the user entity and its data must be present while
        // the list is shown.
        ImageLoader.getInstance().displayCricleImage(mContext, AppCache.getUserEntity().getData().getAvatar(), (ImageView) holder.getView(R.id.iv_self_avatar));
        ImageLoader.getInstance().displayCricleImage(mContext, oppoAvatar, (ImageView) holder.getView(R.id.iv_opp_avatar));

        // e.g. dayth 5 shows "第5天".
        holder.setText(R.id.day_num, "第" + data.getDayth() + "天");

        // The opponent's mark follows the same rule, using anotherRelive.
        if (data.getAnotherRelive() == 1) {
            holder.getView(R.id.iv_revive_opp).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.iv_revive_opp).setVisibility(View.GONE);
        }
    }
}
