/*
 * Result header for a finished challenge. It inflates a result widget, a reward button, a retry
 * button, a spacer and a clickable root, and callers set up each piece through setters. Tapping
 * the reward button only calls the listener set with setOnListener. Retry always opens the book
 * picker, and tapping the root opens the challenge detail page. setIsSuccess and setIsRestartShow
 * each toggle one button together with the shared spacer, so whichever runs last decides the
 * spacer's visibility.
 */
package com.fensazo.mobile.view.event.challenge.header;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.fensazo.mobile.R;
import com.fensazo.mobile.http.entity.challenge.ChallengeInfo;
import com.fensazo.mobile.view.event.challenge.activity.ChallengeSelfDetailActivity;
import com.fensazo.mobile.view.event.challenge.activity.PickBookActivity;
import com.fensazo.mobile.widget.ChallengeResult;

public class MyChallengeResult extends LinearLayout {
    /**
     * This is the spacer between the two buttons; both setIsSuccess and setIsRestartShow write its
     * visibility.
     */
    private View emptyView;

    /**
     *  成功的红包或领取赏金
     *  新挑战按钮
     */
    private Button getReward, challengeAgain;

    private LinearLayout ll_root;
    private ChallengeResult mChallengeResult;
    /**
     *  成功的红包或领取赏金
     *  新挑战按钮  有一个的时候layout显示或不显示
     */
    private LinearLayout resultBtnLinearLayout;

    private ChallengeInfo challengeInfo;

    /**
     * Defaults to 0, so root taps open the detail page unless setType supplies another value.
     */
    private int type;//0 点击卡片跳转我的挑战详情

    public MyChallengeResult(Context context) {
        super(context);
        initViews();
    }

    public void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.header_challenge_self_result, this);

        getReward = (Button) findViewById(R.id.btn_get_reward);
        mChallengeResult = (ChallengeResult) findViewById(R.id.challenge_layout_result);
        challengeAgain = (Button) findViewById(R.id.btn_challenge_again);
        emptyView = findViewById(R.id.view_empty);
        ll_root = (LinearLayout)findViewById(R.id.ll_root);
        resultBtnLinearLayout = (LinearLayout)findViewById(R.id.layout_result_button);

        //领取奖励
        getReward.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps on the reward button do nothing.
                if (resultCardListener != null){
                    resultCardListener.onClick();
                }
            }
        });

        //再战一次
        challengeAgain.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                PickBookActivity.start(getContext());
            }
        });

        //点击卡片进入挑战详情
        ll_root.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs both a challenge from setChallengeInfo and type 0; the id is passed to the
                // detail activity as a string.
                if (challengeInfo != null && type == 0){
                    ChallengeSelfDetailActivity.start(getContext(), String.valueOf(challengeInfo.getId()));
                }

            }
        });
    }

    private ResultCardListener resultCardListener;
    public interface ResultCardListener {
        void onClick();
    }

    public void setOnListener(ResultCardListener resultCardListener){
        this.resultCardListener = resultCardListener;
    }


    public void setType(int type){
        this.type = type;
    }

    /**
     *  成功的红包或领取赏金
     *  新挑战按钮  有一个的时候layout显示或不显示
     * @param isShow
     */
    public void showResultBtn(boolean isShow){
        if (isShow){
            resultBtnLinearLayout.setVisibility(VISIBLE);
        }else{
            resultBtnLinearLayout.setVisibility(GONE);
        }
    }

    public void setGetRewardTxt(String txt){
        getReward.setText(txt);
    }

    /**
     * A failed result hides the reward button and the spacer; for example, setIsSuccess(false)
     * followed by setIsRestartShow(true) makes the spacer visible again.
     */
    public void setIsSuccess(boolean isSuc){
        mChallengeResult.setIsSuccess(isSuc);
        if (!isSuc){
            getReward.setVisibility(GONE);
            emptyView.setVisibility(GONE);
        }else {
            getReward.setVisibility(VISIBLE);
            emptyView.setVisibility(VISIBLE);
        }
    }

    public void setIsRestartShow(boolean isShow){
        if (!isShow){
            challengeAgain.setVisibility(GONE);
            emptyView.setVisibility(GONE);
        }else {
            challengeAgain.setVisibility(VISIBLE);
            emptyView.setVisibility(VISIBLE);
        }
    }

    /**
     * Only clickability and background change here; the label comes from setGetRewardTxt.
     */
    public void isGetReward(boolean isGet){
        if (isGet){
            getReward.setClickable(true);
            getReward.setBackgroundResource(R.drawable.bg_round_red);
        }else {
            getReward.setClickable(false);
            getReward.setBackgroundResource(R.drawable.bg_round_light_grey);
        }

    }
    public void setTips(String bookName){
        // Prefixes the book name with the 挑战目标 label before handing it to the result widget.
        mChallengeResult.setTips("挑战目标：" + bookName);
    }


    public void setUserHeaderName(String avatar, String userName) {
        mChallengeResult.setUserIcon(avatar);
        mChallengeResult.setUserName(userName);
    }

    public void setChallengeInfo(ChallengeInfo challengeInfo) {
        this.challengeInfo = challengeInfo;
    }

}
