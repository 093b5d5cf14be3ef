/*
 * Presents the rental introduction with a ranking of rent income and two buttons, one leading to
 * renting and one to the rent-out account page. reqList posts the page number and size as JSON to
 * the getRentIncomeRank call of HomeService and appends the returned ranks to rankList, the
 * adapter's list. After each success, load-more is switched off on the adapter, so scrolling loads
 * no further pages.
 */
package com.fensazo.mobile.view.home.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.ListBaseActivity;
import com.fensazo.mobile.common.utils.ConvertUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.HomeService;
import com.fensazo.mobile.http.entity.user.RentIncomeRankEntity;
import com.fensazo.mobile.http.entity.user.RentProfitRank;
import com.fensazo.mobile.view.home.adapter.RentIncomeRankAdapter;
import com.fensazo.mobile.view.main.activity.HomeActivity;
import com.fensazo.mobile.view.person.activity.IncomeActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/***
 * 介绍页
 */
public class RentIntroActivity extends ListBaseActivity {
    @BindView(R.id.clv_income_rank)
    RecyclerView clv_income_rank;

    private List<RentProfitRank> rankList = new ArrayList<>();

    private RentIncomeRankAdapter rankAdapter;

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected RecyclerView getRecyclerView() {
        return clv_income_rank;
    }

    @Override
    protected BaseQuickAdapter initAdapter() {
        rankAdapter = new RentIncomeRankAdapter(rankList);
        return rankAdapter;
    }

    @Override
    protected void reqList(final int pageNo, final int pageSize) {
        new HttpRequest<RentIncomeRankEntity>() {

            @Override
            public String createJson() {
                // Builds the request body. For example, pageNo 1 and pageSize 20 give a JSON
                // object with page_no 1 and page_size 20.
                Map<String, Object> map = new HashMap<>();
                map.put("page_no", pageNo);
                map.put("page_size", pageSize);
                return JSON.toJSONString(map);
            }

            @Override
            protected void onSuccess(RentIncomeRankEntity responseObj) {
                List<RentProfitRank> tmp = responseObj.getData();
                // Only a non-empty page is added to rankList; an empty one is still passed to
                // setReqListSuccess.
                if (!tmp.isEmpty()) {
                    rankList.addAll(tmp);
                }

                RentIntroActivity.this.setReqListSuccess(ConvertUtils.toObject(tmp));
                // Runs after setReqListSuccess, so load-more stays off whatever that call set.
                rankAdapter.setEnableLoadMore(false);
            }
        }.start(HomeService.class, "getRentIncomeRank");
    }

    /**
     * Left empty because this screen has no empty-state view to show.
     */
    @Override
    protected void listEmpty() {

    }

    @OnClick(R.id.tv_rent_in)
    protected void OnRentIn(){
        // 去租书
        HomeActivity.start(0, 1, true);
    }

    @OnClick(R.id.tv_rent_out)
    protected void OnRentOut(){
        // 去租出账户页
        IncomeActivity.start(mContext);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_rent_intro;
    }
}
