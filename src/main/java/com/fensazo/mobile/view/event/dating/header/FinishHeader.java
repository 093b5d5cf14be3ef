/*
 * Shows the header for a dating challenge that has finished. It inflates its layout, shows the
 * current user's avatar, and wires buttons to restart a challenge, close the hosting Activity or
 * claim a red packet. The owner sets its state through setters: setDatingId supplies the id sent
 * with a claim, setGetLuckPackage sets the packet count that labels and gates the claim button,
 * setDatingFailed swaps in the failure backgrounds, and hasNewInviters toggles the status badge. A
 * claim goes to DatingService "obtainBonus" behind a loading dialog, then opens the packets or a
 * no-packet dialog and lowers the count by one.
 */
package com.fensazo.mobile.view.event.dating.header;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.fensazo.mobile.R;
import com.fensazo.mobile.cache.AppCache;
import com.fensazo.mobile.common.utils.ImageLoader;
import com.fensazo.mobile.common.utils.OpenLuckPackageUtil;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.DatingService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.challenge.ObtainBonusEntity;
import com.fensazo.mobile.view.event.challenge.dialog.NoLuckPackageDialog;
import com.fensazo.mobile.view.event.dating.activity.DatingTargetActivity;
import com.fensazo.mobile.view.home.dialog.LoadingDialog;
import com.fensazo.mobile.widget.DatingStatus;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description: 挑战已结束HeaderView
 */
public class FinishHeader extends LinearLayout {

    private Button btnGetRewards;
    private Button btnReBoot;

    /**
     * Remaining claimable packets; stays 0 until setGetLuckPackage is called, so claim taps before
     * then send nothing.
     */
    private int count;

    private LoadingDialog loadingDialog;
    /**
     * Sent as "battle_id" in the claim body; stays 0 if setDatingId is never called before a
     * claim.
     */
    private int datingId;

    private LinearLayout bgLinearLayout;
    private LinearLayout flagLinearLayout;
    private RelativeLayout backLayout;

    private DatingStatus mDatingStatus;

    public FinishHeader(Context context) {
        super(context);
        // One dialog is created here and reused by every claim; both request callbacks dismiss it.
        loadingDialog = new LoadingDialog(context);
        initViews();
    }

    private void initViews() {

        // Inflating with this view as root attaches the layout's children here, so the
        // findViewById lookups below search this header's own tree.
        LayoutInflater.from(getContext()).inflate(R.layout.header_dating_finish, this);

        ImageView avatar = (ImageView) findViewById(R.id.iv_self_avatar);
        mDatingStatus = (DatingStatus) findViewById(R.id.dating_status);
        bgLinearLayout = (LinearLayout) findViewById(R.id.header_finish_bg);
        flagLinearLayout = (LinearLayout) findViewById(R.id.layout_flag);
        btnGetRewards = (Button) findViewById(R.id.get_luck_package);
        btnReBoot = (Button) findViewById(R.id.reboot);
        backLayout = (RelativeLayout) findViewById(R.id.rl_back);

        //重新开始挑战
        btnReBoot.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转到挑战目标选择页
                DatingTargetActivity.start(getContext());
            }
        });
        //领取红包
        btnGetRewards.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // A second gate alongside setClickable(false): with no packets left, a tap sends
                // no request.
                if (count > 0) {
                    obtainBonus();
                }
            }
        });
        //返回
        backLayout.setOnClickListener(new OnClickListener() {
            // The cast requires the header to be built with an Activity context; any other Context
            // throws ClassCastException on tap.
            @Override
            public void onClick(View view) {
                ((Activity) FinishHeader.this.getContext()).finish();
            }
        });
        // The avatar URL comes from the cached user entity, whose getter chain is dereferenced
        // without null checks.
        ImageLoader.getInstance().displayCricleImage(getContext()
                , AppCache.getUserEntity().getData().getAvatar()
                , avatar);
    }

    /**
     * Example: count 3 gives "领取红包(3)", a red background and a clickable button; 0 or a negative
     * count gives the plain label, grey and not clickable.
     */
    public void setGetLuckPackage(int count) {
        this.count = count;
        //红包数量大于0可以打开红包
        if (count <= 0) {
            btnGetRewards.setText("领取红包");
            btnGetRewards.setClickable(false);
            btnGetRewards.setBackgroundResource(R.drawable.bg_round_light_grey);
        } else {
            btnGetRewards.setText("领取红包(" + count + ")");
            btnGetRewards.setClickable(true);
            btnGetRewards.setBackgroundResource(R.drawable.bg_round_red);
        }
    }

    /**
     * 设置挑战id
     *
     * @param datingId
     */
    public void setDatingId(int datingId) {
        this.datingId = datingId;
    }

    public void setDatingFailed(){
        bgLinearLayout.setBackgroundResource(R.mipmap.bg_challenge_result_failed);
        flagLinearLayout.setBackgroundResource(R.mipmap.bg_header_dating_failed);
    }

    public void hasNewInviters(boolean isHasNewInvited) {
        mDatingStatus.showMsgNum(isHasNewInvited);
    }

    /**
     * 领取挑战红包
     */
    private void obtainBonus() {
        // Shown before the request starts; onSuccess and onFail both dismiss it.
        loadingDialog.show();
        HttpRequest<ObtainBonusEntity> obtainBonusEntity = new HttpRequest<ObtainBonusEntity>() {

            @Override
            public String createJson() {
                // The body is a one-key JSON object, e.g. datingId 42 gives {"battle_id":42}.
                Map<String, Object> values = new HashMap<>();
                values.put("battle_id", datingId);
                return JSON.toJSONString(values);
            }

            @Override
            protected void onSuccess(ObtainBonusEntity entity) {
                loadingDialog.dismiss();
                // Null data means nothing was won; the dialog shows the user's avatar and its
                // button only dismisses it.
                if (entity.getData() == null) {
                    NoLuckPackageDialog.Builder dialog = new NoLuckPackageDialog.Builder(FinishHeader.this.getContext());
                    dialog.setPositiveButton(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    });
                    dialog.setAvatar(AppCache.getUserEntity().getData().getAvatar());
                    dialog.create().show();
                } else {
                    // Any returned data goes to OpenLuckPackageUtil, which needs the host
                    // Activity.
                    OpenLuckPackageUtil.open((Activity) FinishHeader.this.getContext(), entity.getData());
                }
                // Decremented in both branches, so an empty result also uses up a packet: 2
                // becomes 1, the label is rebuilt, and at 0 the button turns grey.
                count--;
                setGetLuckPackage(count);
            }

            @Override
            protected void onFail(int code, String msg, BaseEntity entity) {
                // Failure leaves count unchanged, so the same packet can be claimed again.
                super.onFail(code, msg, entity);
                loadingDialog.dismiss();
            }
        };
        obtainBonusEntity.start(DatingService.class, "obtainBonus");
    }


}
