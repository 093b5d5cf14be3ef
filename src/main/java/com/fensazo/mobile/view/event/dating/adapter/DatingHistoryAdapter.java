/*
 * Lists past battles in item_dating_record. Each row shows the other party's avatar and name, the
 * days-by-minutes plan, the daily stake and the start time. Participant type 15 takes the other
 * party from the initiator, and every other type takes it from the challenger. Tapping the user
 * block opens that user's home page. Tapping the row opens DatingDetailActivity for the battle
 * through startForResult, using the activity given to the constructor.
 */
package com.fensazo.mobile.view.event.dating.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.utils.ImageLoader;
import com.fensazo.mobile.common.utils.StringUtils;
import com.fensazo.mobile.http.entity.dating.Battle;
import com.fensazo.mobile.view.event.dating.activity.DatingDetailActivity;
import com.fensazo.mobile.view.home.dialog.LoadingDialog;
import com.fensazo.mobile.view.person.activity.UserHomeActivity;

import java.util.List;

public class DatingHistoryAdapter extends BaseQuickAdapter<Battle, BaseViewHolder> {

    private LoadingDialog loadingDialog;
    /**
     * The Activity passed to DatingDetailActivity.startForResult when a row is tapped.
     */
    private Activity context;

    public DatingHistoryAdapter(List<Battle> data, Activity context) {
        super(R.layout.item_dating_record, data);
        loadingDialog = new LoadingDialog(context);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, final Battle item) {
        // Type 15 shows the initiator, and any other type shows the challenger, so the party
        // chosen must be non-null in the data.
        if (item.getBattleInfo().getParticipantType() == 15) {
            ImageLoader.getInstance().displayCricleImage(mContext, item.getInitiator().getUserAvatar(), (ImageView) holder.getView(R.id.iv_record_avatar));
            holder.setText(R.id.tv_record_name, item.getInitiator().getUserName());
            holder.setText(R.id.tv_record_time, item.getBattleType().getDays() + "天 X " + item.getBattleParam().getMinutes() + "分钟");
            // gamblingDaily is divided by 100 before the string concatenation, and then the days
            // are appended, e.g. 500 and 7 give "5元/天 X 7天".
            holder.setText(R.id.tv_record_price, item.getBattleParam().getGamblingDaily() / 100 + "元/天 X " + item.getBattleType().getDays() + "天");
            holder.setText(R.id.tv_record_start, StringUtils.parseTimestamp(item.getBattleInfo().getStartTime()));
            holder.getView(R.id.ll_user_info).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UserHomeActivity.start(mContext, String.valueOf(item.getInitiator().getUserId()));
                }
            });
        } else {
            // Differs from the branch above only in which party supplies the avatar, the name and
            // the id for the user page. The plan, price and start time are built the same way.
            ImageLoader.getInstance().displayCricleImage(mContext, item.getChallenger().getUserAvatar(), (ImageView) holder.getView(R.id.iv_record_avatar));
            holder.setText(R.id.tv_record_name, item.getChallenger().getUserName());
            holder.setText(R.id.tv_record_time, item.getBattleType().getDays() + "天 X " + item.getBattleParam().getMinutes() + "分钟");
            holder.setText(R.id.tv_record_price, item.getBattleParam().getGamblingDaily() / 100 + "元/天 X " + item.getBattleType().getDays() + "天");
            holder.setText(R.id.tv_record_start, StringUtils.parseTimestamp(item.getBattleInfo().getStartTime()));
            holder.getView(R.id.ll_user_info).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UserHomeActivity.start(mContext, String.valueOf(item.getChallenger().getUserId()));
                }
            });
        }
        // Set after the branch, so every row, whichever party it shows, opens the detail screen
        // keyed by the battle info id.
        holder.getView(R.id.ll_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DatingDetailActivity.startForResult(context ,item.getBattleInfo().getId());
            }
        });
    }
}
