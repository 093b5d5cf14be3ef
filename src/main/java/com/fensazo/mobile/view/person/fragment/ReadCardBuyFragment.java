/*
 * Lets the user pick a reading-card type from a grid, apply a discount voucher, and buy the card.
 * initData loads the card types, and selecting one (the first is picked automatically) calls
 * buyPrepare. buyPrepare's result passes its final price to getDiscountTicket, which picks a
 * voucher and calls setBtnText to show the total and choose between the recharge and buy labels.
 * The buy click either opens a recharge dialog or a confirm dialog whose positive button calls
 * BuyReadCard, which reports success through BuyListener. selectCardType, selectTicket and
 * buyPrepareBean are shared state filled in by these callbacks, and setBtnText and the buy click
 * read buyPrepareBean.
 */
package com.fensazo.mobile.view.person.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.App;
import com.fensazo.mobile.common.base.BaseFragment;
import com.fensazo.mobile.common.utils.StringUtils;
import com.fensazo.mobile.common.utils.ToastUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.UserService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.enums.VoucherSceneEnum;
import com.fensazo.mobile.http.entity.user.ReadCarBuyPrepareEntity;
import com.fensazo.mobile.http.entity.user.UserDiscountTicketEntity;
import com.fensazo.mobile.http.entity.user.UserReadCardTypeEntity;
import com.fensazo.mobile.view.event.dating.dialog.ComMaterialDialog;
import com.fensazo.mobile.view.person.activity.CouponSelectActivity;
import com.fensazo.mobile.view.person.adapter.ReadCardBuyAdapter;
import com.fensazo.mobile.view.person.convert.PersonConvert;
import com.fensazo.mobile.view.person.entity.DiscountTicket;
import com.fensazo.mobile.view.person.entity.ReadCardType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 购买阅读卡片
 *
 */
public class ReadCardBuyFragment extends BaseFragment {

    /**
     * Request code for the coupon screen. onActivityResult also requires the result code to equal
     * 16.
     */
    public static final int REQ_COUPON = 16;

    @BindView(R.id.tv_vip_price)
    TextView tv_vip_price;

    @BindView(R.id.tv_tip)
    TextView tv_tip;

    @BindView(R.id.clv_content)
    RecyclerView clv_content;

    @BindView(R.id.tv_discount_money)
    TextView tv_discount_money;

    @BindView(R.id.tv_origin_price)
    TextView tv_origin_price;

    @BindView(R.id.rl_select_ticket)
    RelativeLayout rl_select_ticket;

    @BindView(R.id.tv_buy)
    TextView tv_buy;

    @BindView(R.id.tv_effect_time)
    TextView tv_effect_time;

    private ReadCardBuyAdapter buyAdapter;
    private List<ReadCardType> readCardTypes = new ArrayList<>();
    private ReadCardBuyFragment.BuyListener buyListener;

    /**
     * Set by setSelectItem, and read by buyPrepare, BuyReadCard and the confirm dialog's tips.
     */
    private ReadCardType selectCardType;

    /**
     * Voucher deducted from the price, or null for none. It comes either from the first voucher
     * getDiscountTicket returns or from the coupon screen's result.
     */
    private DiscountTicket selectTicket;

    /**
     * Pricing for the selected card. It stays null until the first buyPrepare succeeds, and while
     * it is null the two click handlers return early.
     */
    private ReadCarBuyPrepareEntity.DataBean buyPrepareBean;

    @Override
    protected View getLayout(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_read_card_buy, container, false);
    }

    @Override
    public void initView() {
        super.initView();
        setAdapter();
    }

    @Override
    protected void initData() {
        getReadCardType();
    }

    private void setAdapter() {
        buyAdapter = new ReadCardBuyAdapter(readCardTypes);
        clv_content.setLayoutManager(new GridLayoutManager(getContext(), 3));
        clv_content.setAdapter(buyAdapter);

        // A tap updates the labels right away and then fetches pricing again, which also picks a
        // voucher again.
        buyAdapter.setOnItemClickListener((BaseQuickAdapter adapter, View view, int position) -> {
                setSelectItem(position);
                buyPrepare();
        });
    }

    private void getReadCardType() {
        new HttpRequest<UserReadCardTypeEntity>() {
            @Override
            public String createJson() {
                Map<String, Object> map = new HashMap<>();
                map.put("status", 0);
                return new Gson().toJson(map);
            }

            @Override
            protected void onSuccess(UserReadCardTypeEntity entity) {
                super.onSuccess(entity);
                readCardTypes.clear();
                readCardTypes.addAll(entity.getData());
                buyAdapter.notifyDataSetChanged();

                // Selecting the first type automatically starts pricing without a tap. An empty
                // list leaves selectCardType null and sends no pricing request.
                if (!readCardTypes.isEmpty()) {
                    setSelectItem(0);
                    buyPrepare();
                }
            }
        }.start(UserService.class, "queryReadCardType");
    }

    private void setSelectItem(int position){

        selectCardType = readCardTypes.get(position);
        buyAdapter.setSelectIndex(position);

        tv_vip_price.setText("VIP:" + StringUtils.parseFenToYuan(readCardTypes.get(position).getVipprice().intValue()) + "元");
        tv_tip.setText(readCardTypes.get(position).getDescription());
        // A chapter limit of at least 1,000,000,000 shows the all-free text instead of a count. A
        // limit of 50 shows the count text with 50.
        tv_effect_time.setText(readCardTypes.get(position).getChapterNumLimit() >= 1000000000L? "图书、音视频全免":"任意阅读" + readCardTypes.get(position).getChapterNumLimit()  + "收费章节");

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A missing selectTicket extra means the user picked no voucher, so the selection is
        // cleared before the labels are redrawn.
        if (requestCode == REQ_COUPON && resultCode == REQ_COUPON) {
            Serializable serializableExtra = data.getSerializableExtra("selectTicket");
            if (serializableExtra != null) {
                selectTicket = (DiscountTicket) serializableExtra;
            } else
                selectTicket = null;
            setBtnText();
        }

        // 重新准备购买
        if (requestCode == 272 && resultCode == 272) {
            buyPrepare();
        }
    }

    /**
     * Asks for the first page of at most 10 read-card vouchers, using needToPay as the threshold.
     * The first returned voucher is auto-selected, so the server's order decides which one.
     */
    private void getDiscountTicket(int needToPay) {
        new HttpRequest<UserDiscountTicketEntity>() {
            @Override
            public String createJson() {
                Map<String, Object> map = new HashMap<>();
                map.put("scene", VoucherSceneEnum.READCARD.getIndex());
                map.put("threshold", needToPay);
                map.put("page_no", 1);
                map.put("page_size", 10);
                return new Gson().toJson(map);
            }

            @Override
            protected void onSuccess(UserDiscountTicketEntity entity) {
                super.onSuccess(entity);
                List<DiscountTicket> ticketList = new ArrayList<>();
                // Null or empty data leaves ticketList empty, which clears selectTicket.
                if (entity.getData() != null && !entity.getData().isEmpty()) {
                    for (UserDiscountTicketEntity.DataBean entityData : entity.getData()) {
                        DiscountTicket dt = PersonConvert.convertDiscountTicket(entityData);
                        ticketList.add(dt);
                    }
                }
                if (!ticketList.isEmpty()) {
                    selectTicket = ticketList.get(0);
                } else
                    selectTicket = null;

                setBtnText();
            }
        }.start(UserService.class, "querySceneDiscountTicket");
    }

    /**
     * The labels only refresh after this request and the chained voucher request both succeed. On
     * failure, buyPrepareBean keeps its earlier value.
     */
    private void buyPrepare() {
        new HttpRequest<ReadCarBuyPrepareEntity>() {
            @Override
            public String createJson() {
                Map<String, Object> map = new HashMap<>();
                map.put("id", selectCardType.getId());
                return new Gson().toJson(map);
            }

            @Override
            protected void onSuccess(ReadCarBuyPrepareEntity entity) {
                super.onSuccess(entity);
                buyPrepareBean = entity.getData();
                getDiscountTicket(buyPrepareBean.getFinalPrice());
            }

            @Override
            protected void onFail(int code, String message, @Nullable BaseEntity entity) {
                super.onFail(code, message, entity);

            }
        }.start(UserService.class, "readCardBuyPrepare");
    }


    private void setBtnText() {
        // The voucher is subtracted from both the total and the cash part. Example: final 3000,
        // cash 2000, voucher 500, balance 1200 gives a total of 2500 and cash of 1500; since 1500
        // > 1200, the label is recharge.
        int power = buyPrepareBean.getFinalPrice();
        int cashPayment = buyPrepareBean.getCashPaymentAmount();

        if (selectTicket != null) {
            power = power - selectTicket.getMoney();
            cashPayment = cashPayment - selectTicket.getMoney();

        }

        tv_origin_price.setText("总计：￥" + StringUtils.parseFenToYuan(power));

        if (cashPayment > buyPrepareBean.getCashBeforeBalance())
            tv_buy.setText("充值购买");
        else
            tv_buy.setText("立即购买");

        if (selectTicket != null) {
            tv_discount_money.setText(StringUtils.parseFenToYuan(selectTicket.getMoney()) + "元");
        }else
            tv_discount_money.setText(0 + "元");
    }

    @OnClick(R.id.tv_buy)
    protected void BuyReadCardClick(View view) {

        if (buyPrepareBean == null) {
            ToastUtils.showSingleToast("获取购买信息失败，请稍后重试");
            return;
        }

        // Repeats setBtnText's cash calculation, so the click takes the same branch the label
        // shows.
        int cashPayment = buyPrepareBean.getCashPaymentAmount();

        if (selectTicket != null) {
            cashPayment = cashPayment - selectTicket.getMoney();
        }

        if (cashPayment > buyPrepareBean.getCashBeforeBalance())
            App.showRechargeDialog(getActivity(), 0, buyPrepareBean.getCashPaymentAmount() - buyPrepareBean.getCashBeforeBalance());
        else {
            // Enough balance: a confirmation showing the card name, where the positive button
            // sends the purchase.
            new ComMaterialDialog.Builder(getContext())
                    .setMessage("确认购买读书卡吗？")
                    .setTips(selectCardType.getName())
                    .setNegativeButton("取消", (dialog, which) -> {
                        dialog.dismiss();
                    })
                    .setPositiveButton("确定",(dialog, which) -> {
                        BuyReadCard();
                        dialog.dismiss();
                    }).create().show();
        }
    }

    /**
     * Sends the card id, and the voucher id only when one is selected. On success it shows a toast
     * and calls the listener with true; on failure it goes to the base onFail and the listener is
     * not called.
     */
    private void BuyReadCard() {
        new HttpRequest<BaseEntity>() {
            @Override
            public String createJson() {
                Map<String, Object> map = new HashMap<>();
                map.put("id", selectCardType.getId());
                if (selectTicket != null) {
                    map.put("voucher_id", selectTicket.getId());
                }
                return new Gson().toJson(map);
            }

            @Override
            protected void onSuccess(BaseEntity entity) {
                super.onSuccess(entity);
                ToastUtils.showSingleToast("购买成功");
                if (buyListener != null) {
                    buyListener.onBuy(true);
                }
            }
        }.start(UserService.class, "readCardBuy");
    }

    @OnClick(R.id.rl_select_ticket)
    protected void SelectTicket() {
        // 购买信息尚未获取时不可选券
        if (buyPrepareBean == null) {
            return;
        }
        // Passes the final price before any voucher and the read-card scene index. The pick comes
        // back through onActivityResult under REQ_COUPON.
        CouponSelectActivity.startForResult(this, buyPrepareBean.getFinalPrice(), VoucherSceneEnum.READCARD.getIndex());
    }

    public static ReadCardBuyFragment newInstance() {
        ReadCardBuyFragment fragment = new ReadCardBuyFragment();
        return fragment;
    }

    /**
     * Optional. BuyReadCard checks it for null before calling it.
     */
    public void setBuyListener(ReadCardBuyFragment.BuyListener buyListener) {
        this.buyListener = buyListener;
    }

    public interface BuyListener {
        void onBuy(boolean buySuccess);
    }
}
