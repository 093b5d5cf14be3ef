/*
 * Shows reward products in a picker list with a cover, name and price; each row's button either
 * publishes or selects, depending on status. Unpublished items (status 100) ask for confirmation
 * and then call rewardPublish. On success the item is set to 200 locally and the list rebinds, so
 * the same button becomes a select button. Selecting returns the item to the host activity as its
 * result and closes it.
 */
package com.fensazo.mobile.view.event.organization.adapter;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.utils.ImageLoader;
import com.fensazo.mobile.common.utils.StringUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.OrganizeService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.org.UProductI;
import com.fensazo.mobile.view.event.dating.dialog.ComMaterialDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RewardItemAdapter  extends BaseQuickAdapter<UProductI,BaseViewHolder> {
    /**
     * Host used for the confirmation dialog and for delivering the chosen reward as its result.
     */
    private Activity activity;
    public RewardItemAdapter(List<UProductI> data, Activity activity) {
        super(R.layout.item_reward_info, data);
        this.activity=activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, UProductI item) {
        ImageLoader.getInstance().displayRoundImage(mContext.getApplicationContext(),item.getCover(),helper.getView(R.id.reward_info_pic));
        //100：未发布，200：已发布
        int status = item.getStatus();
        switch (status) {
            case 100:
                helper.setText(R.id.reward_info_pub_select, "发布");
                // Publishing cannot be undone, so the request is sent only from the dialog's
                // confirm button; cancel just dismisses.
                helper.getView(R.id.reward_info_pub_select).setOnClickListener(v -> new ComMaterialDialog.Builder(activity)
                        .setMessage("一旦发布不能修改或删除")
                        .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                        .setPositiveButton("确认", (dialog, which) -> {
                            dialog.dismiss();
                            publish(helper,item);
                        }).create().show());
                break;
            case 200:
                helper.setText(R.id.reward_info_pub_select, "选择");
                helper.getView(R.id.reward_info_pub_select).setOnClickListener(v -> {
                    Intent intent = new Intent();
                    // The chosen item travels in the selectReward extra, so putExtra needs it to
                    // be Serializable or Parcelable.
                    intent.putExtra("selectReward",item);
                    activity.setResult(Activity.RESULT_OK,intent);
                    activity.finish();
                });
                break;
        }
        helper.setText(R.id.reward_info_name,item.getName());
        // The price is held in fen, and parseFenToYuan converts it for the text, which wraps it in
        // the value and yuan labels.
        helper.setText(R.id.reward_info_price,"价值"+ StringUtils.parseFenToYuan(item.getPrice().intValue())+"元");
    }

    private void publish(BaseViewHolder helper,UProductI item){
        new HttpRequest(){
            @Override
            public String createJson() {
                Map<String, Object> params = new HashMap<>();
                params.put("id",item.getId());
                return JSON.toJSONString(params);
            }
            @Override
            protected void onSuccess(BaseEntity baseEntity) {
                // The status is updated in place instead of refetching, and notifyDataSetChanged
                // rebinds every row so this one switches to the select branch.
                item.setStatus(200);
                notifyDataSetChanged();
            }

            @Override
            protected void onFail(int code, String message, BaseEntity baseEntity) {
                super.onFail(code, message, baseEntity);
            }
        }.start(OrganizeService.class,"rewardPublish");
    }
}
