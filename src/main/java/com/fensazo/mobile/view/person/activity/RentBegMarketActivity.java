/*
 * Shows a paged list of rentable books loaded from `UserService` "getRentMarketBook".
 * `initAdapter` wraps `rentablBooks` in a `RentMarketBookAdapter`. `reqList` posts page_no and
 * page_size as strings, and each non-empty reply is appended to that same list and hides the empty
 * view. Every reply, including a null or empty one, is reported through `setReqListSuccess`, and
 * `listEmpty` shows the empty view. `start` opens the screen with no extras.
 */
package com.fensazo.mobile.view.person.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.ListBaseActivity;
import com.fensazo.mobile.common.utils.ConvertUtils;
import com.fensazo.mobile.common.utils.UIUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.UserService;
import com.fensazo.mobile.http.entity.home.BookInfo;
import com.fensazo.mobile.http.entity.home.BookNewEntity;
import com.fensazo.mobile.view.person.adapter.RentMarketBookAdapter;
import com.fensazo.mobile.widget.EmptyView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RentBegMarketActivity extends ListBaseActivity {

    @BindView(R.id.clv_content)
    RecyclerView clv_content;
    @BindView(R.id.empty)
    EmptyView empty;

    /**
     * Shared with the adapter; `onSuccess` only appends to it and never replaces it.
     */
    private List<BookInfo> rentablBooks = new ArrayList<>();

    private RentMarketBookAdapter bookAdapter;

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected RecyclerView getRecyclerView() {
        return clv_content;
    }

    @Override
    protected BaseQuickAdapter initAdapter() {
        bookAdapter = new RentMarketBookAdapter(rentablBooks);
        return bookAdapter;
    }

    @Override
    protected void reqList(int pageNo, int pageSize) {
        new HttpRequest<BookNewEntity>() {
            @Override
            public String createJson() {
                // Values are stored as strings, so pageNo 3 is sent as "3".
                Map<String, String> param = new HashMap<>();
                param.put("page_no", String.valueOf(pageNo));
                param.put("page_size", String.valueOf(pageSize));
                return new Gson().toJson(param);
            }

            @Override
            protected void onSuccess(BookNewEntity bookNewEntity) {
                // `HttpRequest`'s own success handling runs before the new books are appended.
                super.onSuccess(bookNewEntity);
                List<BookInfo> newData = bookNewEntity.getData();
                // A null or empty page adds nothing and leaves the empty view as it is.
                if (newData != null && !newData.isEmpty()) {
                    rentablBooks.addAll(newData);
                    empty.setVisibility(View.GONE);
                }
                // Reported even when the page is null or empty.
                setReqListSuccess(ConvertUtils.toObject(newData));
            }
        }.start(UserService.class, "getRentMarketBook");
    }

    @Override
    protected void listEmpty() {
        // Shows the empty view; `onSuccess` hides it again once books arrive.
        UIUtils.showViews(empty);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, RentBegMarketActivity.class));
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_rent_beg_market;
    }
}
