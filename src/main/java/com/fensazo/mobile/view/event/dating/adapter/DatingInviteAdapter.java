/*
 * Lists battle invitations in item_dating_invite. Each row shows the listed user's avatar and
 * name, the days-by-minutes plan, the daily stake and a btn_invite button. Tapping the button
 * sends the invitation's battle id to DatingService's againstBattle under a shared loading dialog.
 * Success hides the button on that row. Failure shows the server message and, for code -1900,
 * opens DatingPayActivity with the total stake. The user block opens the listed user's home page.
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
import com.fensazo.mobile.http.entity.dating.BattleInviteInfo;
import com.fensazo.mobile.view.event.dating.activity.DatingPayActivity;
import com.fensazo.mobile.view.home.dialog.LoadingDialog;
import com.fensazo.mobile.view.person.activity.UserHomeActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DatingInviteAdapter extends BaseQuickAdapter<BattleInviteInfo, BaseViewHolder> {

    private LoadingDialog loadingDialog;
    /**
     * The Activity used to start DatingPayActivity when a request fails with -1900.
     */
    private Activity context;

    public DatingInviteAdapter(Activity context, @Nullable List<BattleInviteInfo> data) {
        super(R.layout.item_dating_invite, data);
        loadingDialog = new LoadingDialog(context);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final BattleInviteInfo item) {
        ImageLoader.getInstance().displayCricleImage(mContext, item.getUserAvatar(), (ImageView) helper.getView(R.id.iv_record_avatar));
        helper.setText(R.id.tv_record_name, item.getUserName());
        // e.g. 10 days and 30 minutes shows "10天X30分钟".
        helper.setText(R.id.tv_invite_time, item.getDays() + "天X" + item.getMinutes() + "分钟");
        // The division by 100 happens before the string is joined, e.g. gamblingDaily 300 and 10
        // days shows "3元/天 X 10天".
        helper.setText(R.id.tv_invite_price, item.getGamblingDaily() / 100 + "元/天 X " + item.getDays() + "天");

        // Made visible on every bind because success hides it on the view. Without this, a
        // recycled row would keep the button hidden for a new invitation.
        helper.getView(R.id.btn_invite).setVisibility(View.VISIBLE);
        helper.getView(R.id.btn_invite).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The request is built inside the click, so each tap sends a new request for the
                // item captured when this listener was set.
                loadingDialog.show();
                new HttpRequest() {

                    @Override
                    public String createJson() {
                        Map<String, Object> map = new HashMap<>();
                        map.put("battle_id", item.getBattleId());
                        return JSON.toJSONString(map);
                    }

                    @Override
                    protected void onSuccess(BaseEntity entity) {
                        helper.getView(R.id.btn_invite).setVisibility(View.GONE);
                        loadingDialog.dismiss();
                    }

                    @Override
                    protected void onFail(int code, String message, @Nullable BaseEntity data) {
                        ToastUtils.showSingleToast(message);
                        loadingDialog.dismiss();
                        if (code == -1900) {
                            // Days are multiplied by gamblingDaily before the division by 100,
                            // e.g. 10 days at 300 gives 3000 / 100 = 30.
                            DatingPayActivity.start(context, item.getDays() * item.getGamblingDaily() / 100);
                        }
                    }
                }.start(DatingService.class, "againstBattle");
            }
        });

        // Opens the home page of the user whose id this row carries.
        helper.getView(R.id.ll_user_info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserHomeActivity.start(mContext, String.valueOf(item.getUserId()));
            }
        });
    }
}
