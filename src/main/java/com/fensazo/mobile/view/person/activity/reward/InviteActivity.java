/*
 * Shows an invite dialog for a reading-card order passed as an intent extra, with its title and
 * start and end times. The button looks up the order's unlock rule. Only a rule with business type
 * 8103 leads to a share request built from the rule's id and name. Each time the activity is
 * destroyed it broadcasts REWARD_DIALOG_FINISH, whether it was closed by the close icon or another
 * way.
 */
package com.fensazo.mobile.view.person.activity.reward;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.BaseActivity;
import com.fensazo.mobile.common.config.AppConst;
import com.fensazo.mobile.common.utils.StringUtils;
import com.fensazo.mobile.http.entity.user.ReadcardOrder;
import com.fensazo.mobile.view.common.ShareRequest;
import com.fensazo.mobile.view.person.activity.user.InviteReq;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class InviteActivity extends BaseActivity {


    private static final String EXTRA_SERIALIZABLE = "entity";

    @BindView(R.id.invite_close)
    ImageView closeImageView;

    @BindView(R.id.invite_window_title)
    TextView titleTextView;

    @BindView(R.id.upgrade_button)
    Button button;

    @BindView(R.id.invite_window_tips)
    TextView tipsTextView;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a non-activity context start this screen. The extra must be a
     * ReadcardOrder, because initView casts it.
     */
    public static void start(Context context, Serializable serializable) {
        Intent starter = new Intent(context, InviteActivity.class);
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        starter.putExtra(EXTRA_SERIALIZABLE, serializable);
        context.startActivity(starter);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_invite;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // If the extra is missing this gives null and the next line throws. Any type other than
        // ReadcardOrder throws ClassCastException.
        ReadcardOrder order = (ReadcardOrder) getIntent().getSerializableExtra(EXTRA_SERIALIZABLE);
        titleTextView.setText(order.getTitle());
        // The begin and end timestamps are formatted and filled into the invite_tips string.
        tipsTextView.setText(getString(R.string.invite_tips
                , StringUtils.parseTimestamp4(order.getBeginTime())
                , StringUtils.parseTimestamp4(order.getEndTime())));

        button.setOnClickListener(v -> {
            InviteReq.getUnlockRule(order.getLockid(), lockRule -> {
                // A null rule, or any other business type, means the click does nothing.
                if (lockRule != null && lockRule.getBusinessType() == 8103) {
                    Map<String, Object> params = new HashMap<>();
                    params.put("entityType", 4);
                    params.put("entityId", lockRule.getId());
                    params.put("readcardTitle", lockRule.getName());
                    // The share type is taken from index 26 of AppConst.shareType.
                    ShareRequest.shareRequest(AppConst.shareType[26], params, InviteActivity.this);
                }
            });
        });
    }

    @Override
    protected void initData() {
        // The close icon finishes the activity, which triggers the broadcast in onDestroy.
        closeImageView.setOnClickListener(v -> finish());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        Intent intent = new Intent();
        intent.setAction(RewardConst.REWARD_DIALOG_FINISH);
        sendBroadcast(intent);
    }
}
