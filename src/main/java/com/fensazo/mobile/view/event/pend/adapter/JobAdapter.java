/*
 * Binds each Job into an item_job row, showing its badge name, count and icon, and then either its
 * job text or a strip of ten hidden-placeholder images, depending on how the job's num compares
 * with the user's current step. Three adapter-wide fields hold the user's progress: the current
 * step, an all-finished flag and an expired flag. They are set through setUserStepInfo,
 * setCurrentStep or isAllJobsFinished, and each of these redraws every row. convert reads the
 * flags to choose between a greyscale badge and red text, first resetting text colours because
 * rows are recycled.
 */
package com.fensazo.mobile.view.event.pend.adapter;

import android.content.res.ColorStateList;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.utils.ImageLoader;
import com.fensazo.mobile.view.event.pend.entity.Job;

import java.util.List;

/**
 * 挂件任务
 */
public class JobAdapter extends BaseQuickAdapter<Job, BaseViewHolder> {


    /**
     * 当前进度
     */
    private int currentStep = 0;

    /**
     * 步骤信息是否全部完成
     */
    private boolean isAllFinished = false;
    /**
     * 是否过期
     */
    private boolean isTimeEnd = false;
    public JobAdapter(@Nullable List<Job> data) {
        super(R.layout.item_job, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Job item) {
        helper.setText(R.id.job_badge_name, item.getName())
                .setText(R.id.job_badge_num, mContext.getString(R.string.badge_num, item.getNum()));

        ImageLoader.getInstance().displayImage(item.getIcon(), mContext, helper.getView(R.id.job_badge));

        // Jobs above the user's step keep their content hidden: with currentStep 3, a job with num
        // 4 shows ten placeholder images, while num 3 shows its job text.
        if (item.getNum() > currentStep) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < 10; i++) {
                // The src attribute carries the drawable resource id as a decimal string, so the
                // image getter below can parse it back into an id.
                builder.append("<img src='" + R.mipmap.ic_job_hidden + "'>");
            }
            // img 的 src 是图片资源 id
            helper.setText(R.id.job_mission_list, Html.fromHtml(builder.toString(), source -> {
                // Each src reaching the getter is one of the ids written above, so parseInt always
                // receives a numeric string here.
                int id = Integer.parseInt(source);
                Drawable drawable = mContext.getResources().getDrawable(id);
                // A Drawable has empty bounds by default, so without this line the image would
                // take no space in the text.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                return drawable;
            }, null));
        } else {
            helper.setText(R.id.job_mission_list, item.getJobStr());
        }

        // A recycled row may still carry the red colour from an earlier item, so the original
        // colours are restored before deciding again.
        restoreTextColor(helper, R.id.job_badge_name);
        restoreTextColor(helper, R.id.job_badge_num);
        restoreTextColor(helper, R.id.job_mission_list);

        //如果未通关或者已经过期全部设为黑白
        if (item.getNum() >= currentStep && !isAllFinished || isTimeEnd) {
            // && binds tighter than ||, so an expired event greys every row; otherwise a row is
            // grey when num >= currentStep and not all finished. With currentStep 3, num 3 is grey
            // and num 2 turns red.
            ColorMatrix cm = new ColorMatrix();
            // Saturation 0 removes all colour, which renders the badge and arrow in greyscale.
            cm.setSaturation(0);
            ColorMatrixColorFilter filter = new ColorMatrixColorFilter(cm);

            ((ImageView) helper.getView(R.id.job_badge)).setColorFilter(filter);
            ((ImageView) helper.getView(R.id.job_badge_next)).setColorFilter(filter);
        } else {
            ((ImageView) helper.getView(R.id.job_badge)).setColorFilter(null);
            ((ImageView) helper.getView(R.id.job_badge_next)).setColorFilter(null);
            // Reached rows get red text. Recycled rows get their colour back through
            // restoreTextColor on the next bind.
            helper.setTextColor(R.id.job_badge_name, mContext.getResources().getColor(R.color.txt_vip_red))
                    .setTextColor(R.id.job_badge_num, mContext.getResources().getColor(R.color.txt_vip_red))
                    .setTextColor(R.id.job_mission_list, mContext.getResources().getColor(R.color.txt_vip_red));
        }

        // BaseViewHolder.setGone(id, false) hides the view, so only the last row loses its
        // next-arrow and all the others show it.
        if (helper.getAdapterPosition() == getData().size() - 1) {
            helper.setGone(R.id.job_badge_next, false);
        } else {
            helper.setGone(R.id.job_badge_next, true);
        }

    }

    /**
     * On the first call for a view, its current ColorStateList is cached in a tag keyed by the
     * view id. Later calls reset the text to that cached value, not to whatever colour was set
     * most recently.
     */
    private void restoreTextColor(BaseViewHolder helper, int viewId) {
        TextView view = helper.getView(viewId);
        Object original = view.getTag(viewId);
        if (original == null) {
            original = view.getTextColors();
            view.setTag(viewId, original);
        }
        view.setTextColor((ColorStateList) original);
    }


    /**
     * 设置用户进度
     */
    public void setUserStepInfo(int userStep,boolean isAllFinished,boolean isTimeEnd) {
        // All three values are stored before the single redraw, so convert never sees a mix of old
        // and new progress.
        this.currentStep = userStep;
        this.isAllFinished = isAllFinished;
        this.isTimeEnd = isTimeEnd;
        notifyDataSetChanged();
    }

    /**
     * Each setter calls notifyDataSetChanged, so every visible row is rebound against the new
     * value.
     */
    public void setCurrentStep(int currentStep) {
        this.currentStep = currentStep;
        notifyDataSetChanged();
    }

    public void isAllJobsFinished(boolean isAllFinished) {
        this.isAllFinished = isAllFinished;
        notifyDataSetChanged();
    }
}
