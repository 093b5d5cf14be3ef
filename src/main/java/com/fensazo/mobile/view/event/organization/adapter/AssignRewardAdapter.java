/*
 * Binds each award winner's row for a lingke organizer and lets the organizer ship the prize.
 * convert fills in the avatar, name, prize and receiver details, and setButtonStatus styles the
 * status button by deliveryStatus, where 0 means not yet shipped. Tapping the button on an
 * unshipped row opens AssignRewardDialog to collect the courier company and tracking number.
 * Confirming calls toAssign, which posts them to lingkeSendAward and, on success, updates the same
 * item in the list and redraws. Tapping a shipped row only shows a toast.
 */
package com.fensazo.mobile.view.event.organization.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.utils.ImageLoader;
import com.fensazo.mobile.common.utils.StringUtils;
import com.fensazo.mobile.common.utils.ToastUtils;
import com.fensazo.mobile.common.utils.UIUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.OrganizeService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.org.ActivityUserAwardEntity.ActivityUserAwardBean;
import com.fensazo.mobile.view.event.organization.dialog.AssignRewardDialog;
import com.fensazo.mobile.view.person.activity.UserHomeActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 领课小管家  分配奖品列表adapter
 */

public class AssignRewardAdapter extends BaseQuickAdapter<ActivityUserAwardBean, BaseViewHolder> {

    public AssignRewardAdapter(List<ActivityUserAwardBean> data) {
        super(R.layout.item_assign_reward, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityUserAwardBean item) {
        // The listener reads the item's status at click time, so after toAssign marks the item
        // shipped, a later tap shows the already-shipped toast instead of the dialog.
        helper.getView(R.id.assign_reward_status).setOnClickListener((v) -> {
            if (item.getDeliveryStatus() == 0) {
                new AssignRewardDialog.Builder(mContext)
                        .setNegativeListener((dialog1, which) -> {
                            dialog1.dismiss();
                        })
                        .setPositiveListener((dialog1, which, companyName, orderNum) -> {
                            // StringUtils.isEmpty checks both inputs; while it reports empty, a
                            // toast asks for both and the dialog stays open for correction.
                            if (StringUtils.isEmpty(companyName, orderNum)) {
                                ToastUtils.showSingleToast("快递公司和单号不可为空");
                            } else {
                                // The dialog closes as soon as the request starts, before the
                                // server answers.
                                toAssign(item, companyName, orderNum);
                                dialog1.dismiss();
                            }
                        })
                        .create()
                        .show();
            } else {
                ToastUtils.showSingleToast("已经发货了哟");
            }
        });

        setButtonStatus(helper, item);

        //头像
        ImageLoader.getInstance().displayCricleImage(mContext, item.getUserAvatar(),
                (ImageView) helper.getView(R.id.assign_reward_avatar));
        helper.getView(R.id.assign_reward_avatar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The user id is converted to a string before being passed on.
                UserHomeActivity.start(mContext, String.valueOf(item.getUserId()));
            }
        });
        //用户名
        helper.setText(R.id.assign_reward_username, item.getUserName())
                //标题
                .setText(R.id.assign_reward_title, "奖品：" + item.getPrizeName())
                //收货人
                .setText(R.id.assign_reward_receiver, "收货人:" + item.getReceiverName())
                //手机
                .setText(R.id.assign_reward_mobile, "手机：" + item.getReceiverMobile())
                //收货地址
                .setText(R.id.assign_reward_addr, "收货地址：" + item.getReceiverAddr())
                //快递公司
                .setText(R.id.assign_reward_logistics, item.getDeliveryCompany())
                //订单号
                .setText(R.id.assign_reward_numbers, item.getDeliveryNo());
    }

    private void toAssign(ActivityUserAwardBean item, String companyName, String orderNum) {
        new HttpRequest() {
            @Override
            public String createJson() {
                Map<String, Object> map = new HashMap<>();
                // Sends the award record id with the courier company and tracking number entered
                // in the dialog.
                map.put("id", item.getId());
                map.put("delivery_company", companyName);
                map.put("delivery_no", orderNum);
                return new Gson().toJson(map);
            }

            @Override
            protected void onSuccess(BaseEntity entity) {
                super.onSuccess(entity);
                // Each update finds the item again with indexOf, so the item must still be in
                // getData() when the response arrives. Status 1 makes setButtonStatus show the
                // shipped style, and notifyDataSetChanged rebinds every row.
                getData().get(getData().indexOf(item)).setDeliveryStatus(1);
                getData().get(getData().indexOf(item)).setDeliveryCompany(companyName);
                getData().get(getData().indexOf(item)).setDeliveryNo(orderNum);
                notifyDataSetChanged();
            }
        }.start(OrganizeService.class, "lingkeSendAward");
    }

    private void setButtonStatus(BaseViewHolder helper, ActivityUserAwardBean item) {
        Button button = helper.getView(R.id.assign_reward_status);
        // Status 0 shows an active ship button and hides the courier and tracking fields; any
        // other value shows the shipped label and reveals them.
        if (item.getDeliveryStatus() == 0) {//待发货
            button.setBackgroundResource(R.drawable.bg_round_theme);
            button.setText("发货");
            button.setTextColor(mContext.getResources().getColor(R.color.white));
            UIUtils.goneViews(helper.getView(R.id.assign_reward_logistics), helper.getView(R.id.assign_reward_numbers));
        } else {
            // Both branches set background, text, color and field visibility so that a reused row
            // never keeps the previous item's style.
            button.setBackground(null);
            button.setText("已发货");
            button.setTextColor(mContext.getResources().getColor(R.color.theme_color));
            UIUtils.showViews(helper.getView(R.id.assign_reward_logistics), helper.getView(R.id.assign_reward_numbers));
        }
    }
}
