/*
 * Lists the user's rentable books page by page from the UserService "getMyRentAbleBooks" endpoint
 * and shows the renting rules for the user's level. initData triggers getRule, which fills tv_rule
 * from UserLevelInfo. The list hooks of ListBaseFragment build a RentOutBookAdapter over
 * boughtList, append each fetched page to it and reveal the empty view through listEmpty. Two
 * buttons open IncomeActivity and RentBegMarketActivity.
 */
package com.fensazo.mobile.view.person.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.fensazo.mobile.common.utils.ConvertUtils;
import com.fensazo.mobile.common.utils.UIUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.UserService;
import com.fensazo.mobile.http.entity.home.BookInfo;
import com.fensazo.mobile.http.entity.home.BookNewEntity;
import com.fensazo.mobile.view.person.activity.IncomeActivity;
import com.fensazo.mobile.view.person.activity.RentBegMarketActivity;
import com.fensazo.mobile.view.person.activity.user.UserLevelInfo;
import com.fensazo.mobile.view.person.adapter.RentOutBookAdapter;
import com.fensazo.mobile.view.person.model.RentSysConfigModel;
import com.fensazo.mobile.widget.EmptyView;
import com.fensazo.mobile.widget.FooterView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RentBookOutFragment extends ListBaseFragment {

    @BindView(R.id.cart_book_list)
    RecyclerView recyclerView;
    @BindView(R.id.empty)
    EmptyView mEmptyView;
    @BindView(R.id.slv_root)
    ScrollableLayout slv_root;
    @BindView(R.id.tv_rule)
    TextView tv_rule;

    private RentOutBookAdapter bookListAdapter;
    /**
     * Shared with the adapter built in initAdapter; each successful non-empty page is appended to
     * it.
     */
    private List<BookInfo> boughtList = new ArrayList<>();

    @Override
    protected View getLayout(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_rent_book_out, container, false);
    }
    public static RentBookOutFragment newInstance(){
        return new RentBookOutFragment();
    }

    @Override
    protected void initData() {
        super.initData();
        getRule();
    }

    @Override
    public void initView() {
        super.initView();
        // Lets the ScrollableLayout track the RecyclerView as its inner scrolling view.
        slv_root.getHelper().setCurrentScrollableContainer(recyclerView);
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    protected BaseQuickAdapter initAdapter() {
        FooterView footerView = new FooterView(getContext(),50);
        bookListAdapter = new RentOutBookAdapter(boughtList);
        bookListAdapter.addFooterView(footerView);
        return bookListAdapter;
    }

    @Override
    protected void reqList(int pageNo, int pageSize) {
        new HttpRequest<BookNewEntity>() {

            @Override
            public String createJson() {
                // Both paging values are sent as JSON strings rather than numbers, e.g. page 2 is
                // sent as "2".
                Map<String, String> map = new HashMap<>();
                map.put("page_no",String.valueOf(pageNo));
                map.put("page_size",String.valueOf(pageSize));
                return new Gson().toJson(map);
            }

            @Override
            protected void onSuccess(BookNewEntity data) {
                super.onSuccess(data);
                List<BookInfo> list = data.getData();
                // A null or empty page adds nothing and leaves the empty view's visibility
                // unchanged, but the result is still passed to setReqListSuccess.
                if (list != null && !list.isEmpty()) {
                    boughtList.addAll(list);
                    mEmptyView.setVisibility(View.GONE);
                }
                setReqListSuccess(ConvertUtils.toObject(list));
            }
        }.start(UserService.class,"getMyRentAbleBooks");
    }

    @Override
    protected void listEmpty() {
        // Called for an empty list; it passes the empty view to UIUtils.showViews, the counterpart
        // of the GONE set when a page had data.
        UIUtils.showViews(mEmptyView);
    }

    @OnClick({R.id.tv_income,R.id.tv_beg_rent})
    protected void Onclick(View view)
    {
        // Both bound ids route here. The last case needs no break because nothing follows it.
        switch (view.getId())
        {
            case R.id.tv_income:
                IncomeActivity.start(getContext());
                break;
            case R.id.tv_beg_rent:
                RentBegMarketActivity.start(getContext());
        }
    }

    /**
     * Builds the rule text from the level privileges once they arrive. With no level info the text
     * is left untouched.
     */
    private void getRule(){
        UserLevelInfo.getInstance().getLevelInfo(levelInfo -> {
            if (levelInfo != null) {

                RentSysConfigModel configModel = new RentSysConfigModel();
                configModel.setTotalRentCount(levelInfo.getPrivilege().getRentNumLimit());
                // The profit ratio becomes a truncated whole percentage, e.g. 0.25 gives 25.
                configModel.setIncomeRate((int) (levelInfo.getPrivilege().getRentProfitRatio()*100));
                // The price percentage is fixed at 20 instead of being taken from the level
                // privileges.
                configModel.setPricePercent(20);
                tv_rule.setText(configModel.getSysConfigInfo());
            }
        });
    }

}
