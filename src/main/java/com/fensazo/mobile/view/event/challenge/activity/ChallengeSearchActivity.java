/*
 * Searches challenges by a user-name term, with paging driven by ListBaseActivity through
 * resetPageNo, getPageNo, getPageSize and setReqListSuccess. A search click saves the term, resets
 * to the first page and calls reqList. Clearing the text empties the visible list. reqList clears
 * the rows on page 1, skips the request when there is no term, and otherwise calls
 * ChallengeReq.search. It then appends the results to the shared list and reports the page to the
 * base class. The listEmpty override shows the empty view.
 */
package com.fensazo.mobile.view.event.challenge.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.ListBaseActivity;
import com.fensazo.mobile.common.utils.ConvertUtils;
import com.fensazo.mobile.http.entity.challenge.ChallengeInfo;
import com.fensazo.mobile.view.event.challenge.adapter.ChallengeItemAdapter;
import com.fensazo.mobile.view.event.challenge.entity.ChallengeReq;
import com.fensazo.mobile.widget.EmptyView;
import com.fensazo.mobile.widget.SearchBar;

import java.util.ArrayList;
import java.util.List;

public class ChallengeSearchActivity extends ListBaseActivity {

    @BindView(R.id.challenge_search_bar) SearchBar mSearchBar;
    @BindView(R.id.challenge_search_list) RecyclerView mRecyclerView;
    @BindView(R.id.challenge_search_empty) EmptyView mEmptyView;

    private ChallengeItemAdapter mChallengeItemAdapter;

    private List<ChallengeInfo> challengeInfos = new ArrayList<>();

    /**
     * The last submitted term; while it is empty, reqList sends no request.
     */
    private String name = "";

    @Override
    protected int getLayout() {
        return R.layout.activity_challenge_search;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
    }

    @Override
    protected void initData() {
        super.initData();
        mSearchBar.setEditTextHint("请输入您要搜索的用户名");
        mSearchBar.setSearchBarWatcher(new SearchBar.SearchBarWatcher() {
            @Override
            public void onSearchClick(String s) {
                // The term is saved first because reqList reads the name field, not an argument.
                name = s;
                resetPageNo();
                reqList(getPageNo(), getPageSize());
            }

            @Override
            public void onTextChanged(String s) {
                // Only the displayed rows are cleared; name keeps the last submitted term.
                if (TextUtils.isEmpty(s)) {
                    challengeInfos.clear();
                    mChallengeItemAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected BaseQuickAdapter initAdapter() {
        mChallengeItemAdapter = new ChallengeItemAdapter(challengeInfos);
        // Index i reads challengeInfos directly, which works because the adapter was built on this
        // same list; the id is turned into a string by concatenation.
        mChallengeItemAdapter.setOnItemClickListener((adapter, view, i) -> {
            ChallengeSelfDetailActivity.start(this,challengeInfos.get(i).getId() + "");
        });
        return mChallengeItemAdapter;
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    protected void reqList(int pageNo, int pageSize) {
        // Page 1 drops earlier results before the new ones are added.
        if (pageNo == 1) {
            challengeInfos.clear();
        }
        // With no term, the empty view is hidden and setReqListSuccess is not called for this
        // request.
        if (TextUtils.isEmpty(name)) {
            mEmptyView.setVisibility(View.GONE);
        } else {
            ChallengeReq.search(pageNo, pageSize, name, entity -> {
                // This local list shadows the field; a null entity or null or empty data leaves it
                // empty.
                List<ChallengeInfo> challengeInfos = new ArrayList<>();
                if (entity != null && entity.getData() != null && !entity.getData().isEmpty()) {
                    challengeInfos.addAll(entity.getData());
                }
                if (!challengeInfos.isEmpty()) {
                    mEmptyView.setVisibility(View.GONE);
                    this.challengeInfos.addAll(challengeInfos);
                }
                // Called even when the page is empty, so the base class always gets this page's
                // result.
                setReqListSuccess(ConvertUtils.toObject(challengeInfos));
            });
        }
    }

    @Override
    protected void listEmpty() {
        mEmptyView.setVisibility(View.VISIBLE);
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, ChallengeSearchActivity.class);
        context.startActivity(starter);
    }


}
