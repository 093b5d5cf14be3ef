/*
 * Shows the signed-in user's discount tickets as a paged list under a scrollable header that holds
 * two counts: tickets usable now, and unused tickets checked against the end of today. The base
 * list fragment drives paging through reqList, initAdapter and listEmpty. reqList converts each
 * server row with PersonConvert, mutates discountTickets (the list the adapter reads) and passes
 * the page to setReqListSuccess. initData fetches the two header counts with their own requests,
 * separate from the list. A loading layout over slv_root covers the screen until the first page
 * answers, and its error button reloads the counts and restarts paging.
 */
package com.fensazo.mobile.view.person.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scrollablelayout.ScrollableLayout;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.ListBaseFragment;
import com.fensazo.mobile.common.config.AppConst;
import com.fensazo.mobile.common.utils.ConvertUtils;
import com.fensazo.mobile.common.utils.TimeUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.UserService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.enums.VoucherStatusEnum;
import com.fensazo.mobile.http.entity.home.BaseWithIdEntity;
import com.fensazo.mobile.http.entity.user.UserDiscountTicketEntity;
import com.fensazo.mobile.view.event.web.CommonWebActivity;
import com.fensazo.mobile.view.person.adapter.DiscountTicketAdapter;
import com.fensazo.mobile.view.person.convert.PersonConvert;
import com.fensazo.mobile.view.person.entity.DiscountTicket;
import com.fensazo.mobile.widget.EmptyView;
import com.fensazo.mobile.widget.loading.DefaultLoadingLayout;
import com.fensazo.mobile.widget.loading.SmartLoadingLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的抵扣券列表
 */
public class UserDiscTicketFragment extends ListBaseFragment {

    @BindView(R.id.clv_content)
    RecyclerView mRecyclerView;

    @BindView(R.id.iv_unknown)
    ImageView iv_unknown;

    @BindView(R.id.tv_effect_count)
    TextView tv_effect_count;

    @BindView(R.id.tv_will_effect_count)
    TextView tv_will_effect_count;

    @BindView(R.id.empty)
    EmptyView empty;

    @BindView(R.id.slv_root)
    ScrollableLayout slv_root;

    /**
     * Laid over slv_root. onDone hides it after any successful page, and onError shows the retry
     * state only when the first page fails.
     */
    private DefaultLoadingLayout loadingLayout;

    private DiscountTicketAdapter ticketAdapter;

    /**
     * The adapter is built on this same list in initAdapter, so reqList changes the visible rows
     * by mutating the list rather than replacing it.
     */
    private List<DiscountTicket> discountTickets = new ArrayList<>();

    @Override
    protected View getLayout(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_user_discount_ticket, container, false);
    }

    @Override
    public void initView() {
        super.initView();
        // Registers the RecyclerView as the inner scrolling child of slv_root, which the layout
        // uses to coordinate the collapsing header with list scrolling.
        slv_root.getHelper().setCurrentScrollableContainer(mRecyclerView);
        loadingLayout = SmartLoadingLayout.createDefaultLayout(getContext(), slv_root);
        // Retry reloads both header counts, then resets the page counter before asking for the
        // first page again.
        loadingLayout.setErrorButtonListener(view -> {
            initData();
            resetPageNo();
            reqList(getPageNo(), getPageSize());
        });
    }

    @Override
    protected void initData() {
        super.initData();
        getRestTicketCount();
        getExpiringTicketCount();
    }

    public static UserDiscTicketFragment newInstance() {
        return new UserDiscTicketFragment();
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    /**
     * Only the help icon is bound to this handler; it opens the ticket introduction web page under
     * the app's base URL.
     */
    @OnClick(R.id.iv_unknown)
    protected void Onclick(View view) {
        switch (view.getId()) {
            case R.id.iv_unknown:
                CommonWebActivity.start(getContext(), AppConst.getBaseUrl() + "coupon/couponIntro");
                break;

        }
    }

    @Override
    protected void reqList(final int pageNo, final int pageSize) {
        new HttpRequest<UserDiscountTicketEntity>() {

            @Override
            public String createJson() {
                Map<String, Object> map = new HashMap<>();
                map.put("page_no", pageNo);
                map.put("page_size", pageSize);
                return new Gson().toJson(map);
            }

            @Override
            protected void onSuccess(UserDiscountTicketEntity entity) {
                super.onSuccess(entity);
                loadingLayout.onDone();
                List<DiscountTicket> ticketList = new ArrayList<>();
                // A null or empty data array leaves ticketList empty, and that empty page is still
                // reported to setReqListSuccess below.
                if (entity.getData() != null && !entity.getData().isEmpty()) {
                    for (UserDiscountTicketEntity.DataBean dataBean : entity.getData()) {
                        DiscountTicket discountTicket = PersonConvert.convertDiscountTicket(dataBean);
                        ticketList.add(discountTicket);
                    }
                }

                if (!ticketList.isEmpty()) {
                    // A non-empty first page replaces the rows already shown, and later pages
                    // append. An empty page leaves the old rows in place and keeps the empty
                    // view's state.
                    if (pageNo == 1) discountTickets.clear();
                    discountTickets.addAll(ticketList);
                    empty.setVisibility(View.GONE);
                }
                // setReqListSuccess receives only this page's rows, not the accumulated
                // discountTickets.
                setReqListSuccess(ConvertUtils.toObject(ticketList));
            }

            @Override
            protected void onFail(int code, String message, BaseEntity entity) {
                super.onFail(code, message, entity);
                // A failed later page marks the adapter's load-more footer as failed and keeps the
                // loaded rows. A failed first page switches the whole screen to the error state
                // with its retry button.
                if (pageNo > 1) {
                    ticketAdapter.loadMoreFail();
                } else {
                    loadingLayout.onError();
                }
            }
        }.start(UserService.class, "queryDiscountTicket");
    }

    @Override
    protected BaseQuickAdapter initAdapter() {
        ticketAdapter = new DiscountTicketAdapter(discountTickets);
        return ticketAdapter;
    }

    @Override
    protected void listEmpty() {
        empty.setVisibility(View.VISIBLE);
    }

    /*---------------------------- data request ----------------------------------*/

    /**
     * 请求可用抵扣券数量
     */
    private void getRestTicketCount() {
        new HttpRequest<BaseWithIdEntity>() {

            @Override
            public String createJson() {
                Map<String, Object> map = new HashMap<>();
                // Only tickets with the unused status index are counted; the server returns the
                // count as data, shown in tv_effect_count.
                map.put("status", VoucherStatusEnum.UNUSED.getIndex());
                return new Gson().toJson(map);
            }

            @Override
            protected void onSuccess(BaseWithIdEntity entity) {
                super.onSuccess(entity);
                tv_effect_count.setText("可用" + entity.getData() + "张抵扣券");
            }

        }.start(UserService.class, "queryAvailableTicket");
    }

    /**
     * Calls the same endpoint as getRestTicketCount with the same status, so the only difference
     * between the two header counts is the date_time cutoff added here.
     */
    private void getExpiringTicketCount() {
        new HttpRequest<BaseWithIdEntity>() {
            @Override
            public String createJson() {
                Map<String, Object> map = new HashMap<>();
                map.put("status", VoucherStatusEnum.UNUSED.getIndex());
                // The end of the current day, converted to epoch milliseconds.
                map.put("date_time", TimeUtils.getDayEnd(System.currentTimeMillis()).getTime());
                return new Gson().toJson(map);
            }

            @Override
            protected void onSuccess(BaseWithIdEntity entity) {
                super.onSuccess(entity);
                tv_will_effect_count.setText("即将过期" + entity.getData() + "张");
            }
        }.start(UserService.class, "queryAvailableTicket");
    }

}
