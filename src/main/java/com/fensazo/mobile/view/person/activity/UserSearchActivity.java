/*
 * Runs a paged user search whose keyword comes from the search bar, showing results in a list
 * backed by the activity's own userBriefs. A search click stores the keyword and restarts paging
 * through the base class's reqList hook, and later pages reuse the stored keyword. Each page's
 * results are appended to userBriefs and handed to the base class through setReqListSuccess.
 * Clearing the search text empties the list, and tapping a row opens that user's home screen.
 */
package com.fensazo.mobile.view.person.activity;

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
import com.fensazo.mobile.http.entity.user.UserBrief;
import com.fensazo.mobile.http.entity.user.UserSearchEntity;
import com.fensazo.mobile.view.person.adapter.UserSearchAdapter;
import com.fensazo.mobile.view.person.entity.UserReq;
import com.fensazo.mobile.widget.EmptyView;
import com.fensazo.mobile.widget.SearchBar;

import java.util.ArrayList;
import java.util.List;

public class UserSearchActivity extends ListBaseActivity {

    @BindView(R.id.user_search_bar)         SearchBar mSearchBar;
    @BindView(R.id.user_search_list)        RecyclerView mRecyclerView;
    @BindView(R.id.user_search_empty)       EmptyView mEmptyView;

    private UserSearchAdapter mUserSearchAdapter;
    /**
     * The same list object is given to the adapter in initAdapter, so it is changed in place and
     * followed by notifyDataSetChanged rather than replaced.
     */
    private List<UserBrief> userBriefs = new ArrayList<>();

    /**
     * Keyword of the most recent search click; later pages reuse it until the next search click.
     */
    private String name;

    @Override
    protected int getLayout() {
        return R.layout.activity_user_search;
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
            public void onTextChanged(String keyWord) {
                // Only an empty keyword acts here; typing without clicking search starts no
                // request.
                if (TextUtils.isEmpty(keyWord)) {
                    userBriefs.clear();
                    mUserSearchAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onSearchClick(String keyWord) {
                name = keyWord;
                // Paging restarts before the request, so the results of a new keyword are not
                // appended to those of the old one.
                resetPageNo();
                reqList(getPageNo(), getPageSize());
            }
        });
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    protected BaseQuickAdapter initAdapter() {
        mUserSearchAdapter = new UserSearchAdapter(userBriefs);

        mUserSearchAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The numeric id is turned into a String by appending "".
            UserHomeActivity.start(mContext, userBriefs.get(position).getId() + "");
        });

        return mUserSearchAdapter;
    }

    @Override
    protected void reqList(int pageNo, int pageSize) {
        // Page 1 means a fresh search, so old rows are dropped before the results arrive; later
        // pages append.
        if (pageNo == 1) {
            userBriefs.clear();
            mUserSearchAdapter.notifyDataSetChanged();
        }

        // With no keyword no request is sent and the empty view is hidden.
        if (TextUtils.isEmpty(name)) {
            mEmptyView.setVisibility(View.GONE);
        } else {
            UserReq.search(pageNo, pageSize, name, (UserSearchEntity entity) -> {

                List<UserBrief> data = new ArrayList<>();
                // A null entity, null data or empty data all produce an empty page.
                if (entity != null && entity.getData() != null && !entity.getData().isEmpty()) {
                    data.addAll(entity.getData());
                }

                if (!data.isEmpty()) {
                    mEmptyView.setVisibility(View.GONE);
                    userBriefs.addAll(data);
                }

                // The page goes to the base class even when it is empty, so the base class can see
                // that no more rows came back.
                setReqListSuccess(ConvertUtils.toObject(data));
            });
        }
    }

    @Override
    protected void listEmpty() {
        // Base-class hook; here it shows the empty view, which the search callback hides again
        // whenever a page has rows.
        mEmptyView.setVisibility(View.VISIBLE);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, UserSearchActivity.class);
        context.startActivity(intent);
    }
}
