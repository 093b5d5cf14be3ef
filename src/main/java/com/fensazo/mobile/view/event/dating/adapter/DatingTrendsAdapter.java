/*
 * Renders Battle rows in a status list and lets the user accept an open battle. Each bind fills in
 * the initiator's avatar, gender icon and name, the day-and-minutes summary, and a status label.
 * It also shows either the challenger or an accept button. Tapping the accept button opens a
 * confirmation dialog, and confirming calls dating. dating posts the battle id to the
 * againstBattle endpoint while the shared loading dialog is up. It then notifies the registered
 * DatingListener on success, or opens the payment screen on error code -1900.
 */
package com.fensazo.mobile.view.event.dating.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.utils.ImageLoader;
import com.fensazo.mobile.common.utils.StringUtils;
import com.fensazo.mobile.common.utils.ToastUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.DatingService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.dating.Battle;
import com.fensazo.mobile.view.event.dating.activity.DatingPayActivity;
import com.fensazo.mobile.view.event.dating.dialog.DatingMsgDialog;
import com.fensazo.mobile.view.home.dialog.LoadingDialog;
import com.fensazo.mobile.view.person.activity.UserHomeActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DatingTrendsAdapter extends BaseQuickAdapter<Battle, BaseViewHolder> {

    private LoadingDialog loadingDialog;
    private Activity activity;

    public DatingTrendsAdapter(List<Battle> list,Activity activity) {
        super(R.layout.item_dating_status, list);
        // A single LoadingDialog is built from the activity passed in and reused for every request
        // from this adapter, so it is shown before each call and dismissed in both callbacks.
        loadingDialog = new LoadingDialog(activity);
        this.activity = activity;
    }

    public void setOnDatingListener(DatingListener mDatingListener) {
        this.mDatingListener = mDatingListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, Battle item) {
        ImageLoader.getInstance().displayCricleImage(mContext,item.getInitiator().getUserAvatar(),(ImageView) helper.getView(R.id.ic_self_avatar));
        // Gender 1 and 2 each set an icon; any other value sets nothing on this view.
        if (item.getInitiator().getUserGender() == 1){
            ((ImageView) helper.getView(R.id.iv_sexual)).setImageResource(R.mipmap.ic_male);
        }else if (item.getInitiator().getUserGender() == 2){
            ((ImageView) helper.getView(R.id.iv_sexual)).setImageResource(R.mipmap.ic_female);
        }
        helper.setText(R.id.tv_self_name,item.getInitiator().getUserName());
        helper.setText(R.id.dating_tips,item.getBattleType().getDays()+"天"+" 每天"+item.getBattleParam().getMinutes()+"分钟");
        helper.getView(R.id.invite_friends).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatingMsgDialog.Builder builder = new DatingMsgDialog.Builder(mContext);
                // The dialog gets the duration text, a start date one day ahead (currentTimeMillis
                // plus 24*60*60*1000 = 86,400,000 ms), the initiator's name and the stake. The
                // stake is days times the daily amount divided by 100, e.g. 7 days at 500 per day
                // gives 3500/100 = 35.
                builder.setDatingMsg(item.getBattleType().getDays()+"天X"+item.getBattleParam().getMinutes()+"分钟", StringUtils.parseTimestamp(System.currentTimeMillis()+24*60*60*1000)+"(明天)",item.getBattleType().getDays()*item.getBattleParam().getGamblingDaily()/100+"元",item.getInitiator().getUserName());
                builder.setNegativeButton(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.setPositiveButton(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // dating runs asynchronously, so the confirmation dialog closes while the
                        // request is still in flight behind the loading dialog.
                        dating(item);

                        dialog.dismiss();
                    }
                });
                builder.create().show();
            }
        });
        if (item.getChallenger() != null){
            ImageLoader.getInstance().displayCricleImage(mContext,item.getChallenger().getUserAvatar(),(ImageView) helper.getView(R.id.ic_opponent_avatar));
            helper.setText(R.id.invite_friends,item.getChallenger().getUserName());
            helper.setTextColor(R.id.invite_friends,mContext.getResources().getColor(R.color.txt_deep));
            helper.setBackgroundRes(R.id.invite_friends,R.color.transparent);
            // setClickable(false) must come after setOnClickListener above, because assigning a
            // listener makes the view clickable again; this order stops taps on a filled slot.
            helper.getView(R.id.invite_friends).setClickable(false);
        }else {
            ImageLoader.getInstance().displayCricleImage(mContext,R.mipmap.ic_match_theme,(ImageView) helper.getView(R.id.ic_opponent_avatar));
            helper.setText(R.id.invite_friends,"应约");
            helper.setTextColor(R.id.invite_friends,mContext.getResources().getColor(R.color.white));
            helper.setBackgroundRes(R.id.invite_friends,R.drawable.bg_round_theme);
            // Clickability is restored explicitly because a recycled row may still carry false
            // from a battle that had a challenger.
            helper.getView(R.id.invite_friends).setClickable(true);
        }

        // Status 100, 1000 and 3000 map to pending, not started and in progress; every other
        // value, including unknown ones, shows the ended label.
        if (item.getBattleInfo().getStatus() == 100){
            helper.setText(R.id.tv_tip,"待应约");
        }else if (item.getBattleInfo().getStatus() == 1000){
            helper.setText(R.id.tv_tip,"未开始");
        }else if (item.getBattleInfo().getStatus() == 3000){
            helper.setText(R.id.tv_tip,"进行中");
        }else {
            helper.setText(R.id.tv_tip,"已结束");
        }

        helper.getView(R.id.ic_self_avatar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserHomeActivity.start(mContext, String.valueOf(item.getInitiator().getUserId()));
            }
        });

        helper.getView(R.id.tv_self_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserHomeActivity.start(mContext, String.valueOf(item.getInitiator().getUserId()));
            }
        });

    }

    private void dating(Battle item){
        // The dialog is shown before the request starts and dismissed in onSuccess or onFail, so
        // either outcome clears it.
        loadingDialog.show();
        new HttpRequest() {
            @Override
            public String createJson() {
                Map<String,Object> map = new HashMap<>();
                // Only the battle id is sent; the endpoint is chosen by the name passed to start
                // below together with DatingService.
                map.put("battle_id",item.getBattleInfo().getId());
                return JSON.toJSONString(map);
            }

            @Override
            protected void onSuccess(BaseEntity baseEntity) {
                ToastUtils.showSingleToast("约战成功");
                // The listener is optional and stays null until setOnDatingListener is called.
                if (mDatingListener != null){
                    mDatingListener.datingSuccess();
                }
                loadingDialog.dismiss();
            }

            @Override
            protected void onFail(int code, String message, BaseEntity baseEntity) {
                ToastUtils.showSingleToast(message);
                loadingDialog.dismiss();

                // On code -1900 the error toast is followed by the payment screen, which is passed
                // the same stake the confirmation dialog computes.
                if (code == -1900) {
                    DatingPayActivity.start(activity, item.getBattleType().getDays()*item.getBattleParam().getGamblingDaily()/100);
                }
            }
        }.start(DatingService.class,"againstBattle");

    }

    /**
     * Assigned only through setOnDatingListener.
     */
    private DatingListener mDatingListener;

    public interface DatingListener{
        void datingSuccess();
    }
}
