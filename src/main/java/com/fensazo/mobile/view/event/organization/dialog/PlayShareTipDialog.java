/*
 * Shows a share-reward prompt built from a LingKeDetail, with a countdown to the end of the
 * current day and a horizontal row of members the user has invited. create() inflates the layout
 * and fills the reward text according to the activity mode. It passes the caller's
 * OnBtnClickListener to the share button, the play area and the member adapter. Each time the
 * dialog is shown, it requests the current user's rank and uses that rank's modResult as the page
 * size for a second request that reloads the invite log into the list behind the adapter. The
 * countdown starts when the dialog is shown and is cancelled when it is dismissed.
 */
package com.fensazo.mobile.view.event.organization.dialog;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.BaseDialog;
import com.fensazo.mobile.common.utils.FormatUtils;
import com.fensazo.mobile.common.utils.StringUtils;
import com.fensazo.mobile.common.utils.TimeUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.OrganizeService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.enums.ActivityLingkeModeEnum;
import com.fensazo.mobile.http.entity.org.LingKeDetail;
import com.fensazo.mobile.http.entity.org.LingKeInviteBean;
import com.fensazo.mobile.http.entity.org.LingKeInviteLogListEntity;
import com.fensazo.mobile.http.entity.org.LingKeInviteRankCurrentEntity;
import com.fensazo.mobile.http.entity.org.WXFansItem;
import com.fensazo.mobile.view.event.organization.adapter.InvitedMemberAdapter;
import com.fensazo.mobile.view.find.convert.OrgInfoConvert;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlayShareTipDialog extends BaseDialog {


    public PlayShareTipDialog(Context context, int themeResId) {
        super(context, themeResId);
    }


    /**
     * create() keeps the adapter, the count label and the timer in fields because the network
     * callbacks and the show and dismiss listeners reach them after create() returns, so each
     * Builder belongs to the one dialog it creates.
     */
    public static class Builder {
        private Context ctx;
        private OnBtnClickListener onCreateClickListener;
        private CountDownTimer timer;
        private LingKeDetail lingKeDetail;
        private InvitedMemberAdapter memberAdapter;
        /**
         * This same list instance is given to the adapter, so the callbacks change it in place and
         * then notify the adapter; assigning a new list here would leave the adapter showing the
         * old one.
         */
        private List<WXFansItem> wxFansItems = new ArrayList<>();
        /**
         * Kept as a field so that getInvitedPerson's success callback can update the invited count
         * after create() has returned.
         */
        TextView tv_invited_persons;

        /**
         * lingKeDetail must not be null: create() reads its mode, unit, award and product name,
         * and both requests send its id.
         */
        public Builder(Context ctx, LingKeDetail lingKeDetail) {
            this.ctx = ctx;
            this.lingKeDetail = lingKeDetail;

        }

        /**
         * create() passes this listener to the share click, the play click and the adapter, so it
         * should be set before create() is called.
         */
        public Builder setOnClickListener(OnBtnClickListener onCreateClickListener) {
            this.onCreateClickListener = onCreateClickListener;
            return this;
        }

        public PlayShareTipDialog create() {
            PlayShareTipDialog dialog = new PlayShareTipDialog(ctx, R.style.CommentDialog);
            View view = LayoutInflater.from(ctx).inflate(R.layout.dialog_play_share_tip, null);
            TextView shareView = view.findViewById(R.id.tv_share);
            tv_invited_persons = view.findViewById(R.id.tv_invited_persons);
            TextView tv_count_time = view.findViewById(R.id.tv_count_time);
            TextView getMoneyView = view.findViewById(R.id.tv_get_money);
            TextView needToInviteView = view.findViewById(R.id.tv_need_to_invite);
            RecyclerView invitedRecycler = view.findViewById(R.id.clv_invited);
            RelativeLayout playLayout = view.findViewById(R.id.rl_play);
            // The adapter starts over an empty list and shows nothing until the invite-log request
            // fills it.
            memberAdapter = new InvitedMemberAdapter(wxFansItems);
            invitedRecycler.setLayoutManager(new LinearLayoutManager(ctx, RecyclerView.HORIZONTAL, false));
            invitedRecycler.setAdapter(memberAdapter);
            memberAdapter.setListener(onCreateClickListener);
            shareView.setOnClickListener(v -> onCreateClickListener.onShare());
            playLayout.setOnClickListener(v -> onCreateClickListener.onPlay());

            // Milliseconds left until the end of today, using the day end that TimeUtils computes
            // from the current time.
            long leftTime = TimeUtils.getDayEnd(System.currentTimeMillis()).getTime() - System.currentTimeMillis();
            // One is added to the hour count from FormatUtils.toHours; if it reports 5 for the
            // time left, the text offers 6 hours.
            long needHour = FormatUtils.toHours(leftTime) + 1;
            // PRIZE mode shows the product name as the reward, and any other mode shows the award
            // passed through parseFenToYuan followed by 元; both branches set the same invite
            // sentence.
            if (lingKeDetail.getMode() == ActivityLingkeModeEnum.PRIZE.getIndex()) {
                getMoneyView.setText("你收到奖励\n" + lingKeDetail.getProductName());
                needToInviteView.setText(needHour + "小时内邀请" + lingKeDetail.getUnit() + "好友就能入账");
            } else {
                getMoneyView.setText("你收到" + StringUtils.parseFenToYuan(lingKeDetail.getAward()) + "元\n" + "分享奖励红包");
                needToInviteView.setText(needHour + "小时内邀请" + lingKeDetail.getUnit() + "好友就能入账");
            }
            // The timer is rebuilt from the current time each time the dialog is shown. onFinish
            // leaves the last tick's text in place.
            timer = newCountDownTimer(leftTime, tv_count_time);

            dialog.setContentView(view);
            dialog.setCenterParams();
            // Showing the dialog is what starts the rank request and, through it, the invite-log
            // request, so the invited list is reloaded each time the dialog appears.
            dialog.setOnShowListener(dialog1 -> {
                getCurrentUserRank();
                timer = newCountDownTimer(TimeUtils.getDayEnd(System.currentTimeMillis()).getTime() - System.currentTimeMillis(), tv_count_time);
                if (null != timer)
                    timer.start();
            });
            // Cancelling stops further ticks from writing to the countdown label after the dialog
            // is gone.
            dialog.setOnDismissListener(dialog1 -> {
                if (null != timer)
                    timer.cancel();
            });
            return dialog;
        }

        /**
         * Ticks once per second until leftTime runs out. Minutes and seconds are taken modulo 60
         * and padded to two digits, while hours are left unpadded. For 1 hour, 62 minutes and 3725
         * seconds, the label reads 倒计时:1:02:05.
         */
        private CountDownTimer newCountDownTimer(long leftTime, TextView tv_count_time) {
            return new CountDownTimer(leftTime, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    String timeText = String.format("倒计时:%d:%02d:%02d",
                            FormatUtils.toHours(
                                    millisUntilFinished),
                            FormatUtils.toMinutes(
                                    millisUntilFinished) % 60,
                            FormatUtils.toSeconds(
                                    millisUntilFinished) % 60);
                    tv_count_time.setText(timeText);
                }

                @Override
                public void onFinish() {

                }
            };
        }

        /**
         * Fetches page 1 of the invite log for this activity with the given page size, turns each
         * entry into a WXFansItem, rebuilds the shared list and refreshes the adapter and the
         * count label.
         */
        public void getInvitedPerson(int pageSize) {
            new HttpRequest<LingKeInviteLogListEntity>() {
                @Override
                public String createJson() {
                    Map<String, Object> map = new HashMap<>();
                    map.put("id", lingKeDetail.getId());
                    map.put("page_no", 1);
                    map.put("page_size", pageSize);
                    return JSON.toJSONString(map);
                }

                @Override
                protected void onSuccess(LingKeInviteLogListEntity entity) {
                    List<LingKeInviteLogListEntity.DataBean> wxFansArray = new ArrayList<>();
                    wxFansArray = entity.getData();
                    // Clearing first keeps entries from piling up when the dialog is shown again
                    // and this request repeats.
                    wxFansItems.clear();
                    for (LingKeInviteLogListEntity.DataBean item : wxFansArray) {
                        WXFansItem wxFansItem = OrgInfoConvert.convertWxFans(item);
                        wxFansItems.add(wxFansItem);
                    }
                    // trailing null entry is the adapter's extra slot, not an invited member
                    wxFansItems.add(null);
                    memberAdapter.notifyDataSetChanged();
                    // One is subtracted for the trailing null; 3 converted entries give a size of
                    // 4 and the text 你已邀请3人.
                    tv_invited_persons.setText("你已邀请" + (wxFansItems.size() - 1) + "人");
                }

                // A failure only runs the base handling, so the list and the label keep whatever
                // they showed before.
                @Override
                protected void onFail(int errorCode, String errorMsg, BaseEntity baseEntity) {
                    super.onFail(errorCode, errorMsg, baseEntity);
                }
            }.start(OrganizeService.class, "queryInviterLogList");

        }

        /**
         * Requests the current user's rank, always page 1 with size 3, and then uses the returned
         * modResult as the page size for getInvitedPerson, so the invite log is only loaded after
         * this request succeeds.
         */
        public void getCurrentUserRank() {
            new HttpRequest<LingKeInviteRankCurrentEntity>() {
                @Override
                public String createJson() {
                    Map<String, Object> map = new HashMap<>();
                    map.put("id", lingKeDetail.getId());
                    map.put("page_no", 1);
                    map.put("page_size", 3);
                    return JSON.toJSONString(map);
                }

                @Override
                protected void onSuccess(LingKeInviteRankCurrentEntity entity) {
                    super.onSuccess(entity);
                    LingKeInviteBean currentUserRank = entity.getData();
                    getInvitedPerson(currentUserRank.getModResult());
                }
            }.start(OrganizeService.class, "lingkeCurrentUserRank");
        }

        /**
         * Callbacks for the share button and the play area; the same object is also passed to the
         * member adapter.
         */
        public interface OnBtnClickListener {
            void onShare();

            void onPlay();
        }
    }


}
