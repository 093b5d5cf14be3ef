/*
 * Shows the signed-in user's level progress, the rewards tied to the next level, and a paged
 * history of level upgrades. initView draws the avatar, sets the record list as the header's
 * scroll container, and wraps ll_content in a loading layout whose retry button recreates the
 * activity. initData makes two independent UserLevelInfo lookups: the current level, which moves
 * the loading layout to done or error and fills the progress bar, and the next level, which fills
 * the reward and privilege texts. reqList fetches one page from upgradeHistory, appends its rows
 * to levelInfos (the list the adapter was built on), and hands them to setReqListSuccess.
 */
package com.fensazo.mobile.view.person.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scrollablelayout.ScrollableLayout;
import com.fensazo.mobile.R;
import com.fensazo.mobile.cache.AppCache;
import com.fensazo.mobile.common.base.ListBaseActivity;
import com.fensazo.mobile.common.config.AppConst;
import com.fensazo.mobile.common.utils.ConvertUtils;
import com.fensazo.mobile.common.utils.ImageLoader;
import com.fensazo.mobile.common.utils.NumberUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.UserService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.user.LevelInfo;
import com.fensazo.mobile.http.entity.user.UserUpgradeLogEntity;
import com.fensazo.mobile.view.event.web.CommonWebActivity;
import com.fensazo.mobile.view.person.activity.user.UserLevelInfo;
import com.fensazo.mobile.view.person.adapter.UpgradeRecordAdapter;
import com.fensazo.mobile.widget.EmptyView;
import com.fensazo.mobile.widget.HProgressBar;
import com.fensazo.mobile.widget.loading.DefaultLoadingLayout;
import com.fensazo.mobile.widget.loading.SmartLoadingLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UpgradeGiftActivity extends ListBaseActivity {

    @BindView(R.id.iv_header)
    ImageView iv_header;
    @BindView(R.id.hpb_bar)
    HProgressBar hpb_bar;
    @BindView(R.id.tv_person_grade)
    TextView tv_person_grade;
    @BindView(R.id.tv_next_grade)
    TextView tv_next_grade;
    @BindView(R.id.tv_point)
    TextView tv_point;
    @BindView(R.id.tv_next_grade_tip)
    TextView tv_next_grade_tip;
    @BindView(R.id.clv_content)
    RecyclerView clv_content;
    @BindView(R.id.upgrade_book_count)
    TextView bookCountTextView;
    @BindView(R.id.upgrade_coupon_count)
    TextView couponCountTextView;
    @BindView(R.id.upgrade_vip_count)
    TextView vipCountTextView;
    @BindView(R.id.upgrade_discount)
    TextView discountTextView;
    @BindView(R.id.upgrade_read_org_count)
    TextView orgCountTextView;
    @BindView(R.id.upgrade_gift_empty)
    EmptyView mEmptyView;
    @BindView(R.id.slv_root)
    ScrollableLayout slv_root;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;

    /**
     * Backing list handed to UpgradeRecordAdapter; each successful page appends its rows here.
     */
    private List<LevelInfo> levelInfos = new ArrayList<>();

    private DefaultLoadingLayout loadingLayout;

    @Override
    protected int getLayout() {
        return R.layout.activity_upgrade_gift;
    }

    @Override
    protected void initView(Bundle bundle) {
        // Expects AppCache to already hold a user entity with data; the avatar is drawn clipped to
        // a circle.
        ImageLoader.getInstance().displayCricleImage(this, AppCache.getUserEntity().getData().getAvatar(), iv_header);
        // Tells the ScrollableLayout that the record list is its current scrollable child.
        slv_root.getHelper().setCurrentScrollableContainer(clv_content);

        loadingLayout = SmartLoadingLayout.createDefaultLayout(this, ll_content, true);
        // Retry recreates the whole activity instead of repeating a single request.
        loadingLayout.setErrorButtonListener(v -> recreate());
    }

    @Override
    protected void initData() {
        super.initData();

        // Only this callback drives the loading layout, so a null current level shows the error
        // state even if the next-level lookup succeeds.
        UserLevelInfo.getInstance().getLevelInfo(this, personLevelInfo -> {
            if (personLevelInfo != null) {
                loadingLayout.onDone();

                tv_person_grade.setText("我的等级：" + personLevelInfo.getName());
                tv_point.setText(personLevelInfo.getCurrent() + "/" + personLevelInfo.getNext() + "经验");
                // The bar measures progress within the current level, not from zero: with value
                // 100, current 180 and next 300, the max is 200, the progress is 80 and the text
                // reads "180/300经验".
                hpb_bar.setMax(personLevelInfo.getNext().intValue() - personLevelInfo.getValue().intValue());
                hpb_bar.setProgress(personLevelInfo.getCurrent().intValue() - personLevelInfo.getValue().intValue());
            } else {
                loadingLayout.onError();
            }
        });

        // A null next level leaves these texts as the layout defines them.
        UserLevelInfo.getInstance().getNextLevelInfo(levelInfo -> {
            if (levelInfo != null) {
                tv_next_grade.setText(levelInfo.getName());
                tv_next_grade_tip.setText("升级礼包：" + levelInfo.getName());
                if (levelInfo.getAward() != null) {
                    // The book count is the number of comma-separated ids, so "12,34,56" gives 3
                    // and an empty string gives 0.
                    bookCountTextView.setText("书籍：" + getBookCount(levelInfo.getAward().getBookId()) + "本");
                    // Any non-empty voucher type name counts as one coupon; empty counts as none.
                    couponCountTextView.setText("抵扣券:" + getCouponCount(levelInfo.getAward().getVoucherTypeName()) + "张");
                    vipCountTextView.setText("赠送VIP:" + getVipName(levelInfo.getAward().getVipTermName()));
                }
                if (levelInfo.getPrivilege() != null) {
                    // A missing discount hides its row, and nothing here shows it again.
                    if (levelInfo.getPrivilege().getAvbookDiscount() == null) {
                        discountTextView.setVisibility(View.GONE);
                    } else {
                        // The discount is stored as a fraction and shown in 折 units: 0.85 times 10
                        // is 8.5 before NumberUtils.formatDouble formats it.
                        discountTextView.setText("购书优惠:" + NumberUtils.formatDouble(
                                levelInfo.getPrivilege().getAvbookDiscount().floatValue() * 10.0F) + "折");
                    }
                    // A null organization limit is shown as 0.
                    orgCountTextView.setText("创建或加入读书会上限：" +
                            getOrgCount(levelInfo.getPrivilege().getOrganizationLimit()) + "个");
                }
            }
        });
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return clv_content;
    }

    @Override
    protected BaseQuickAdapter initAdapter() {
        return new UpgradeRecordAdapter(levelInfos);
    }

    @Override
    protected void reqList(final int pageNo, final int pageSize) {
        new HttpRequest<UserUpgradeLogEntity>() {
            @Override
            public String createJson() {
                Map<String, Object> map = new HashMap<>();
                // The paging values come from the caller and are sent as a JSON object.
                map.put("page_no", pageNo);
                map.put("page_size", pageSize);
                return JSON.toJSONString(map);
            }

            @Override
            protected void onSuccess(UserUpgradeLogEntity response) {
                // Copies into a fresh list so that null data becomes an empty page before it
                // reaches the base class.
                List<LevelInfo> tList = new ArrayList<>();
                if (response.getData() != null && !response.getData().isEmpty()) {
                    tList.addAll(response.getData());
                }

                // The empty view is hidden only when this page has rows; an empty page leaves its
                // visibility unchanged.
                if (!tList.isEmpty()) {
                    levelInfos.addAll(tList);
                    mEmptyView.setVisibility(View.GONE);
                }

                // The page's own rows, possibly none, are passed on after conversion by
                // ConvertUtils.toObject.
                setReqListSuccess(ConvertUtils.toObject(tList));
            }

            @Override
            protected void onFail(int errorCode, String msg,  BaseEntity response ) {
                // Only the HttpRequest default failure handling runs; the list and empty view are
                // not touched here.
                super.onFail(errorCode, msg, response);
            }
        }.start(UserService.class, "upgradeHistory");
    }

    @Override
    protected void listEmpty() {
        // Shows the placeholder when the list reports no data.
        mEmptyView.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.ll_grade_rule, R.id.tv_to_upgrade})
    protected void Onclick(View view) {
        switch (view.getId()) {
            case R.id.ll_grade_rule:
                // The rules page is a web page at the app base URL plus a fixed path.
                CommonWebActivity.start(mContext, AppConst.getBaseUrl()+"coupon/couponIntro");
                break;
            case R.id.tv_to_upgrade:
                // Opens WelfareActivity through its start helper.
                WelfareActivity.start(this, WelfareActivity.class);
                break;
        }
    }

    private String getVipName(String name) {
        // An empty VIP term name is shown as "无".
        if (TextUtils.isEmpty(name)) {
            return "无";
        }
        return name;
    }

    private int getCouponCount(String voucherType) {
        if (TextUtils.isEmpty(voucherType)) {
            return 0;
        }
        return 1;
    }

    /**
     * Counts comma-separated ids; a string with no comma counts as one book.
     */
    private int getBookCount(String bookIds) {
        if (TextUtils.isEmpty(bookIds)) {
            return 0;
        }
        return bookIds.split(",").length;
    }

    /**
     * Unboxes the limit, treating null as 0.
     */
    private int getOrgCount(Integer count) {
        if (count == null) {
            return 0;
        }
        return count;
    }

    /**
     * Scales a fraction to 折 units, so 0.85 gives 8.5; null gives 0.
     */
    private float getDiscount(Float discount) {
        if (discount == null) {
            return 0F;
        }
        return discount * 10;
    }
}
