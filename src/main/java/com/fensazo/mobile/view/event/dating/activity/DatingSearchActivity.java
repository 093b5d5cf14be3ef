/*
 * Searches for battle entries by a typed user name and shows the results page by page. The search
 * bar watcher stores the query in name, resets paging and calls reqList. Each response is appended
 * to battleList, which the adapter shares. Tapping a row opens the detail screen for a result.
 * When that screen returns result 2 on request 1, this screen also closes.
 */
package com.fensazo.mobile.view.event.dating.activity;

import android.app.Activity;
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
import com.fensazo.mobile.common.utils.ToastUtils;
import com.fensazo.mobile.http.entity.dating.Battle;
import com.fensazo.mobile.view.event.dating.adapter.DatingSearchAdapter;
import com.fensazo.mobile.view.event.dating.entity.DatingReq;
import com.fensazo.mobile.widget.EmptyView;
import com.fensazo.mobile.widget.SearchBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 约读，搜索页面
 */

public class DatingSearchActivity extends ListBaseActivity {

    /**
     * These three views are assigned by DatingSearchActivity_ViewBinding from the layout ids. They
     * are null before binding and again after unbind.
     */
    @BindView(R.id.dating_search_bar)
    SearchBar mSearchBar;
    @BindView(R.id.dating_search_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.dating_search_empty)
    EmptyView mEmptyView;

    private DatingSearchAdapter mDatingSearchAdapter;
    /**
     * The adapter built in initAdapter uses this same list object, so reqList and the watcher
     * change it in place and must then notify the adapter to keep the RecyclerView in step.
     */
    private List<Battle> battleList = new ArrayList<>();
    /**
     * Current query. While it is empty, reqList clears or keeps the list but never sends a
     * request.
     */
    private String name = "";

    @Override
    protected void initView(Bundle savedInstanceState) {
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_dating_search;
    }

    @Override
    protected void initData() {
        super.initData();

        mSearchBar.setEditTextHint("请输入您要搜索的用户名");
        mSearchBar.setSearchBarWatcher(new SearchBar.SearchBarWatcher() {
            @Override
            public void onSearchClick(String searchText) {
                // name is set before the page reset and the request, so the first page is fetched
                // for the new text rather than the previous one.
                name = searchText;
                resetPageNo();
                reqList(getPageNo(), getPageSize());
            }

            @Override
            public void onTextChanged(String str) {
                // Clearing the input empties the shown results at once. It leaves name unchanged.
                if (TextUtils.isEmpty(str)) {
                    battleList.clear();
                    mDatingSearchAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void reqList(int pageNo, int pageSize) {
        // A first-page request drops earlier results. The null check covers a call made before
        // initAdapter has created the adapter.
        if (pageNo == 1) {
            battleList.clear();
            if (mDatingSearchAdapter != null) {
                mDatingSearchAdapter.notifyDataSetChanged();
            }
        }

        // With no query the empty view is hidden, so a blank search shows neither results nor the
        // empty state.
        if (TextUtils.isEmpty(name)) {
            mEmptyView.setVisibility(View.GONE);
            return;
        }

        // A null entity, null data or empty data all give an empty list. That list is still passed
        // to setReqListSuccess, so paging is always told the request ended.
        DatingReq.search(pageNo, pageSize, name, entity -> {
            List<Battle> list = new ArrayList<>();

            if (entity != null && entity.getData() != null && !entity.getData().isEmpty()) {
                list.addAll(entity.getData());
            }
            if (!list.isEmpty()) {
                mEmptyView.setVisibility(View.GONE);
                battleList.addAll(list);
            }

            setReqListSuccess(ConvertUtils.toObject(list));
        });
    }

    @Override
    protected BaseQuickAdapter initAdapter() {
        mDatingSearchAdapter = new DatingSearchAdapter(battleList);
        mDatingSearchAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Rows whose battle has no battle info show a toast instead of opening the detail
            // screen.
            if (battleList.get(position).getBattleInfo() != null)
                DatingDetailActivity.startForResult(this, battleList.get(position).getBattleInfo().getId());
            else ToastUtils.showSingleToast("对方挑战还没有开始");
        });
        return mDatingSearchAdapter;
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    protected void listEmpty() {
        mEmptyView.setVisibility(View.VISIBLE);
    }

    public static void startActivityForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, DatingSearchActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the pair request 1 and result 2 closes this screen, reporting RESULT_OK to the
        // activity that started it.
        if (requestCode == 1) {
            if (resultCode == 2) {
                setResult(Activity.RESULT_OK);
                finish();
            }
        }
    }
}
