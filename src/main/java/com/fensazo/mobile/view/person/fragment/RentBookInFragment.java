/*
 * Shows a paged list of books fetched from the SnatchService "bookList" endpoint, along with a
 * rule line built from the user's level privileges and a button that opens RentBookSearchActivity.
 * It overrides the list hooks of ListBaseFragment. initAdapter wraps the rentBooks list in a
 * RentBookListAdapter, reqList fetches one page, adds it to that same list and reports it through
 * setReqListSuccess, and listEmpty reveals the empty view. The empty view is hidden again once a
 * page arrives with data.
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
import com.fensazo.mobile.common.utils.FormatUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.SnatchService;
import com.fensazo.mobile.http.entity.home.BookInfo;
import com.fensazo.mobile.http.entity.home.BookNewEntity;
import com.fensazo.mobile.view.home.activity.RentBookSearchActivity;
import com.fensazo.mobile.view.home.adapter.RentBookListAdapter;
import com.fensazo.mobile.view.person.activity.user.UserLevelInfo;
import com.fensazo.mobile.widget.EmptyView;
import com.fensazo.mobile.widget.FooterView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RentBookInFragment extends ListBaseFragment {

    @BindView(R.id.clv_content)
    RecyclerView clv_content;
    @BindView(R.id.empty)
    EmptyView empty;
    @BindView(R.id.slv_root)
    ScrollableLayout slv_root;
    @BindView(R.id.tv_rent_rule)
    TextView tv_rent_rule;

    /**
     * Backing list shared with the adapter built in initAdapter; reqList changes it in place,
     * clearing it for page 1 and appending each later page.
     */
    private List<BookInfo> rentBooks = new ArrayList<>();
    private RentBookListAdapter rentBookListAdapter;

    @Override
    protected View getLayout(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_rent_book_in, container, false);
    }

    public static RentBookInFragment newInstance() {
        return new RentBookInFragment();
    }

    @Override
    protected BaseQuickAdapter initAdapter() {
        rentBookListAdapter = new RentBookListAdapter(rentBooks);
        rentBookListAdapter.setFooterView(new FooterView(getContext(),50));
        return rentBookListAdapter;
    }

    @Override
    protected void reqList(int pageNo, int pageSize) {
        new HttpRequest<BookNewEntity>() {

            @Override
            public String createJson() {
                Map<String, Object> map = new HashMap<>();
                map.put("page_no",pageNo);
                map.put("page_size",pageSize);
                // Sent as the number 0, like the two paging values in this request, rather than as
                // a string.
                map.put("renting_chapter_num",0);
                return new Gson().toJson(map);
            }

            @Override
            protected void onSuccess(BookNewEntity data) {
                super.onSuccess(data);
                // Reads the page number from the base class instead of the captured pageNo, so
                // page 1 replaces the list and later pages extend it.
                if(getPageNo()==1)
                {
                    rentBooks.clear();
                }
                // An empty page leaves the empty view's visibility as it was, but
                // setReqListSuccess below is still called with that empty list.
                if(!data.getData().isEmpty()){
                    rentBooks.addAll(data.getData());
                    empty.setVisibility(View.GONE);
                }
                setReqListSuccess(ConvertUtils.toObject(data.getData()));
            }
        }.start(SnatchService.class,"bookList");
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return clv_content;
    }

    @Override
    public void initView() {
        super.initView();
        // Registers the list as the inner scrollable that the ScrollableLayout follows, so the
        // outer layout scrolls in step with the RecyclerView.
        slv_root.getHelper().setCurrentScrollableContainer(clv_content);
    }

    @Override
    protected void initData() {
        super.initData();
        // With no level info the callback does nothing, so the rule text stays as laid out.
        UserLevelInfo.getInstance().getLevelInfo(levelInfo -> {
            if (levelInfo != null) {
                float tenantPriceRatio = levelInfo.getPrivilege().getTenantPriceRatio();
                int tenantDaysLimit = levelInfo.getPrivilege().getTenantDaysLimit();
                // The ratio becomes a whole percentage by truncation, e.g. 0.5 gives "50%" and
                // 0.255 gives "25%". The same ratio is also formatted as cash, and the fixed "1"
                // and the day limit fill the remaining placeholders.
                tv_rent_rule.setText(getString(R.string.rent_book_rule,(int)(tenantPriceRatio * 100)+"%","1",FormatUtils.getFormatCash(tenantPriceRatio),tenantDaysLimit));
            }
        });

    }

    @Override
    protected void listEmpty() {
        empty.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.tv_rent_out)
    protected void ToRentOut(){
        RentBookSearchActivity.start(getContext());
    }
}
