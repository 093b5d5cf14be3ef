/*
 * Lists battles in item_dating_dynamic. Each row shows the initiator on the left, the challenger
 * on the right once there is one, a days-and-minutes summary and a status label. A battle with no
 * challenger hides the right side and shows an answer button instead. Its click posts the battle
 * id to DatingService's againstBattle through an HttpRequest while the shared loading dialog is
 * shown. Success notifies the registered DatingDynamicListener, and failure code -1900 opens
 * DatingPayActivity with the total stake. Tapping either avatar opens that user's home page.
 */
package com.fensazo.mobile.view.event.dating.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.utils.ImageLoader;
import com.fensazo.mobile.common.utils.ToastUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.DatingService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.dating.Battle;
import com.fensazo.mobile.view.event.dating.activity.DatingPayActivity;
import com.fensazo.mobile.view.home.dialog.LoadingDialog;
import com.fensazo.mobile.view.person.activity.UserHomeActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 约战动态的adapter
 */
public class DatingDynamicAdapter extends BaseQuickAdapter<Battle, BaseViewHolder> {

    /**
     * Optional. When it is null, a successful answer only shows the toast.
     */
    private DatingDynamicListener datingDynamicListener;
    /**
     * Built once in the constructor and shared by every row's request. It is shown before each
     * request and dismissed in both callbacks.
     */
    private LoadingDialog loadingDialog;
    /**
     * Used to start DatingPayActivity from the failure callback.
     */
    private Activity activity;

    public DatingDynamicAdapter(@Nullable List<Battle> data, Activity activity) {
        super(R.layout.item_dating_dynamic, data);
        this.activity = activity;
        loadingDialog = new LoadingDialog(activity);
    }

    @Override
    protected void convert(BaseViewHolder holder, Battle item) {
        holder.setText(R.id.dynamic_left_name, item.getInitiator().getUserName());
        ImageLoader.getInstance().displayCricleImage(mContext, item.getInitiator().getUserAvatar(), (ImageView) holder.getView(R.id.dynamic_left_avatar));
        // Gender 2 picks ic_female and 1 picks ic_male. Any other value sets no image.
        if (item.getInitiator().getUserGender() == 2) {
            holder.setImageResource(R.id.dynamic_left_gender, R.mipmap.ic_female);
        } else if (item.getInitiator().getUserGender() == 1) {
            holder.setImageResource(R.id.dynamic_left_gender, R.mipmap.ic_male);
        }
        // BaseViewHolder.setGone(id, flag) shows the view when the flag is true and hides it
        // otherwise. So this branch hides the three right-side views and shows the answer button,
        // and the else branch does the reverse.
        if (item.getChallenger() == null) {
            holder.setGone(R.id.dynamic_right_name, false);
            holder.setGone(R.id.dynamic_right_avatar, false);
            holder.setGone(R.id.dynamic_right_gender, false);

            holder.setGone(R.id.dynamic_answer_battle, true);
            // The listener captures this row's battle, so the button answers the battle currently
            // bound to the row.
            holder.getView(R.id.dynamic_answer_battle).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dating(item);
                }
            });
        } else {
            holder.setGone(R.id.dynamic_right_name, true);
            holder.setGone(R.id.dynamic_right_avatar, true);
            holder.setGone(R.id.dynamic_right_gender, true);

            holder.setGone(R.id.dynamic_answer_battle, false);
            holder.setText(R.id.dynamic_right_name, item.getChallenger().getUserName());
            ImageLoader.getInstance().displayCricleImage(mContext, item.getChallenger().getUserAvatar(), (ImageView) holder.getView(R.id.dynamic_right_avatar));
            if (item.getChallenger().getUserGender() == 2) {
                holder.setImageResource(R.id.dynamic_right_gender, R.mipmap.ic_female);
            } else if (item.getChallenger().getUserGender() == 1) {
                holder.setImageResource(R.id.dynamic_right_gender, R.mipmap.ic_male);
            }
        }

        // e.g. 7 days and 30 minutes shows "7天 每天30分钟".
        holder.setText(R.id.dynamic_dating_type, item.getBattleType().getDays() + "天 每天" + item.getBattleParam().getMinutes() + "分钟");

        // Only the codes 100, 1000, 3000 and 9900 set the text. For 3000 the label carries the
        // current day, e.g. dayth 2 gives "第2天". Any other code leaves the view's text as it was.
        if (item.getBattleInfo().getStatus() == 100) {
            holder.setText(R.id.dynamic_status, "待应约");
        } else if (item.getBattleInfo().getStatus() == 1000) {
            holder.setText(R.id.dynamic_status, "明天开始");
        } else if (item.getBattleInfo().getStatus() == 3000) {
            holder.setText(R.id.dynamic_status, "第" + item.getBattleInfo().getDayth() + "天");
        } else if (item.getBattleInfo().getStatus() == 9900) {
            holder.setText(R.id.dynamic_status, "已结束");
        }

        holder.getView(R.id.dynamic_left_avatar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserHomeActivity.start(mContext, String.valueOf(item.getInitiator().getUserId()));
            }
        });

        // Set even when there is no challenger, but the avatar is hidden in that case, so it
        // cannot be tapped.
        holder.getView(R.id.dynamic_right_avatar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserHomeActivity.start(mContext, String.valueOf(item.getChallenger().getUserId()));
            }
        });
    }

    public void setDatingDynamicListener(DatingDynamicListener datingDynamicListener) {
        this.datingDynamicListener = datingDynamicListener;
    }

    /**
     * Sends the battle info id as battle_id. On failure it shows the server message. For code
     * -1900 it also opens DatingPayActivity with days times gamblingDaily divided by 100. The
     * multiplication runs first, e.g. 7 days at 500 gives 3500 / 100 = 35.
     */
    private void dating(final Battle battle) {
        loadingDialog.show();
        new HttpRequest() {

            @Override
            public String createJson() {
                Map<String, Object> map = new HashMap<>();
                map.put("battle_id", battle.getBattleInfo().getId());
                return JSON.toJSONString(map);
            }

            @Override
            protected void onSuccess(BaseEntity entity) {
                ToastUtils.showSingleToast("约战成功");
                loadingDialog.dismiss();
                setDatingSuccess();
            }

            @Override
            protected void onFail(int code, String message, @Nullable BaseEntity data) {
                ToastUtils.showSingleToast(message);
                loadingDialog.dismiss();
                if (code == -1900) {
                    DatingPayActivity.start(activity, battle.getBattleType().getDays()
                            * battle.getBattleParam().getGamblingDaily() / 100);
                }
            }
        }.start(DatingService.class, "againstBattle");
    }


    /**
     * Checks for a listener first, so an adapter without one still finishes the success path.
     */
    private void setDatingSuccess() {
        if (datingDynamicListener != null) {
            datingDynamicListener.datingSuccess();
        }
    }

    /**
     * Called back to the host after a battle is answered successfully.
     */
    public interface DatingDynamicListener {
        void datingSuccess();
    }

}
