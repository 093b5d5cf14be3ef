/*
 * Shows the user's rent account records as a paged list. reqList asks UserRequest.queryIncome for
 * a page and appends the returned entries to recordList, which the adapter displays. The empty
 * view is shown through listEmpty and hidden once a page brings entries.
 */
package com.fensazo.mobile.view.home.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.ListBaseActivity;
import com.fensazo.mobile.common.utils.ConvertUtils;
import com.fensazo.mobile.http.entity.user.UserAccountRecEntity;
import com.fensazo.mobile.view.person.adapter.UserIncomeRecordAdapter;
import com.fensazo.mobile.view.person.entity.UserRequest;
import com.fensazo.mobile.widget.EmptyView;

import java.util.ArrayList;
import java.util.List;

/**
 * 租号账户记录
 */

public class RentIncomeRecordActivity extends ListBaseActivity {
    @BindView(R.id.income_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.empty)
    EmptyView emptyView;

    private UserIncomeRecordAdapter userAccountRecAdapter;

    /**
     * Backing list of the adapter. Nothing in this class clears it, so every loaded page is
     * appended after the previous ones.
     */
    private List<UserAccountRecEntity.DataBean> recordList = new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    protected BaseQuickAdapter initAdapter() {
        userAccountRecAdapter = new UserIncomeRecordAdapter(recordList, 1);
        return userAccountRecAdapter;
    }

    @Override
    protected void reqList(int pageNo, int pageSize) {
        UserRequest.queryIncome(pageNo, pageSize, (accountRecEntities) -> {
            // A null reply ends the callback without calling setReqListSuccess and without
            // touching the list or the empty view.
            if (accountRecEntities == null) {
                return;
            }
            if (!accountRecEntities.isEmpty()) {
                emptyView.setVisibility(View.GONE);
                recordList.addAll(accountRecEntities);
            }
            // Receives the reply even when it is empty. For example, an empty page adds nothing to
            // recordList but is still reported.
            setReqListSuccess(ConvertUtils.toObject(accountRecEntities));
        });
    }

    @Override
    protected void listEmpty() {
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_rent_income_record;
    }
}
