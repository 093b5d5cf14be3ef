/*
 * Binds one row per BattleFullData day into item_dating_data, showing both sides' avatars, a
 * pass/fail label for each side and the day number. The Battle held by the adapter supplies the
 * avatars and the participant type, and each row's data supplies the two statuses. setBattle
 * replaces that Battle and rebinds every row. When the Battle has no battle info, convert returns
 * before touching the row, so a recycled view keeps what it showed before.
 */
package com.fensazo.mobile.view.event.dating.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.utils.ImageLoader;
import com.fensazo.mobile.http.entity.dating.Battle;
import com.fensazo.mobile.http.entity.dating.BattleFullData;

import java.util.List;

public class DatingDataAdapter extends BaseQuickAdapter<BattleFullData, BaseViewHolder> {

    /**
     * Shared by all rows and read on every bind. It must be non-null before the list is shown.
     * Once battle info exists, both its initiator and its challenger must be present.
     */
    private Battle battle;

    public DatingDataAdapter(@Nullable List<BattleFullData> data, Battle battle) {
        super(R.layout.item_dating_data, data);
        this.battle = battle;
    }

    @Override
    protected void convert(BaseViewHolder holder, BattleFullData data) {
        if (battle.getBattleInfo() == null) {
            return;
        }
        // Participant type 15 mirrors the layout. The challenger goes left and the initiator
        // right, and the statuses swap with them, so anotherStatus labels the left side and status
        // labels the right. In the other branch, status stays on the left with the initiator.
        if (battle.getBattleInfo().getParticipantType() == 15) {
            ImageLoader.getInstance().displayCricleImage(mContext, battle.getChallenger().getUserAvatar(), (ImageView) holder.getView(R.id.dynamic_left_avatar));
            ImageLoader.getInstance().displayCricleImage(mContext, battle.getInitiator().getUserAvatar(), (ImageView) holder.getView(R.id.dynamic_right_avatar));

            // A value of 0 gives the red "未达标" label. Any other value, including an unexpected
            // code, gives "已达标" in the theme color.
            if (data.getAnotherStatus() == 0) {
                holder.setText(R.id.dynamic_left_name, "未达标").setTextColor(R.id.dynamic_left_name, mContext.getResources().getColor(R.color.txt_red));
            } else {
                holder.setText(R.id.dynamic_left_name, "已达标").setTextColor(R.id.dynamic_left_name, mContext.getResources().getColor(R.color.theme_color));
            }
            if (data.getStatus() == 0) {
                holder.setText(R.id.dynamic_right_name, "未达标").setTextColor(R.id.dynamic_right_name, mContext.getResources().getColor(R.color.txt_red));
            } else {
                holder.setText(R.id.dynamic_right_name, "已达标").setTextColor(R.id.dynamic_right_name, mContext.getResources().getColor(R.color.theme_color));
            }
        } else {
            ImageLoader.getInstance().displayCricleImage(mContext, battle.getInitiator().getUserAvatar(), (ImageView) holder.getView(R.id.dynamic_left_avatar));
            ImageLoader.getInstance().displayCricleImage(mContext, battle.getChallenger().getUserAvatar(), (ImageView) holder.getView(R.id.dynamic_right_avatar));

            if (data.getStatus() == 0) {
                holder.setText(R.id.dynamic_left_name, "未达标").setTextColor(R.id.dynamic_left_name, mContext.getResources().getColor(R.color.txt_red));
            } else {
                holder.setText(R.id.dynamic_left_name, "已达标").setTextColor(R.id.dynamic_left_name, mContext.getResources().getColor(R.color.theme_color));
            }
            if (data.getAnotherStatus() == 0) {
                holder.setText(R.id.dynamic_right_name, "未达标").setTextColor(R.id.dynamic_right_name, mContext.getResources().getColor(R.color.txt_red));
            } else {
                holder.setText(R.id.dynamic_right_name, "已达标").setTextColor(R.id.dynamic_right_name, mContext.getResources().getColor(R.color.theme_color));
            }
        }

        // Takes the day number from the row data, e.g. dayth 3 shows "第3天".
        holder.setText(R.id.tv_dayth, "第" + data.getDayth() + "天");
    }

    /**
     * Avatars and side order come from the battle rather than from the row data, so replacing it
     * rebinds the whole list.
     */
    public void setBattle(Battle battle) {
        this.battle = battle;
        notifyDataSetChanged();
    }
}
