/*
 * Header for a challenge detail screen: an info card plus one action button whose behaviour is
 * picked by its current label text. The host supplies the challenge with setChallengeInfo and the
 * label and clickability with setOperText and setOperClickable. A click then matches the label to
 * one of four actions: applying to supervise, sending encouragement, opening the reward screen, or
 * grabbing a red packet. Each network action shows a loading dialog, and on success relabels the
 * button and disables it so the action cannot be repeated.
 */
package com.fensazo.mobile.view.event.challenge.header;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.fensazo.mobile.R;
import com.fensazo.mobile.cache.AppCache;
import com.fensazo.mobile.common.utils.OpenLuckPackageUtil;
import com.fensazo.mobile.common.utils.ToastUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.ChallengeService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.challenge.ChallengeInfo;
import com.fensazo.mobile.http.entity.challenge.GrabBonusEntity;
import com.fensazo.mobile.view.event.challenge.activity.ChallengeBegActivity;
import com.fensazo.mobile.view.event.challenge.dialog.NoLuckPackageDialog;
import com.fensazo.mobile.view.home.dialog.LoadingDialog;
import com.fensazo.mobile.widget.ChallengeInfoCard;

import java.util.HashMap;
import java.util.Map;

/**
 * 摘要: 挑战详情页头部
 */

public class ChallengeDetail extends LinearLayout {
    /**
     * Clicks are ignored while this is null, so the host must set it before the button does
     * anything.
     */
    private ChallengeInfo challengeInfo;
    private ChallengeInfoCard challengeInfoCard;

    private TextView operaText;
    private ImageView iconImageView;
    private LinearLayout operationLayout;

    /**
     * Label text that also serves as the action selector in the click switch.
     */
    private String operStr;
    /**
     * Starts false, so the button does nothing until the host enables it.
     */
    private boolean operClickable = false;
    /**
     * Replaced with a new dialog for each request and dismissed in both the success and failure
     * callbacks.
     */
    private LoadingDialog loadingDialog;

    public ChallengeDetail(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        // Inflates into this LinearLayout, so the lookups below search the header's own children.
        LayoutInflater.from(getContext())
                .inflate(R.layout.header_challenge_detail, this);

        challengeInfoCard = findViewById(R.id.challenge_detail_info);
        operationLayout = findViewById(R.id.challenge_detail_operation_layout);
        iconImageView = findViewById(R.id.challenge_btn_icon);
        operaText = findViewById(R.id.challenge_btn);

        operationLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks act only when the host has enabled the button and supplied a challenge; a
                // label matching none of the cases does nothing.
                if (operClickable && challengeInfo != null) {
                    switch (operStr) {
                        case "申请监督":
                            reqMonitorChallenge();
                            break;
                        case "鼓励TA":
                            encourageChallenge();
                            break;
                        case "打赏成为监督员":
                            // Passes the remaining days: the challenge type's total days minus the
                            // current day index, so a 21-day challenge on day 5 passes 16.
                            ChallengeBegActivity.startForResult((Activity) getContext(), challengeInfo.getId(), challengeInfo.getChallengeType().getDays() - challengeInfo.getDayth());
                            break;
                        case "抢红包":
                            grabBonus();
                            break;
                    }
                }
            }
        });
    }

    public void operationGone() {
        operationLayout.setVisibility(GONE);
    }

    public ChallengeInfoCard getChallengeInfoCard() {
        return challengeInfoCard;
    }

    /**
     * The label is stored first because the colour and background helpers read operStr.
     */
    public void setOperText(String operStr) {
        this.operStr = operStr;
        operaText.setText(operStr);
        setOperTextColor();
        setOperBg();
    }

    /**
     * Disabling applies a fixed black-on-grey style, while enabling reapplies the label-based
     * style, which reads operStr, so setOperText must run before the button is enabled.
     */
    public void setOperClickable(boolean operClickable) {
        this.operClickable = operClickable;
        if (operClickable) {
            setOperTextColor();
            setOperBg();
        } else {
            operaText.setTextColor(getResources().getColor(R.color.black));
            operationLayout.setBackgroundResource(R.drawable.bg_round_button_grey);
        }
    }

    public void setChallengeInfo(ChallengeInfo challengeInfo) {
        this.challengeInfo = challengeInfo;
    }

    /**
     * 设置按钮背景
     */
    private void setOperBg() {
        // The apply-to-supervise label gets a white background and every other label gets red,
        // until setOperClickable(false) replaces it with grey.
        if (operStr.equalsIgnoreCase("申请监督")) {
            operationLayout.setBackgroundResource(R.drawable.bg_round_button_white);
        } else {
            operationLayout.setBackgroundResource(R.drawable.bg_round_button_red);
        }
    }

    /**
     *  * 设置按钮文本颜色
     */
    private void setOperTextColor() {
        // Only the apply-to-supervise label shows the icon with red text; all other labels hide
        // the icon and use white text.
        if (operStr.equalsIgnoreCase("申请监督")) {
            iconImageView.setVisibility(VISIBLE);
            operaText.setTextColor(getResources().getColor(R.color.red));
        } else {
            iconImageView.setVisibility(GONE);
            operaText.setTextColor(getResources().getColor(R.color.white));
        }
    }

    /**
     *  * 申请监督
     */
    private void reqMonitorChallenge() {
        loadingDialog = new LoadingDialog(getContext());
        loadingDialog.show();
        new HttpRequest() {
            @Override
            public String createJson() {
                Map<String, Object> params = new HashMap<>();
                params.put("challenge_id", challengeInfo.getId());
                return JSON.toJSONString(params);
            }

            @Override
            protected void onSuccess(BaseEntity baseEntity) {
                loadingDialog.dismiss();
                // The new label is set before disabling, so the final look is the grey disabled
                // style whatever the label.
                setOperText("已申请监督");
                setOperClickable(false);
            }

            @Override
            protected void onFail(int errNo, String errMsg, BaseEntity errBody) {
                // This failure path shows the server message itself instead of calling the base
                // failure handling as the other actions do.
                ToastUtils.showSingleToast(errMsg);
                loadingDialog.dismiss();
            }
        }.start(ChallengeService.class, "reqMonitorChallenge");
    }

    /**
     *  * 鼓励TA
     */
    private void encourageChallenge() {
        loadingDialog = new LoadingDialog(getContext());
        loadingDialog.show();

        new HttpRequest() {
            @Override
            public String createJson() {
                Map<String, Object> params = new HashMap<>();
                params.put("challenge_id", challengeInfo.getId());
                return JSON.toJSONString(params);
            }

            @Override
            protected void onSuccess(BaseEntity baseEntity) {
                ToastUtils.showSingleToast("已发送鼓励消息给对方");
                loadingDialog.dismiss();
                setOperText("已鼓励");
                setOperClickable(false);
            }

            @Override
            protected void onFail(int errNo, String errMsg, BaseEntity errBody) {
                super.onFail(errNo, errMsg, errBody);
                loadingDialog.dismiss();
            }
        }.start(ChallengeService.class, "encourageChallenge");
    }

    /**
     *  * 抢红包
     */
    private void grabBonus() {
        loadingDialog = new LoadingDialog(getContext());
        loadingDialog.show();

        new HttpRequest<GrabBonusEntity>() {
            @Override
            public String createJson() {
                Map<String, Object> params = new HashMap<>();
                params.put("challenge_id", challengeInfo.getId());
                return JSON.toJSONString(params);
            }

            @Override
            protected void onSuccess(GrabBonusEntity entity) {
                // Missing data or a missing packet id means nothing was won, so the no-luck dialog
                // shows with the signed-in user's avatar; otherwise the packet opens with its id
                // and amount narrowed to int.
                if (entity.getData() == null || entity.getData().getId() == null) {
                    NoLuckPackageDialog.Builder builder = new NoLuckPackageDialog.Builder(getContext());
                    builder.setAvatar(AppCache.getUserEntity().getData().getAvatar());
                    builder.setPositiveButton(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });

                    NoLuckPackageDialog publishDialog = builder.create();
                    publishDialog.show();
                } else {
                    OpenLuckPackageUtil.open((Activity) getContext(), entity.getData().getId().intValue(),
                            entity.getData().getAmount().intValue(), entity.getData().getTitle(), entity.getData().getSummary());
                }
                // Either outcome counts as a finished grab, so the button is relabelled and
                // disabled in both cases.
                loadingDialog.dismiss();
                setOperText("已抢红包");
                setOperClickable(false);
            }

            @Override
            protected void onFail(int errNo, String errMsg, BaseEntity errBody) {
                // On failure the label and clickability stay unchanged, so the user can try again.
                super.onFail(errNo, errMsg, errBody);
                loadingDialog.dismiss();
            }
        }.start(ChallengeService.class, "grabBonus");
    }

}
