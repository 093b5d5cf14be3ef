/*
 * Shows a VIP purchase screen. On setup it loads the user's VIP status and balances, then the list
 * of buyable terms, and separately a gift campaign panel and a privilege list. getVipInfo fills
 * rpBalance and cBalance and only then calls getVipTerm, so setBtnText compares the selected price
 * with balances that are already loaded. Selecting a term copies its price, month count and id
 * into fields that buyVip, getBuyExpireTime and cashBuy read later. If the combined balance covers
 * the price, a confirmation dialog leads to the purchase request; otherwise a recharge dialog is
 * shown.
 */
package com.fensazo.mobile.view.person.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.fensazo.mobile.R;
import com.fensazo.mobile.cache.AppCache;
import com.fensazo.mobile.common.base.App;
import com.fensazo.mobile.common.base.BaseActivity;
import com.fensazo.mobile.common.utils.FormatUtils;
import com.fensazo.mobile.common.utils.ImageLoader;
import com.fensazo.mobile.common.utils.StringUtils;
import com.fensazo.mobile.common.utils.TimeUtils;
import com.fensazo.mobile.common.utils.ToastUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.HomeService;
import com.fensazo.mobile.http.api.UserService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.home.VipGiftEntity;
import com.fensazo.mobile.http.entity.user.VipBuyEntity;
import com.fensazo.mobile.http.entity.user.VipInfoEntity;
import com.fensazo.mobile.http.entity.user.VipPrivilegeEntity;
import com.fensazo.mobile.http.entity.user.VipTermsEntity;
import com.fensazo.mobile.view.event.dating.dialog.ComMaterialDialog;
import com.fensazo.mobile.view.home.dialog.LoadingDialog;
import com.fensazo.mobile.view.person.activity.reward.VIPDetailUtils;
import com.fensazo.mobile.view.person.adapter.VIPAdapter;
import com.fensazo.mobile.view.person.adapter.VipRightsAdapter;
import com.fensazo.mobile.view.person.entity.VIPDetailInfo;
import com.fensazo.mobile.widget.loading.DefaultLoadingLayout;
import com.fensazo.mobile.widget.loading.SmartLoadingLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能介绍：VIP、红包余额
 * 功能:会员购买
 */
public class GetVIPActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.root_layout)
    ScrollView root;
    @BindView(R.id.vip_status)
    TextView status;
    @BindView(R.id.vip_header)
    ImageView avatarImageView;
    @BindView(R.id.vip_username)
    TextView username;
    @BindView(R.id.vip_red_package_balance)
    TextView redPackageBalance;
    @BindView(R.id.vip_cash_balance)
    TextView cashBalance;
    @BindView(R.id.vip_buy)
    Button buyBtn;
    @BindView(R.id.vip_list)
    RecyclerView recyclerView;
    @BindView(R.id.vip_rights_list)
    RecyclerView vipRightRecyclerView;
    @BindView(R.id.ll_vip_gift)
    LinearLayout ll_vip_gift;
    @BindView(R.id.tv_activity_name)
    TextView tv_activity_name;
    @BindView(R.id.tv_activity_info)
    TextView tv_activity_info;
    @BindView(R.id.tv_activity_cake_info)
    TextView tv_activity_cake_info;

    private static final int CHECK_VIP_GIFT = 0x10;
    /**
     * Request code that startForResult passes to startActivityForResult.
     */
    public static final int REQ_GET_VIP = 0x112;

    private List<VipTermsEntity.VipTerm> vipTerms = new ArrayList<>();
    private List<VIPDetailInfo> vipDetailInfos = new ArrayList<>();
    /**
     * Expiry timestamp from the latest VIP info response. It is set only when that response
     * carries a positive user id, so it stays 0 for a user who has never had VIP, and
     * getBuyExpireTime treats 0 as "count from today".
     */
    private long lastExpireTime;
    private VIPAdapter vipAdapter;
    /**
     * The next three fields hold the selected term's price, month count and id. They are set to
     * the first term when the list loads and to the tapped row after that. The price is compared
     * directly with rpBalance + cBalance, which are balances in fen because they are shown through
     * parseFenToYuan.
     */
    private int selectedVipPrice = 0;
    private int selectMonth = 0;
    private int rpBalance = 0;
    private int cBalance = 0;
    private int vipId = 0;
    private LoadingDialog loadingDialog;
    private VipRightsAdapter mVipRightsAdapter;
    private DefaultLoadingLayout mDefaultLoadingLayout;
    
    @Override
    protected int getLayout() {
        return R.layout.activity_get_vip;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText("开通VIP");
        // The loading layout wraps the scroll view and shows a loading state until getVipTerm
        // succeeds or either VIP request fails.
        mDefaultLoadingLayout = SmartLoadingLayout.createDefaultLayout(this, root);
        mDefaultLoadingLayout.onLoading();
        mDefaultLoadingLayout.setErrorButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A retry reruns the whole of initData, which rebuilds the adapter over the same
                // vipTerms list and sends all three requests again.
                initData();
            }
        });
    }

    @Override
    protected void initData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter holds the vipTerms list itself, so getVipTerm only refills that list and
        // notifies the adapter.
        vipAdapter = new VIPAdapter(vipTerms);
        recyclerView.setAdapter(vipAdapter);
        vipAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter's highlighted row and the price, months and id fields must change
                // together, because the button label and the purchase both read these fields.
                vipAdapter.setPosition(position);
                selectedVipPrice = vipTerms.get(position).getFinalPrice();
                selectMonth = vipTerms.get(position).getMonthNum();
                vipId = vipTerms.get(position).getId();
                setBtnText();
            }
        });

        // The count check stops retries from stacking decorations. Without it, each pass through
        // initData would add another 32 px gap above every row.
        if (recyclerView.getItemDecorationCount() == 0) recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.top = 32;
            }
        });

        buyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buyVip();
            }
        });

        // The avatar and name come from the cached user entity, not from any response on this
        // screen.
        ImageLoader.getInstance().displayCricleImage(this, AppCache.getUserEntity().getData().getAvatar(), avatarImageView);
        username.setText(AppCache.getUserEntity().getData().getName());

        // Only getVipInfo chains into getVipTerm and drives the loading layout. The gift and
        // privilege requests run on their own and only change their own views.
        getVipInfo();
        getVipGiftInfo();
        getVipPrivilege();
    }

    public static void startForResult(Activity context) {
        context.startActivityForResult(new Intent(context, VIPCardActivity.class), REQ_GET_VIP);
    }

    @OnClick(R.id.rl_back)
    protected void back() {
        finish();
    }

    @OnClick(R.id.tv_check_vip_detail)
    protected void OnVipDetail() {
        VipDetailActivity.start(this, vipDetailInfos);
    }

    private void getVipTerm() {
        new HttpRequest<VipTermsEntity>() {
            @Override
            public String createJson() {
                return super.createJson();
            }

            @Override
            protected void onSuccess(VipTermsEntity vipTermsEntity) {
                mDefaultLoadingLayout.onDone();
                // An empty response leaves the earlier terms and selection as they were, but the
                // loading layout is still marked done.
                if (!vipTermsEntity.getData().isEmpty()) {
                    vipTerms.clear();
                    vipTerms.addAll(vipTermsEntity.getData());
                    // The first term becomes the default selection, so the price, months, id,
                    // highlighted row and button label start out consistent.
                    selectedVipPrice = vipTermsEntity.getData().get(0).getFinalPrice();
                    selectMonth = vipTermsEntity.getData().get(0).getMonthNum();
                    vipId = vipTerms.get(0).getId();
                    vipAdapter.setPosition(0);
                    vipAdapter.notifyDataSetChanged();
                    setBtnText();
                }
            }

            @Override
            protected void onFail(int ret, String msg, BaseEntity baseEntity) {
                mDefaultLoadingLayout.onError();
            }
        }.start(UserService.class, "quetyVipList");
    }

    private void getVipInfo() {
        new HttpRequest<VipInfoEntity>() {
            @Override
            public String createJson() {
                Map<String, Object> params = new HashMap<>();
                // The only parameter is the current time in milliseconds.
                params.put("extra_time", System.currentTimeMillis());
                return JSON.toJSONString(params);
            }

            @Override
            protected void onSuccess(VipInfoEntity vipInfoEntity) {
                if (vipInfoEntity.getData() != null) {
                    // The status text and lastExpireTime change only for a positive user id.
                    // Otherwise they keep their earlier values.
                    if (vipInfoEntity.getData().getUserId() != null &&  vipInfoEntity.getData().getUserId() > 0){
                        status.setText("已开通，" + StringUtils.parseTimestamp4(vipInfoEntity.getData().getExpireTime()) + "到期");
                        lastExpireTime = vipInfoEntity.getData().getExpireTime();
                    }

                    rpBalance = vipInfoEntity.getData().getBonusBalance();
                    redPackageBalance.setText("红包余额：" + StringUtils.parseFenToYuan(rpBalance) + "元");

                    cBalance = vipInfoEntity.getData().getCashBalance();
                    cashBalance.setText("现金余额：" + StringUtils.parseFenToYuan(cBalance) + "元");
                }
                // getVipTerm runs even when the data is null, so the terms still load. In that
                // case the balances keep their earlier values, which are 0 on the first load.
                getVipTerm();
            }

            @Override
            protected void onFail(int ret, String msg, BaseEntity baseEntity) {
                super.onFail(ret, msg, baseEntity);
                mDefaultLoadingLayout.onError();
            }
        }.start(UserService.class, "queryVipInfo");
    }

    private void buyVip() {
        // Worked example: with rpBalance 500 and cBalance 1000, a price of 1200 gives 1500 ≥ 1200
        // and opens the confirm dialog. A price of 2000 opens the recharge dialog instead.
        if (rpBalance + cBalance >= selectedVipPrice) {
            ComMaterialDialog.Builder builder = new ComMaterialDialog.Builder(this);
            builder.setMessage("确认购买VIP会员吗？");
            builder.setTips("会员有效期至：" + getBuyExpireTime());
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // The purchase request is sent only after the user confirms.
                    cashBuy();
                }
            });
            builder.create().show();
        } else {
           App.showRechargeDialog((Activity) mContext, 0);
        }
    }

    /**
     * Adds selectMonth months to the end of the current expiry day, or to the end of today when
     * lastExpireTime is 0, and formats the result as yyyy-MM-dd. For example, with selectMonth 3,
     * an expiry on day D gives the same day three months after D.
     */
    private String getBuyExpireTime() {
        Date appendCalendar;
        if (lastExpireTime == 0) {
            appendCalendar = TimeUtils.add(TimeUtils.getDayEnd(System.currentTimeMillis()), Calendar.MONTH, selectMonth);
        } else {
            appendCalendar = TimeUtils.add(TimeUtils.getDayEnd(lastExpireTime), Calendar.MONTH, selectMonth);
        }
        return FormatUtils.getFormatDateTime("yyyy-MM-dd", appendCalendar.getTime());
    }

    private void cashBuy() {
        // A new dialog is created for each purchase, and both the success and failure callbacks
        // dismiss it.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        new HttpRequest<VipBuyEntity>() {
            @Override
            public String createJson() {
                Map<String, Object> params = new HashMap<>();
                // The request sends only the selected term id.
                params.put("vip_term_id", vipId);
                return JSON.toJSONString(params);
            }

            @Override
            protected void onSuccess(VipBuyEntity vipBuyEntity) {
                loadingDialog.dismiss();
                ToastUtils.showSingleToast("VIP购买成功!");
                // RESULT_OK is set before the two branches split, so the calling screen sees
                // success in either branch.
                setResult(RESULT_OK);
                // When a prize comes back, the screen stays open. It reloads the VIP info, and
                // through it the terms and button label, reloads the gift panel, and then opens
                // the address screen with the prize summary, name and id.
                if (vipBuyEntity.getPrize() != null) {
                    getVipInfo();
                    getVipGiftInfo();
                    UserAddrActivity.startForResult(GetVIPActivity.this,vipBuyEntity.getPrize().getSummary(),vipBuyEntity.getPrize().getPrizeName(),vipBuyEntity.getPrize().getId(),1);
                }else {
                    ToastUtils.showSingleToast("VIP购买成功!");
                    // With no prize, the screen closes at once.
                    finish();
                }
            }

            @Override
            protected void onFail(int ret, String msg, BaseEntity baseEntity) {
                super.onFail(ret, msg, baseEntity);
                loadingDialog.dismiss();
            }
        }.start(HomeService.class, "vipPurchase");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The VIP info is reloaded, and with it the terms and button label, only when both codes
        // are 272 and the returned intent sets isCashChange.
        if (requestCode == 272 && resultCode == 272) {
            if (data.getBooleanExtra("isCashChange", false))
            getVipInfo();
        }
    }

    private void setBtnText() {
        // This uses the same test as buyVip, so the label shows whether tapping the button leads
        // to the confirmation dialog or to recharging first.
        if (rpBalance + cBalance >= selectedVipPrice)
            buyBtn.setText("购买");
        else
            buyBtn.setText("充值并购买");
    }

    private void getVipGiftInfo() {
                new HttpRequest<VipGiftEntity>() {
            @Override
            public String createJson() {
                HashMap<String, Object> params = new HashMap<>();
                // The request sends an empty JSON object.
                return JSON.toJSONString(params);
            }

            @Override
            protected void onSuccess(VipGiftEntity vipGiftEntity) {
                VipGiftEntity.ActivityVipInfo vipActivity = vipGiftEntity.getData();
                // With null data the whole gift panel is hidden.
                if (vipActivity != null) {
                    ll_vip_gift.setVisibility(View.VISIBLE);
                    tv_activity_name.setText(vipActivity.getVipActivity().getName());
                    // The end time is formatted with a pattern whose literal text adds the
                    // deadline label.
                    tv_activity_info.setText(vipActivity.getVipActivity().getDetail() + "\n" + FormatUtils.getFormatDateTime("截止日期：yyyy.MM.dd", vipActivity.getVipActivity().getEndTime()));
                    StringBuilder cakeInfo = new StringBuilder();
                    for (VipGiftEntity.ActivityVipPrizeBean vipPrize : vipActivity.getPrizeList()) {
                        // Each prize becomes one line: the term name padded to 8 characters, then
                        // the gift name and the number left.
                        cakeInfo.append(String.format("%8s", vipPrize.getVipTermName())).append("\t\t送:").append(vipPrize.getPrizeName()).append("(剩"+vipPrize.getRest()+"件)");
                        // Lines are joined with newlines, so no newline follows the last prize.
                        if (vipActivity.getPrizeList().indexOf(vipPrize) != vipActivity.getPrizeList().size() - 1) {
                            cakeInfo.append("\n");
                        }
                    }
                    tv_activity_cake_info.setText(cakeInfo);
                } else {
                    ll_vip_gift.setVisibility(View.GONE);
                }
            }
        }.start(HomeService.class, "queryVipGift");
    }



    private void getVipPrivilege() {
        new HttpRequest<VipPrivilegeEntity>() {
            @Override
            public String createJson() {
                HashMap<String,Object> params = new HashMap<>();
                // The level is sent as the string "1", serialized with Gson rather than fastjson.
                params.put("level","1");
                return new Gson().toJson(params);
            }

            @Override
            protected void onSuccess(VipPrivilegeEntity vipPrivilegeEntity) {
                // The list is replaced, not appended; the same list is handed to VipDetailActivity
                // by OnVipDetail.
                vipDetailInfos.clear();
                vipDetailInfos.addAll(VIPDetailUtils.getVIPDetialsFromReq(vipPrivilegeEntity));
                // A new adapter is attached on each success, so the rights list always shows the
                // refilled vipDetailInfos.
                mVipRightsAdapter = new VipRightsAdapter(vipDetailInfos);
                vipRightRecyclerView.setAdapter(mVipRightsAdapter);
            }
        }.start(UserService.class, "queryVipPrivilege");
    }
}
