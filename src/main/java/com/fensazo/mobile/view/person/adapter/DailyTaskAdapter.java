/*
 * Lists daily tasks in item_daily_task rows, showing each task's name, its award names and a
 * status button. A status of 9900 marks a task as finished: the button becomes an outlined orange
 * "已完成" badge, and a click only shows a toast. Any other status gives a filled orange "去完成"
 * button, which passes the task type to PageJumpUtils to open the matching task page.
 */
package com.fensazo.mobile.view.person.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.utils.PageJumpUtils;
import com.fensazo.mobile.common.utils.ToastUtils;
import com.fensazo.mobile.http.entity.enums.TaskTypeEnum;
import com.fensazo.mobile.http.entity.user.TaskInfoEntity;

import java.util.List;

/**
 * 每日任务Adapter
 * */

public class DailyTaskAdapter extends BaseQuickAdapter<TaskInfoEntity.DataBean,BaseViewHolder>{

    public DailyTaskAdapter(@Nullable List<TaskInfoEntity.DataBean> data) {
            super(R.layout.item_daily_task, data);

        }

    @Override
    protected void convert(BaseViewHolder helper, final TaskInfoEntity.DataBean item) {
        helper.setText(R.id.tv_task_name, item.getName());

        String awardString = "";
        // Each award name is followed by a space, so ["A","B"] becomes "A B " and an empty list
        // gives an empty label.
        for (String award : item.getAwardNameList()) {
            awardString += award;
            awardString += " ";
        }
        helper.setText(R.id.tv_task_reward, awardString);

        // Both branches set the text, color and background together, because a recycled row would
        // otherwise keep the styling of the item it showed before.
        if (item.getStatus() == 9900) {
            helper.setText(R.id.tv_status, "已完成");
            helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.dark_orange));
            helper.setBackgroundRes(R.id.tv_status, R.drawable.bg_round_dark_orange_stroke);
        } else {
            helper.setText(R.id.tv_status, "去完成");
            helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.white));
            helper.setBackgroundRes(R.id.tv_status, R.drawable.bg_round_dark_orange);
        }

        helper.getView(R.id.tv_status).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The status is read from the bound item when the click happens, not when the row
                // was drawn.
                if (item.getStatus() == 9900) {
                    ToastUtils.showSingleToast("已经完成了哟");
                    return;
                } else {
                    PageJumpUtils.jumpToTaskPage(mContext, TaskTypeEnum.getByIndex(item.getType()));
                }
            }
        });
    }
}
