/*
 * Builds the header view of a two-person reading challenge screen. It shows both participants'
 * avatars, genders and names, each side's reading minutes, and the remind, reward, settings and
 * share buttons. Every button's text, colour and clickability is worked out from the Battle object
 * passed to the constructor, which all methods read and some of them change. Taps either open
 * other activities or send HttpRequest calls that update the same views when they return. Opponent
 * details come later through the public setters, and setListener must be called before a cancel
 * can complete.
 */
package com.fensazo.mobile.view.event.dating.header;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.fensazo.mobile.R;
import com.fensazo.mobile.cache.AppCache;
import com.fensazo.mobile.cache.prefer.UserPrefer;
import com.fensazo.mobile.common.config.AppConst;
import com.fensazo.mobile.common.utils.ImageLoader;
import com.fensazo.mobile.common.utils.OpenLuckPackageUtil;
import com.fensazo.mobile.common.utils.ToastUtils;
import com.fensazo.mobile.common.utils.UIUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.DatingService;
import com.fensazo.mobile.http.api.HomeService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.challenge.ObtainBonusEntity;
import com.fensazo.mobile.http.entity.dating.Battle;
import com.fensazo.mobile.http.entity.dating.BattleOperation;
import com.fensazo.mobile.http.entity.home.ShareTemplateEntity;
import com.fensazo.mobile.view.event.challenge.activity.InviteMonitorActivity;
import com.fensazo.mobile.view.event.challenge.dialog.NoLuckPackageDialog;
import com.fensazo.mobile.view.event.dating.activity.DatingHistoryActivity;
import com.fensazo.mobile.view.event.dating.activity.DatingTargetActivity;
import com.fensazo.mobile.view.event.dating.dialog.ComMaterialDialog;
import com.fensazo.mobile.view.event.dating.dialog.DatingSetDialog;
import com.fensazo.mobile.view.home.dialog.LoadingDialog;
import com.fensazo.mobile.view.home.dialog.ShareDialog;
import com.fensazo.mobile.view.person.activity.UserHomeActivity;
import com.fensazo.mobile.widget.DatingStatus;

import java.util.HashMap;
import java.util.Map;

public class DatingHeader extends LinearLayout {
    private boolean isPublic = false;
    /**
     * Told only after the cancel request succeeds; it is called without a null check, so a cancel
     * that succeeds with no listener set throws.
     */
    private Listener listener;
    public void setListener(Listener listener) {
        this.listener = listener;
    }
    private ImageView mImageView;

    //显示状态
    private DatingStatus mDatingStatus;
    private RelativeLayout completeRelativeLayout;
    private RelativeLayout backRelativeLayout;
    //双方头像
    private ImageView selfAvatarImageView,oppoAvatarImageView;
    private ImageView ic_left_gender,ic_right_gender;
    private TextView tipsTextView;
    private TextView selfNameTextView,oppoNameTextView;
    //邀请好友
    private Button inviteButton;
    private TextView tv_self_read_time,tv_opponent_read_time;

    //我要提醒和领取奖励
    private TextView tv_remind,tv_get_reward;
    private ImageView iv_setting,iv_share;
    private int datingId;
    /**
     * Opponent id from setUserId; while it is null or empty, tapping the opponent avatar does
     * nothing.
     */
    private String userId;

    private LinearLayout operateLinearLayout;
    private LinearLayout tipsLinearLayout;
    private int count;

    /**
     * Shared by every method: read to choose button states and changed in place by the settings
     * dialog and by a successful encourage request.
     */
    private Battle battle;
    private LoadingDialog loadingDialog;

    /**
     * The battle must be non-null and have battle info before initViews runs, because initViews
     * reads its status straight away.
     */
    public DatingHeader(Context context, Battle battle) {
        super(context);
        this.battle = battle;
        loadingDialog = new LoadingDialog(context);
        initViews();
    }

    private void initViews() {
        // Passing this as root attaches the layout's children to the header itself, so the
        // findViewById calls below find them.
        LayoutInflater.from(getContext()).inflate(R.layout.header_dating,this);
        mImageView = (ImageView) findViewById(R.id.iv_complete);

        selfAvatarImageView = (ImageView) findViewById(R.id.ic_self_avatar);
        oppoAvatarImageView = (ImageView) findViewById(R.id.ic_opponent_avatar);
        selfNameTextView = (TextView) findViewById(R.id.tv_self_name);
        oppoNameTextView = (TextView) findViewById(R.id.tv_opponent_name);
        tipsTextView = (TextView) findViewById(R.id.dating_tips);
        inviteButton = (Button) findViewById(R.id.invite_friends);
        operateLinearLayout = (LinearLayout) findViewById(R.id.operate_layout);
        mDatingStatus = (DatingStatus) findViewById(R.id.dating_status);
        completeRelativeLayout = (RelativeLayout) findViewById(R.id.rl_complete);
        backRelativeLayout = (RelativeLayout) findViewById(R.id.rl_back);

        tipsLinearLayout = (LinearLayout) findViewById(R.id.layout_dating_tips);

        tv_self_read_time = (TextView) findViewById(R.id.tv_self_read_time);
        tv_opponent_read_time = (TextView) findViewById(R.id.tv_opponent_read_time);
        tv_get_reward = (TextView) findViewById(R.id.tv_get_reward);
        tv_remind = (TextView) findViewById(R.id.tv_remind);
        iv_setting = (ImageView) findViewById(R.id.iv_setting);
        iv_share = (ImageView) findViewById(R.id.iv_share);
        ic_left_gender = (ImageView) findViewById(R.id.ic_left_gender);
        ic_right_gender = (ImageView) findViewById(R.id.ic_right_gender);
        inviteButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                InviteMonitorActivity.start(getContext(), InviteMonitorActivity.TYPE_DATING,null,battle);
            }
        });
        tv_get_reward.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                obtainBonus();
            }
        });

        completeRelativeLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                DatingHistoryActivity.start(getContext());
            }
        });

        // The cast needs the view's context to be an Activity; any other context throws
        // ClassCastException when tapped.
        backRelativeLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity)getContext()).finish();
            }
        });

        mImageView.setImageResource(R.mipmap.ic_dating_history);

        // The user's own side comes from the cached user entity, not from the battle, so it is
        // filled in even before any opponent is known.
        ImageLoader.getInstance().displayCricleImage(getContext(), AppCache.getUserEntity().getData().getAvatar(),
                selfAvatarImageView);
        // Gender 1 picks the male icon and any other value, including 0, picks the female one.
        if(AppCache.getUserEntity().getData().getGender() == 1){
            ic_left_gender.setImageResource(R.mipmap.ic_male);
        }
        else{
            ic_left_gender.setImageResource(R.mipmap.ic_female);
        }
        selfNameTextView.setText(AppCache.getUserEntity().getData().getName());

        oppoAvatarImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!TextUtils.isEmpty(userId)){
                    UserHomeActivity.start(getContext(),userId);
                }
            }
        });
        selfAvatarImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                UserHomeActivity.start(getContext(), AppCache.getUserEntity().getData().getId());
            }
        });
        tv_remind.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same status test as showRemind, so the button only opens
                // DatingTargetActivity when it shows "再来一次"; in every other state a tap sends an
                // encourage request.
                if(battle.getBattleInfo().getStatus() == 9900){
                    DatingTargetActivity.start(getContext());
                }
                else {
                    encourageOthers();
                }
            }
        });
        iv_setting.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling from the dialog first asks for confirmation through cancelDating;
                // toggling visibility only changes the local battle's bpublic to 1 or 0.
                new DatingSetDialog(getContext(), battle, new DatingSetDialog.OnViewClick() {
                    @Override
                    public void onCancelDate() {
                        cancelDating();
                    }

                    @Override
                    public void onPublicChange(boolean isCheck) {
                        battle.getBattleInfo().setBpublic(isCheck ? 1 : 0);
                    }
                }).show();
            }
        });
        iv_share.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                queryShare();
            }
        });
        // Builds the initial button, minutes and title-icon states from the battle; showRemind
        // also shows or hides the operation row and sets the reward button.
        showRemind();

        setCurrentMinutes();

        showTitleButton();
    }

    private void showTitleButton(){
        // Settings and share icons are visible only in status 100, the same status in which
        // showRemind hides the operation row, so the two sets of controls swap places.
        if(battle.getBattleInfo().getStatus() == 100){
            UIUtils.showViews(iv_setting,iv_share);
        }
        else{
            UIUtils.goneViews(iv_setting,iv_share);
        }
    }

    /**
     * Per-side minutes are shown only in status 3000. Integer division truncates: 1,530,000 ms
     * gives 25 minutes, and with a 30-minute target the text becomes a red "25分钟" followed by
     * "(差5分钟)".
     */
    private void setCurrentMinutes(){
        if(battle.getBattleInfo().getStatus() == 3000){
            UIUtils.showViews(tv_self_read_time,tv_opponent_read_time);
            long selfMinuteComplete = battle.getLastBattleData().getMilliseconds() / 1000 / 60;
            String selfTime =
                battle.getLastBattleData().getStatus() == 1 ? selfMinuteComplete + "分钟（已达标）"
                    : "<font color=\"#FF7878\">" + selfMinuteComplete + "分钟"
                        + "</font>"
                        + "(差" + (battle.getBattleParam().getMinutes() - selfMinuteComplete) + "分钟"
                        + ")";
            long oppoMinuteComplete = battle.getLastBattleData().getAnotherMilliseconds() / 1000 / 60;
            String oppoTime =
                battle.getLastBattleData().getAnotherStatus() == 1 ? oppoMinuteComplete + "分钟（已达标）"
                    : "<font color=\"#FF7878\">" + oppoMinuteComplete + "分钟"
                        + "</font>"
                        + "(差" + (battle.getBattleParam().getMinutes() - oppoMinuteComplete) + "分钟"
                        + ")";

            // With participant type 1 the milliseconds and status fields fill the left (self)
            // label. With any other type the two strings swap, so the "another" fields are shown
            // on the left.
            if(battle.getBattleInfo().getParticipantType() == 1){
                tv_self_read_time.setText(Html.fromHtml(selfTime));
                tv_opponent_read_time.setText(Html.fromHtml(oppoTime));
            }
            else{
                tv_self_read_time.setText(Html.fromHtml(oppoTime));
                tv_opponent_read_time.setText(Html.fromHtml(selfTime));
            }
        }
        else {
            UIUtils.hideViews(tv_self_read_time,tv_opponent_read_time);
        }
    }

    public void setDatingId(int datingId) {
        this.datingId = datingId;
    }

    public void setTips(String tips) {
        tipsTextView.setText(tips);
    }

    /**
     * Only gender2 picks the opponent's icon (1 male, otherwise female); the gender argument is
     * not read.
     */
    public void setOppImageView(String imageUrl,Integer gender,int gender2) {
        ImageLoader.getInstance().displayCricleImage(getContext(),imageUrl,oppoAvatarImageView);
        oppoAvatarImageView.setVisibility(View.VISIBLE);
        ic_right_gender.setVisibility(View.VISIBLE);
        if(gender2 == 1){
            ic_right_gender.setImageResource(R.mipmap.ic_male);
        }
        else{
            ic_right_gender.setImageResource(R.mipmap.ic_female);
        }
    }

    public void  showInviteButton(){
        inviteButton.setVisibility(View.VISIBLE);
    }

    public void setOppUsername(String username) {
        oppoNameTextView.setVisibility(View.VISIBLE);
        oppoNameTextView.setText(username);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setReward(){
        // Conditions are checked left to right with short-circuiting. Statuses 100 and 1000 grey
        // the button without reading last battle data. Otherwise type 1 greys it when its own
        // status is 0, and type 15 when the another-status is 0.
        if(battle.getBattleInfo().getStatus() == 100
            || battle.getBattleInfo().getStatus() == 1000
            || (battle.getBattleInfo().getParticipantType() == 1
                && battle.getLastBattleData().getStatus() == 0)
            || (battle.getBattleInfo().getParticipantType() == 15
                && battle.getLastBattleData().getAnotherStatus() == 0))  {
            tv_get_reward.setText("领取红包");
            tv_get_reward.setBackgroundResource(R.drawable.bg_round_button_grey);
            tv_get_reward.setClickable(false);
        }
        else{
            // A null open-bonus means nothing has been claimed yet; the button is red and
            // clickable unless the battle is in status 9900 and its end time is already past.
            if(battle.getOpenBonus() == null){
                if(battle.getBattleInfo().getStatus() == 9900
                    && battle.getBattleInfo().getEndTime() < System.currentTimeMillis()){
                    tv_get_reward.setText("领取红包");
                    tv_get_reward.setBackgroundResource(R.drawable.bg_round_button_grey);
                    tv_get_reward.setClickable(false);
                }
                else{
                    tv_get_reward.setText("领取红包");
                    tv_get_reward.setBackgroundResource(R.drawable.bg_round_button_red);
                    tv_get_reward.setClickable(true);
                }
            }
            else{
                tv_get_reward.setText("已领红包");
                tv_get_reward.setBackgroundResource(R.drawable.bg_round_button_grey);
                tv_get_reward.setClickable(false);
            }
        }
    }

    /**
     * Called from initViews and publicly. Status 9900 always gets a red "再来一次", the only state in
     * which the tap listener opens DatingTargetActivity instead of encouraging.
     */
    public void showRemind(){
        if(battle.getBattleInfo().getStatus() == 9900){
            tv_remind.setText("再来一次");
            tv_remind.setBackgroundResource(R.drawable.bg_round_button_red);
            tv_remind.setClickable(true);
        }
        else{
            // No encourage yet but battle data present: the button greys out once the checked
            // side's status is 1. Type 1 checks the another-status and type 15 checks its own
            // status, the reverse of the sides setReward checks.
            if(battle.getEncourage() == null && battle.getLastBattleData() != null) {
                if (battle.getBattleInfo().getParticipantType() == 1
                    && battle.getLastBattleData().getAnotherStatus() == 1) {
                    tv_remind.setText("鼓励约读人");
                    tv_remind.setBackgroundResource(R.drawable.bg_round_button_grey);
                    tv_remind.setClickable(false);
                } else if (battle.getBattleInfo().getParticipantType() == 15
                    && battle.getLastBattleData().getStatus() == 1) {
                    tv_remind.setText("鼓励约读人");
                    tv_remind.setBackgroundResource(R.drawable.bg_round_button_grey);
                    tv_remind.setClickable(false);
                } else {
                    tv_remind.setText("鼓励约读人");
                    tv_remind.setBackgroundResource(R.drawable.bg_round_button_red);
                    tv_remind.setClickable(true);
                }
            }
            else if(battle.getEncourage() != null)  {
                tv_remind.setText("已鼓励");
                tv_remind.setBackgroundResource(R.drawable.bg_round_button_grey);
                tv_remind.setClickable(false);
            }
            else if(battle.getBattleInfo().getStatus() == 1000){
                tv_remind.setText("鼓励约读人");
                tv_remind.setBackgroundResource(R.drawable.bg_round_button_grey);
                tv_remind.setClickable(false);
            }
            else {
                tv_remind.setText("已鼓励");
                tv_remind.setBackgroundResource(R.drawable.bg_round_button_grey);
                tv_remind.setClickable(false);
            }
        }

        // Status 100 hides the operation row and skips setReward. In every other status the row is
        // shown and the reward button is recalculated.
        if(battle.getBattleInfo().getStatus() == 100){
            hideOper();
        }
        else{
            showOper();
            setReward();
        }
    }

    public void showOper(){
        operateLinearLayout.setVisibility(View.VISIBLE);
    }

    public void hideOper(){
        operateLinearLayout.setVisibility(View.GONE);
    }

    public void showStatusTips(String str) {
        // TextUtils.isEmpty is true for both null and "", so either one hides the tips area.
        if(TextUtils.isEmpty(str)){
            mDatingStatus.setTipsShow(false);
        }
        else{
            mDatingStatus.setTipsShow(true);
            mDatingStatus.setTipsMsg(str);
        }
    }

    public void showMsgNum(boolean show){
        mDatingStatus.showMsgNum(show);
    }

    public interface Listener{
        void cancelDating();
    }

    /**
     * Only the positive button sends the request. The loading dialog is shown first and dismissed
     * in both callbacks of cancelRequest.
     */
    private void cancelDating(){
        ComMaterialDialog.Builder builder = new ComMaterialDialog.Builder(getContext());
        builder.setMessage("你确定取消约读吗？");
        builder.setNegativeButton("我再想想",
            new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        builder.setPositiveButton("确定",
            new DialogInterface.OnClickListener() {
                @Override
                public void onClick(final DialogInterface dialog, int which) {
                    loadingDialog.show();
                    cancelRequest(dialog);
                }
            });
        builder.create().show();

    }

    private void cancelRequest(final DialogInterface dialog){
        new HttpRequest(){
            @Override
            public String createJson() {
                // The request body is an empty JSON object; no battle id is put into the map.
                Map<String,Object> map = new HashMap<>();
                return JSON.toJSONString(map);
            }

            @Override
            protected void onSuccess(BaseEntity entity) {
                ToastUtils.showSingleToast("您已经取消约读");
                loadingDialog.dismiss();
                dialog.dismiss();
                // The confirmation dialog is dismissed here only on success, and then the listener
                // is told.
                listener.cancelDating();
            }

            @Override
            protected void onFail(int code, String message, BaseEntity entity) {
                loadingDialog.dismiss();
                ToastUtils.showSingleToast("取消约读出现问题，请稍后再试");
            }
        }.start(DatingService.class,"cancelBattle");
    }

    /**
     * Sends the battle id to obtainBonus; the loading dialog opened here is closed in both
     * callbacks.
     */
    private void obtainBonus(){
        loadingDialog.show();
        new HttpRequest<ObtainBonusEntity>(){
            @Override
            public String createJson() {
                Map<String,Object> map = new HashMap<>();
                map.put("battle_id",battle.getBattleInfo().getId());
                return JSON.toJSONString(map);
            }

            @Override
            protected void onSuccess(ObtainBonusEntity entity) {
                loadingDialog.dismiss();
                // Null data means the response carried no packet, so a dialog with the user's own
                // avatar is shown and the button is left as it was.
                if(entity.getData() == null){
                    NoLuckPackageDialog.Builder builder = new NoLuckPackageDialog.Builder(getContext());
                    builder.setPositiveButton(new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.setAvatar(AppCache.getUserEntity().getData().getAvatar());
                    builder.create().show();

                }
                else {
                    // Only the button is switched to the claimed look; the battle's open-bonus
                    // field is not set here, so later calls to setReward still work from the
                    // battle's stored values.
                    OpenLuckPackageUtil.open((Activity) getContext(), entity.getData());
                    tv_get_reward.setText("已领红包");
                    tv_get_reward.setBackgroundResource(R.drawable.bg_round_button_grey);
                    tv_get_reward.setClickable(false);
                }
            }

            @Override
            protected void onFail(int code, String message, BaseEntity entity) {
                super.onFail(code, message, entity);
                loadingDialog.dismiss();
            }
        }.start(DatingService.class,"obtainBonus");
    }

    private void encourageOthers(){
        new HttpRequest(){
            @Override
            public String createJson() {
                Map<String,Object> map = new HashMap<>();
                map.put("battle_id",battle.getBattleInfo().getId());
                return JSON.toJSONString(map);
            }

            @Override
            protected void onSuccess(BaseEntity entity) {
                // An empty BattleOperation marks the battle as encouraged, so any later showRemind
                // call takes the "已鼓励" branch.
                battle.setEncourage(new BattleOperation());
                tv_remind.setText("已鼓励");
                tv_remind.setBackgroundResource(R.drawable.bg_round_button_grey);
                tv_remind.setClickable(false);
                ToastUtils.showSingleToast("已鼓励");
            }
        }.start(DatingService.class,"datingEncourage");
    }

    private void queryShare(){
        new HttpRequest<ShareTemplateEntity>(){
            @Override
            public String createJson() {
                Map<String,Object> map = new HashMap<>();
                // Share type comes from a fixed index into AppConst.shareType. Battle id, days and
                // target minutes are added only when battle info is present.
                map.put("type", AppConst.shareType[6]);
                if(battle.getBattleInfo() != null) {
                    map.put("battleId", battle.getBattleInfo().getId());
                    map.put("days", battle.getBattleType().getDays());
                    map.put("minutes",battle.getBattleParam().getMinutes());
                }
                return new Gson().toJson(map);
            }

            @Override
            protected void onSuccess(ShareTemplateEntity entity) {
                super.onSuccess(entity);
                // The returned template id is saved to UserPrefer before the share dialog opens
                // with the template's title, content, url and picture.
                UserPrefer.setShareId(String.valueOf(entity.getData().getId()));
                ShareTemplateEntity.DataBean dataBean = entity.getData();
                ShareDialog shareDialog = new ShareDialog((Activity) getContext(), dataBean.getTitle(), dataBean.getContent(),dataBean.getUrl(),dataBean.getPicture());
                shareDialog.show();
            }
        }.start(HomeService.class,"queryShareTemplate");
    }

}
