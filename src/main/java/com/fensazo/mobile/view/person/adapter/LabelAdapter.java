/*
 * Shows labels as toggle buttons and keeps each toggle in step with the server. A tap on a
 * selected label sends a deleteLabel request, a tap on an unselected one sends addLabel, and both
 * carry label_id as JSON. Only on success is the label's selected flag flipped and the list
 * redrawn, so a failed request leaves the button as it was. One loading dialog, made in the
 * constructor, covers whichever request is running.
 */
package com.fensazo.mobile.view.person.adapter;

import android.content.Context;
import android.widget.Button;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.mobile.R;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.UserService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.user.LabelInfo;
import com.fensazo.mobile.view.home.dialog.LoadingDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LabelAdapter extends BaseQuickAdapter<LabelInfo, BaseViewHolder> {

    private Context ctx;
    /**
     * Shared by both requests; shown when one starts and dismissed on both its success and its
     * failure path.
     */
    private LoadingDialog mLoadingDialog;

    public LabelAdapter(@Nullable List<LabelInfo> data, Context ctx) {
        super(R.layout.item_label, data);
        this.ctx = ctx;
        mLoadingDialog = new LoadingDialog(ctx);
    }

    @Override
    protected void convert(BaseViewHolder helper, LabelInfo item) {
        helper.setText(R.id.label_button, item.getName());
        // Selected labels get dark text on the theme background, unselected ones grey text on a
        // light grey background; both branches set both values so a recycled button never keeps
        // the previous row's look.
        if (item.getSelected()) {
            setViewSelected((Button) helper.getView(R.id.label_button));
        } else {
            setViewUnSelected((Button) helper.getView(R.id.label_button));
        }
        // The flag is read at tap time, not at bind time, so the request sent always matches the
        // label's current state.
        helper.getView(R.id.label_button).setOnClickListener(v -> {
            if (item.getSelected()) {
                deleteLabel(helper, item);
            } else {
                addLabel(helper, item);
            }
        });
    }

    private void setViewSelected(Button button) {
        button.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        button.setBackgroundResource(R.drawable.bg_round_theme);
    }

    private void setViewUnSelected(Button button) {
        button.setTextColor(mContext.getResources().getColor(R.color.grey));
        button.setBackgroundResource(R.drawable.bg_round_light_grey_f9);
    }

    private void addLabel(BaseViewHolder helper, LabelInfo item) {
        mLoadingDialog.show();
        new HttpRequest() {
            @Override
            public String createJson() {
                Map<String, Object> map = new HashMap<>();
                map.put("label_id", item.getId());
                return JSON.toJSONString(map);
            }

            @Override
            protected void onSuccess(BaseEntity entity) {
                mLoadingDialog.dismiss();
                // The tapped label is changed, and every row is then redrawn.
                item.setSelected(!item.getSelected());
                notifyDataSetChanged();
            }

            @Override
            protected void onFail(int code, String message, BaseEntity entity) {
                super.onFail(code, message, entity);
                mLoadingDialog.dismiss();
            }
        }.start(UserService.class, "addLabel");
    }

    private void deleteLabel(BaseViewHolder helper, LabelInfo item) {
        mLoadingDialog.show();
        new HttpRequest() {
            @Override
            public String createJson() {
                Map<String, Object> map = new HashMap<>();
                map.put("label_id", item.getId());
                return JSON.toJSONString(map);
            }

            @Override
            protected void onSuccess(BaseEntity entity) {
                mLoadingDialog.dismiss();
                // For example, a selected label tapped once: the delete succeeds, the flag flips
                // from true to false, and the redraw gives it the unselected colours.
                item.setSelected(!item.getSelected());
                notifyDataSetChanged();
            }

            @Override
            protected void onFail(int code, String message, BaseEntity entity) {
                super.onFail(code, message, entity);
                mLoadingDialog.dismiss();
            }
        }.start(UserService.class, "deleteLabel");
    }
}
