/*
 * Lists the user's discount tickets that fit a given scene and amount, and returns the chosen one
 * to the caller. The caller passes the amount and scene through startForResult, and initView reads
 * them back. reqList is called by ListBaseActivity with a page number and size and sends both
 * values with each page request. Each page is converted to DiscountTicket and appended to the list
 * the adapter shows. A tapped ticket or the not-use button finishes with result code 16, and only
 * a tapped ticket adds the ticket as an extra.
 */
package com.fensazo.mobile.view.person.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.ListBaseActivity;
import com.fensazo.mobile.common.utils.ConvertUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.UserService;
import com.fensazo.mobile.http.entity.user.UserDiscountTicketEntity;
import com.fensazo.mobile.view.home.adapter.CouponSelectAdapter;
import com.fensazo.mobile.view.person.convert.PersonConvert;
import com.fensazo.mobile.view.person.entity.DiscountTicket;
import com.fensazo.mobile.widget.EmptyView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CouponSelectActivity extends ListBaseActivity {

    private static final String EXTRA_MONEY_COUNT = "moneyCount";
    private static final String EXTRA_SCENE = "useScene";
    /**
     * Public so the caller can read the chosen ticket from the result intent; it is absent when
     * the user chose not to use a ticket.
     */
    public static final String EXTRA_DISCOUNT_TICKET = "selectTicket";

    @BindView(R.id.coupon_list) RecyclerView mRecyclerView;
    @BindView(R.id.coupon_empty) EmptyView mEmptyView;
    @BindView(R.id.coupon_not_use) TextView coupon_not_use;

    private int moneyCount;
    private int useScene;
    private List<DiscountTicket> discountTickets = new ArrayList<>();
    private CouponSelectAdapter mCouponSelectAdapter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Both values default to 0 when the extras are missing.
        moneyCount = getIntent().getIntExtra(EXTRA_MONEY_COUNT, 0);
        useScene = getIntent().getIntExtra(EXTRA_SCENE, 0);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected BaseQuickAdapter initAdapter() {
        // The adapter is built on discountTickets itself, so tapping position n returns the ticket
        // at that index of the same list.
        mCouponSelectAdapter = new CouponSelectAdapter(discountTickets);

        mCouponSelectAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent();
            intent.putExtra(EXTRA_DISCOUNT_TICKET, discountTickets.get(position));
            // Result code 16 is the same number both startForResult variants use as the request
            // code.
            setResult(16, intent);
            finish();
        });

        return mCouponSelectAdapter;
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    protected void reqList(int pageNo, int pageSize) {
        new HttpRequest<UserDiscountTicketEntity>() {
            @Override
            public String createJson() {
                Map<String, Object> map = new HashMap<>();
                // Scene and amount narrow the query to usable tickets; the page number and size
                // come from the base class.
                map.put("scene", useScene);
                map.put("threshold", moneyCount);
                map.put("page_no", pageNo);
                map.put("page_size", pageSize);
                return new Gson().toJson(map);
            }

            @Override
            protected void onSuccess(UserDiscountTicketEntity entity) {
                super.onSuccess(entity);

                List<DiscountTicket> resultData = new ArrayList<>();
                // A null or empty page yields an empty result list.
                if (entity.getData() != null && !entity.getData().isEmpty()) {
                    for (UserDiscountTicketEntity.DataBean dataBean : entity.getData()) {
                        resultData.add(PersonConvert.convertDiscountTicket(dataBean));
                    }
                }

                // A page with tickets hides the empty view, and a page with none hides the not-use
                // button.
                if (!resultData.isEmpty()) {
                    discountTickets.addAll(resultData);
                    mEmptyView.setVisibility(View.GONE);
                } else {
                    coupon_not_use.setVisibility(View.GONE);
                }

                // Passes the page to the base class through ConvertUtils.toObject, whether it is
                // empty or not.
                setReqListSuccess(ConvertUtils.toObject(resultData));
            }
        }.start(UserService.class, "querySceneDiscountTicket");
    }

    @Override
    protected void listEmpty() {
        // Called by the base class when the list has nothing to show.
        mEmptyView.setVisibility(View.VISIBLE);
    }

    /**
     * Both variants put the same two extras and use request code 16, so the result arrives in that
     * fragment's or activity's onActivityResult.
     */
    public static void startForResult(Fragment fragment, int moneyCount, int useScene) {
        Intent starter = new Intent(fragment.getContext(), CouponSelectActivity.class);
        starter.putExtra(EXTRA_MONEY_COUNT, moneyCount);
        starter.putExtra(EXTRA_SCENE, useScene);
        fragment.startActivityForResult(starter, 16);
    }

    public static void startForResult(Activity activity, int moneyCount, int useScene) {
        Intent starter = new Intent(activity, CouponSelectActivity.class);
        starter.putExtra(EXTRA_MONEY_COUNT, moneyCount);
        starter.putExtra(EXTRA_SCENE, useScene);
        activity.startActivityForResult(starter, 16);
    }

    @OnClick(R.id.coupon_not_use)
    void close() {
        // Finishes with code 16 and no ticket extra, which lets the caller tell "no ticket" apart
        // from a choice.
        setResult(16, new Intent());
        finish();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_coupon_select;
    }
}
