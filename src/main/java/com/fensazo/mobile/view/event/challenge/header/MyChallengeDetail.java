/*
 * Header view for a challenge the user is running or has finished. It inflates a challenge card,
 * an invite/monitor bar and two buttons, then waits for setChallengeInfo. That call stores the
 * challenge, passes it to the monitor bar and restyles both buttons from its status codes. The
 * reward button posts the challenge id to the bonus endpoint; on success it shows either a
 * no-reward dialog or opens the returned package, then greys itself out. The other button opens
 * the book picker or the beg-share screen, depending on status. The click handlers and
 * setHasNewMonitors read the stored challenge, so setChallengeInfo has to run before any of them.
 */
package com.fensazo.mobile.view.event.challenge.header;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.fensazo.mobile.R;
import com.fensazo.mobile.cache.AppCache;
import com.fensazo.mobile.cache.prefer.UserPrefer;
import com.fensazo.mobile.common.config.AppConst;
import com.fensazo.mobile.common.utils.OpenLuckPackageUtil;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.ChallengeService;
import com.fensazo.mobile.http.api.HomeService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.challenge.ChallengeInfo;
import com.fensazo.mobile.http.entity.challenge.ObtainBonusEntity;
import com.fensazo.mobile.http.entity.home.ShareTemplateEntity;
import com.fensazo.mobile.view.event.challenge.activity.ChallengeBegShareActivity;
import com.fensazo.mobile.view.event.challenge.activity.PickBookActivity;
import com.fensazo.mobile.view.event.challenge.dialog.NoLuckPackageDialog;
import com.fensazo.mobile.view.home.dialog.LoadingDialog;
import com.fensazo.mobile.view.home.dialog.ShareDialog;
import com.fensazo.mobile.widget.ChallengeInfoCard;
import com.fensazo.mobile.widget.InviteMonitorBar;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能描述：自我挑战我的挑战详情
 */

public class MyChallengeDetail extends LinearLayout {


    private ChallengeInfoCard mChallengeInfoCard;

    private InviteMonitorBar inviteMonitorBar;

    //领取奖励
    private Button btnGetReward;

    private Button requestReward;

    /**
     * Set only by setChallengeInfo and null until then; the click handlers, setHasNewMonitors and
     * both request bodies dereference it without a check.
     */
    private ChallengeInfo mChallengeInfo;

    /**
     * A new dialog is created for each reward request, so the success and failure callbacks
     * dismiss the one shown for the latest request.
     */
    private LoadingDialog loadingDialog;

    public MyChallengeDetail(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        // Inflates into this LinearLayout itself, so the findViewById lookups below search the
        // inflated header.
        LayoutInflater.from(getContext()).inflate(R.layout.header_challenge_my_detail, this);

        mChallengeInfoCard = findViewById(R.id.challenge_my_detail_info);
        inviteMonitorBar = findViewById(R.id.challenge_my_detail_invite_bar);
        btnGetReward = findViewById(R.id.challenge_get_reward);
        requestReward = findViewById(R.id.challenge_ask_reward);

        /**
         * 挑战开始显示：请大神来监督|领取红包/挑战赏金
         * 挑战失败：再来一次|领取红包/挑战赏金
         */
        requestReward.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A status of 9900 or above sends the user to pick a new book; any lower status,
                // for example 3000, opens the share screen with the current challenge.
                if (mChallengeInfo.getStatus() >= 9900) {
                    PickBookActivity.start(getContext());
                } else {
                    ChallengeBegShareActivity.start(getContext(), mChallengeInfo);
                }
            }
        });
        btnGetReward.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                obtainBonus();
            }
        });
    }

    /**
     * 设置领取奖励状态
     */
    private void setGetRewardStatus() {

        //未兑现
        if (mChallengeInfo.getChallengeData() != null && mChallengeInfo.getChallengeData().getStatus() == 1) {
            // This is the baseline style: red and clickable only when challenge data exists and
            // its status is 1, and null challenge data falls to grey. The status branches below
            // may override it, while statuses other than 3000 and 9900 or above keep only this
            // baseline.
            btnGetReward.setBackgroundResource(R.drawable.bg_round_button_red);
            btnGetReward.setTextColor(getResources().getColor(R.color.white));
            btnGetReward.setClickable(true);
        } else {
            btnGetReward.setBackgroundResource(R.drawable.bg_round_button_grey);
            btnGetReward.setTextColor(getResources().getColor(R.color.black));
            btnGetReward.setClickable(false);
        }

        //红包或赏金提示
        if (mChallengeInfo.getChallengeData() != null && mChallengeInfo.getChallengeData().getGratuity() == 0) {
            // The label is 领取红包 only when gratuity is exactly 0; with null challenge data the else
            // branch picks 领取赏金.
            btnGetReward.setText("领取红包");
        } else {
            btnGetReward.setText("领取赏金");
        }

        //判断进行中或成功
        if (mChallengeInfo.getStatus() == 3000) {

            //请大神来监督按钮
            if (mChallengeInfo.getDayth() == mChallengeInfo.getChallengeType().getDays()) {
                // Once the current day equals the challenge type's total days, for example day 7
                // of a 7-day challenge, this button turns grey and stops taking clicks; before
                // that it stays red and clickable.
                requestReward.setBackgroundResource(R.drawable.bg_round_button_grey);
                requestReward.setClickable(false);

            } else {
                requestReward.setBackgroundResource(R.drawable.bg_round_button_red);
                requestReward.setClickable(true);
            }

            // For status 3000 the reward button is red only if the data status is 1 and no
            // challenge operation is attached, which is stricter than the baseline.
            if (mChallengeInfo.getChallengeData() != null && mChallengeInfo.getChallengeData().getStatus() == 1 && mChallengeInfo.getChallengeOperation() == null) {
                btnGetReward.setBackgroundResource(R.drawable.bg_round_button_red);
                btnGetReward.setTextColor(getResources().getColor(R.color.white));
                btnGetReward.setClickable(true);
            } else {
                // Here null challenge data yields 领取红包, the opposite of the baseline choice above.
                if (mChallengeInfo.getChallengeData() != null && mChallengeInfo.getChallengeData().getGratuity() != 0) {
                    btnGetReward.setText("领取赏金");
                } else {
                    btnGetReward.setText("领取红包");
                }
                btnGetReward.setBackgroundResource(R.drawable.bg_round_button_grey);
                btnGetReward.setTextColor(getResources().getColor(R.color.black));
                btnGetReward.setClickable(false);
            }
        } else if (mChallengeInfo.getStatus() >= 9900) {

            // Any status of 9900 or above relabels the other button, matching its click handler's
            // switch to the book picker.
            requestReward.setText("再来一次");
            if (mChallengeInfo.getStatus() > 9900) {
                // Above 9900 only the text, colour and clickability change; the background keeps
                // whatever the baseline set, which can still be the red drawable.
                btnGetReward.setText("已领红包");
                btnGetReward.setTextColor(getResources().getColor(R.color.black));
                btnGetReward.setClickable(false);
            } else {
                // At exactly 9900 the reward stays claimable only while no challenge operation
                // exists and endTime, compared with System.currentTimeMillis and so in epoch
                // milliseconds, is still in the future.
                if (mChallengeInfo.getChallengeOperation() == null && mChallengeInfo.getEndTime() > System.currentTimeMillis()) {
                    btnGetReward.setBackgroundResource(R.drawable.bg_round_button_red);
                    btnGetReward.setTextColor(getResources().getColor(R.color.white));
                    btnGetReward.setClickable(true);
                } else {
                    btnGetReward.setBackgroundResource(R.drawable.bg_round_button_grey);
                    if (mChallengeInfo.getChallengeData() != null && mChallengeInfo.getChallengeData().getGratuity() != 0) {
                        btnGetReward.setText("已领赏金");
                    } else {
                        btnGetReward.setText("已领红包");
                    }
                    btnGetReward.setTextColor(getResources().getColor(R.color.black));
                    btnGetReward.setClickable(false);
                }
            }
        }
    }

    public void setOnCardClickListener(OnClickListener listener) {
        // Only taps on the card reach this listener; the two buttons keep their own handlers.
        mChallengeInfoCard.setOnClickListener(listener);
    }

    public ChallengeInfoCard getChallengeInfoCard() {
        return mChallengeInfoCard;
    }

    /**
     * Takes a View visibility constant such as VISIBLE or GONE.
     */
    public void setInviteBarVisible(int visible) {
        inviteMonitorBar.setVisibility(visible);
    }

    public void setSuperviseNum(String num) {
        inviteMonitorBar.setTips(num);
    }

    /**
     * This is the entry point that drives all state, so call it again after each refresh to
     * restyle the buttons from the new status.
     */
    public void setChallengeInfo(ChallengeInfo challengeInfo) {
        mChallengeInfo = challengeInfo;
        inviteMonitorBar.setChallengeInfo(mChallengeInfo);
        setGetRewardStatus();
    }

    public void setHasNewMonitors(boolean hasNewMonitors) {
        inviteMonitorBar.setHasNewMonitors(hasNewMonitors);
        // Rereads the supervise list from the stored challenge, so the bar shows the list supplied
        // by the last setChallengeInfo.
        inviteMonitorBar.setMonitorList(mChallengeInfo.getChallengeSuperviseList());
    }

    private void obtainBonus() {

        loadingDialog = new LoadingDialog(getContext());
        loadingDialog.show();

        // The request body is the fastjson string of a single challenge_id entry, sent through the
        // obtainBonus method of ChallengeService.
        new HttpRequest<ObtainBonusEntity>() {

            @Override
            public String createJson() {
                Map<String, Object> params = new HashMap<>();

                params.put("challenge_id", mChallengeInfo.getId());

                return JSON.toJSONString(params);
            }

            @Override
            protected void onSuccess(final ObtainBonusEntity entity) {
                // Null data means there is nothing to open, so a NoLuckPackageDialog with the
                // cached user's avatar is shown; its button only dismisses it.
                if (entity.getData() == null){

                    NoLuckPackageDialog.Builder builder = new NoLuckPackageDialog.Builder(getContext());
                    builder.setAvatar(AppCache.getUserEntity().getData().getAvatar());
                    builder.setPositiveButton(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    final NoLuckPackageDialog dialog = builder.create();
                    dialog.show();
                }else {
                    // The context is cast to Activity, so this header must be built with an
                    // Activity context.
                    OpenLuckPackageUtil.open((Activity) getContext(),entity.getData());
                }

                // Whatever the response held, the button is greyed, relabelled as already claimed
                // and made unclickable.
                btnGetReward.setBackgroundResource(R.drawable.bg_round_button_grey);
                if (mChallengeInfo.getChallengeData() != null && mChallengeInfo.getChallengeData().getGratuity() != 0) {
                    btnGetReward.setText("已领赏金");
                } else {
                    btnGetReward.setText("已领红包");
                }
                btnGetReward.setTextColor(getResources().getColor(R.color.black));
                btnGetReward.setClickable(false);
                loadingDialog.dismiss();
            }

            @Override
            protected void onFail(int errorCode, String message, BaseEntity response) {
                // The base handling runs first; only the loading dialog is closed here, so the
                // button keeps its earlier style.
                super.onFail(errorCode, message, response);
                loadingDialog.dismiss();
            }
        }.start(ChallengeService.class, "obtainBonus");
    }

    //分享获取奖励
    private void toShare() {

        new HttpRequest<ShareTemplateEntity>() {

            @Override
            public String createJson() {
                Map<String, Object> params = new HashMap<>();

                params.put("challengeId", mChallengeInfo.getId());
                params.put("bookName", mChallengeInfo.getChallengeBook().getBookName());
                params.put("bookCover", mChallengeInfo.getChallengeBook().getBookCover());
                params.put("days", mChallengeInfo.getChallengeType().getDays());
                params.put("minutes", mChallengeInfo.getChallengeParam().getMinutes());
                params.put("beginTime", mChallengeInfo.getStartTime());
                params.put("endTime", mChallengeInfo.getEndTime());
                params.put("type", AppConst.shareType[13]);

                return new Gson().toJson(params);
            }

            @Override
            protected void onSuccess(ShareTemplateEntity entity) {
                super.onSuccess(entity);

                UserPrefer.setShareId(String.valueOf(entity.getData().getId()));

                ShareTemplateEntity.DataBean data = entity.getData();

                new ShareDialog((Activity) getContext(),
                        data.getTitle(),
                        data.getContent(),
                        data.getUrl(),
                        data.getPicture())
                        .show();

            }
        }.start(HomeService.class, "queryShareTemplate");
    }
}
