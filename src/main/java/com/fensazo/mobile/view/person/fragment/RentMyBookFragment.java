/*
 * Shows the user's own rentable books page by page from the UserService "getMyRentAbleBooks"
 * endpoint, with an empty layout, a closable renting tip and a button back to HomeActivity. The
 * list hooks of ListBaseFragment put a RentOutBookAdapter over boughtList and append each fetched
 * page to it. On the first page, the tip's visibility is decided from the first book's chapter
 * counts.
 */
package com.fensazo.mobile.view.person.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.ListBaseFragment;
import com.fensazo.mobile.common.utils.ConvertUtils;
import com.fensazo.mobile.common.utils.UIUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.UserService;
import com.fensazo.mobile.http.entity.home.BookInfo;
import com.fensazo.mobile.http.entity.home.BookNewEntity;
import com.fensazo.mobile.view.main.activity.HomeActivity;
import com.fensazo.mobile.view.person.adapter.RentOutBookAdapter;
import com.fensazo.mobile.widget.FooterView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RentMyBookFragment extends ListBaseFragment {

    @BindView(R.id.cart_book_list)
    RecyclerView recyclerView;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;
    @BindView(R.id.rl_root)
    RelativeLayout rl_root;
    @BindView(R.id.rl_rent_tip)
    RelativeLayout rl_rent_tip;

    private RentOutBookAdapter bookListAdapter;
    /**
     * Shared with the adapter from initAdapter; successful non-empty pages are appended to it.
     */
    private List<BookInfo> boughtList = new ArrayList<>();

    @Override
    protected View getLayout(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_rent_my_book, container, false);
    }

    public static RentMyBookFragment newInstance(){
        return new RentMyBookFragment();
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public void initView() {
        super.initView();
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

    @OnClick(R.id.iv_tip_close)
    protected void OnCloseTip(){
        // Hides the tip only for this view; a later first-page load sets its visibility again.
        rl_rent_tip.setVisibility(View.GONE);
    }

    @Override
    protected void reqList(int pageNo, int pageSize) {
        new HttpRequest<BookNewEntity>() {

            @Override
            public String createJson() {
                Map<String, String> map = new HashMap<>();
                map.put("page_no",String.valueOf(pageNo));
                map.put("page_size",String.valueOf(pageSize));
                return new Gson().toJson(map);
            }

            @Override
            protected void onSuccess(BookNewEntity data) {
                super.onSuccess(data);
                List<BookInfo> list = data.getData();
                // A null or empty page leaves rl_empty and the tip as they were, but is still
                // passed to setReqListSuccess.
                if (list != null && !list.isEmpty()) {
                    boughtList.addAll(list);
                    rl_empty.setVisibility(View.GONE);
                    // Uses the pageNo captured from reqList, so only the first book of the first
                    // page drives the tip.
                    if(pageNo==1){
                        // show the tip only when the first book still has chapters that are not rented out
                        int rentCnt = list.get(0).getPurchasedChapterNum()-list.get(0).getRentingNum();
                        rl_rent_tip.setVisibility(rentCnt>0?View.VISIBLE:View.GONE);
                    }
                }
                setReqListSuccess(ConvertUtils.toObject(list));
            }
        }.start(UserService.class,"getMyRentAbleBooks");
    }

    @Override
    protected void listEmpty() {
        // Called for an empty list; it passes rl_empty to UIUtils.showViews, the counterpart of
        // the GONE set when a page has data.
        UIUtils.showViews(rl_empty);
    }

    @OnClick(R.id.tv_buy_book)
    protected void Onclick(View view)
    {
        // Only tv_buy_book is bound to this handler, so the switch has one case.
        switch (view.getId())
        {
            case R.id.tv_buy_book:
                HomeActivity.start(0,0);
                break;
        }
    }


}
