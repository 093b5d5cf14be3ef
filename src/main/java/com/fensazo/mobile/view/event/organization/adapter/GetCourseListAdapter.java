/*
 * Binds each lingke campaign to a list row and lets the user join it. convert shows the
 * organization and the prize, either as a cash jackpot or as a product count. It shows the date
 * and the remaining quota depending on whether the campaign is upcoming or in progress, then the
 * rule text and the days left. Tapping a product prize opens its detail screen for signed-in users
 * and sends other users to sign in. Tapping the operate view calls selectOrgLingke, which posts
 * the campaign id to lingKeJoin and, on success, reports the lingke and organization ids to the
 * SelectListener given in the constructor.
 */
package com.fensazo.mobile.view.event.organization.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.fensazo.mobile.R;
import com.fensazo.mobile.cache.AppCache;
import com.fensazo.mobile.common.utils.FormatUtils;
import com.fensazo.mobile.common.utils.ImageLoader;
import com.fensazo.mobile.common.utils.StringUtils;
import com.fensazo.mobile.common.utils.TimeUtils;
import com.fensazo.mobile.common.utils.ToastUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.OrganizeService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.enums.ActivityLingkeModeEnum;
import com.fensazo.mobile.http.entity.enums.ActivityLingkeStatusEnum;
import com.fensazo.mobile.http.entity.org.ActivityLingkeBookInst;
import com.fensazo.mobile.view.event.organization.activity.RewardDetailActivity;
import com.fensazo.mobile.view.login.activity.SignInActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GetCourseListAdapter extends BaseQuickAdapter<ActivityLingkeBookInst,BaseViewHolder>
{
    /**
     * May be null, in which case selectOrgLingke skips the callback.
     */
    private SelectListener selectListener;

    public GetCourseListAdapter(@Nullable List<ActivityLingkeBookInst> data,SelectListener selectListener) {
        super(R.layout.item_get_course_list, data);
        this.selectListener = selectListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityLingkeBookInst item) {
        ImageLoader.getInstance().displayCricleImage(mContext,
            item.getOrganizationAvatar(), helper.<ImageView>getView(R.id.iv_org));
        helper.setText(R.id.tv_user,item.getOrganizationName());
        // Cash mode shows the jackpot in yuan and removes any click listener left on a reused row
        // by an earlier product item.
        if (item.getLingkeMode() == ActivityLingkeModeEnum.CASH.getIndex()) {
            helper.setText(R.id.tv_money, StringUtils.parseFenToYuan(
                    item.getLingkeJackpot()) + "元");
            helper.getView(R.id.tv_money).setOnClickListener(null);
        } else {//实物
            String productName = item.getProductName();
            // Names longer than four characters are cut: with lingkeNum 3 and productName ABCDEF
            // the text becomes 3件ABCD...>.
            if (productName.length() > 4) {
                productName = productName.substring(0,4) + "...";
            }
            helper.setText(R.id.tv_money, item.getLingkeNum() + "件"
                    + productName + ">");
            helper.getView(R.id.tv_money).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sign-in is checked at click time through AppCache, not when the row is
                    // bound.
                    if (AppCache.getUserEntity() != null) {
                        //跳转奖品详情页
                        RewardDetailActivity.start(mContext, item.getProductId(), false);
                    } else {
                        SignInActivity.start(mContext);
                        ToastUtils.showSingleToast("请先登录");
                    }
                }
            });
        }
        // Upcoming campaigns show the start date and the places left. In-progress ones show
        // today's chapter title and what is left of the prize, in yuan or in items. Other statuses
        // set neither row.
        if (item.getLingkeStatus() == ActivityLingkeStatusEnum.TODO.getIndex()) {
            helper.setText(R.id.tv_date, FormatUtils.getFormatDateTime("开始日期：yyyy年MM月dd日", item.getLingkeStartTime()));
            ImageLoader.getInstance().displayImage(mContext, R.mipmap.iv_person,helper.<ImageView>getView(R.id.iv_person));
            helper.setText(R.id.tv_person, "名额：" + item.getLingkeNumRest() + "人");
        } else if (item.getLingkeStatus() == ActivityLingkeStatusEnum.INPROGRESS.getIndex()) {
            helper.setText(R.id.tv_date, "今日领课：" + item.getLingkeChapterTitle());
            ImageLoader.getInstance().displayImage(mContext, R.mipmap.icon_rest_money, helper.<ImageView>getView(R.id.iv_person));
            if (item.getLingkeMode() == ActivityLingkeModeEnum.CASH.getIndex()) {
                helper.setText(R.id.tv_person, StringUtils.parseFenToYuan(item.getLingkeJackpotRest()) + "元");
            } else {
                helper.setText(R.id.tv_person, item.getLingkeNumRest() + "件");
            }
        }
        if (item.getLingkeMode() == ActivityLingkeModeEnum.CASH.getIndex()) {
            // The rule string takes the unit and either the award amount in yuan or the full
            // product name with a shipping note.
            helper.setText(R.id.tv_rule, mContext.getString(R.string.lingke_rule_list_other, item.getLingkeUnit(),
                    StringUtils.parseFenToYuan(item.getLingkeAward())));
        } else {//实物
            helper.setText(R.id.tv_rule, mContext.getString(R.string.lingke_rule_list_other, item.getLingkeUnit(),
                    item.getProductName() + "," + "（活动结束后4天内发货）"));
        }
        // One is added to the value TimeUtils.getDaysBetweenTime returns, so a result of 0 shows
        // as 1 day.
        helper.setText(R.id.tv_rest_day, "活动剩余："
                + (TimeUtils.getDaysBetweenTime(System.currentTimeMillis(), item.getLingkeEndTime()) + 1) + "天");
        helper.getView(R.id.tv_operate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Joins with this row's lingke id; the organization id is only passed through to
                // the listener.
                selectOrgLingke(item.getLingkeId(), item.getOrganizationId());
            }
        });
    }

    private void selectOrgLingke(int id, int orgId) {
        new HttpRequest() {
            @Override
            public String createJson() {
                Map<String, Object> map = new HashMap<>();
                map.put("id", id);
                return new Gson().toJson(map);
            }

            @Override
            protected void onSuccess(BaseEntity entity) {
                // The listener is called from onSuccess, after super.onSuccess has run.
                super.onSuccess(entity);
                if (selectListener != null) {
                    selectListener.onSelect(id,orgId);
                }
            }
        }.start(OrganizeService.class,"lingKeJoin");
    }

    /**
     * Receives the lingke id and the organization id of the campaign the user joined.
     */
    public interface SelectListener {
        void onSelect(int lingkeId,int orgId);
    }
}
