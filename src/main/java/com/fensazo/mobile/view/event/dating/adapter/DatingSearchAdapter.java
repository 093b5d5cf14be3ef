/*
 * Binds each Battle search result row, choosing whose avatar and name to feature from the battle's
 * participant type and whether a challenger has joined. With participant type 1 the initiator is
 * always featured, and the challenger, when present, appears in the secondary line. For any other
 * type the challenger takes the featured slot once present, and the initiator moves to the
 * secondary line. The date-range line is shown only when a challenger exists, and tapping the
 * avatar opens the initiator's home page.
 */
package com.fensazo.mobile.view.event.dating.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.utils.StringUtils;
import com.fensazo.mobile.http.entity.dating.Battle;
import com.fensazo.mobile.view.person.activity.UserHomeActivity;
import com.fensazo.mobile.widget.HeaderView;

import java.util.List;

public class DatingSearchAdapter extends BaseQuickAdapter<Battle, BaseViewHolder> {

    public DatingSearchAdapter(@Nullable List<Battle> data) {
        super(R.layout.item_dating_search, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Battle item) {

        if (item.getBattleInfo().getParticipantType() == 1){
            HeaderView headerView = helper.getView(R.id.dating_search_avatar);
            headerView.setHeaderIcon(item.getInitiator().getUserLevel(),item.getInitiator().getUserAvatar());
            helper.setText(R.id.dating_search_username,item.getInitiator().getUserName());
            // No challenger means the battle has not been accepted, so the pending label is shown
            // and the date line hidden; in this library's setGone, false makes the view GONE and
            // true makes it VISIBLE.
            if (item.getChallenger() == null){
                helper.setText(R.id.dating_search_tip1,"待应约");
                helper.setGone(R.id.dating_search_time,false);
            }else {
                helper.setText(R.id.dating_search_tip1,"约读人："+item.getChallenger().getUserName());
                helper.setGone(R.id.dating_search_time,true);

                // Start and end timestamps are each formatted with parseTimestamp5 and joined with
                // a hyphen after the date label.
                helper.setText(R.id.dating_search_time,"约读日期："+ StringUtils.parseTimestamp5(item.getBattleInfo().getStartTime())+"-"+StringUtils.parseTimestamp5(item.getBattleInfo().getEndTime()));
            }
        }else {
            HeaderView headerView = helper.getView(R.id.dating_search_avatar);
            if (item.getChallenger() == null){
                headerView.setHeaderIcon(item.getInitiator().getUserLevel(),item.getInitiator().getUserAvatar());
                helper.setText(R.id.dating_search_username,item.getInitiator().getUserName());
                helper.setText(R.id.dating_search_tip1,"待应约");
                helper.setGone(R.id.dating_search_time,false);
            }else {
                headerView.setHeaderIcon(item.getChallenger().getUserLevel(),item.getChallenger().getUserAvatar());
                helper.setText(R.id.dating_search_username,item.getChallenger().getUserName());
                helper.setText(R.id.dating_search_tip1,"约读人："+item.getInitiator().getUserName());
                helper.setGone(R.id.dating_search_time,true);

                helper.setText(R.id.dating_search_time,"约读日期："+StringUtils.parseTimestamp5(item.getBattleInfo().getStartTime())+"-"+StringUtils.parseTimestamp5(item.getBattleInfo().getEndTime()));
            }
        }

        // The listener is reassigned on every bind because rows are recycled; it uses the
        // initiator's id, turned into a string by concatenating it with "".
        helper.getView(R.id.dating_search_avatar).setOnClickListener(v -> {
            UserHomeActivity.start(DatingSearchAdapter.this.mContext,item.getInitiator().getUserId()+"");
        });
    }
}
