/*
 * Searches users in one of two modes picked by an intent extra and shows the matches in a single
 * RecyclerView. start() passes the mode and the initial text. initView() reads both, prefills the
 * search bar and routes each search-button press to the search method for that mode. initData()
 * attaches only that mode's adapter and runs the first search. Each successful response clears the
 * mode's backing list, refills it, shows the empty view when nothing matched and notifies the
 * adapter. An unknown mode value gets no adapter and never searches.
 */
package com.fensazo.mobile.view.event.challenge.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.BaseActivity;
import com.fensazo.mobile.common.utils.ToastUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.ChallengeService;
import com.fensazo.mobile.http.api.DatingService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.challenge.ChallengeSearchResult;
import com.fensazo.mobile.http.entity.challenge.SearchResultEntity;
import com.fensazo.mobile.http.entity.dating.BattleInviteUser;
import com.fensazo.mobile.http.entity.dating.BattleUserEntity;
import com.fensazo.mobile.view.event.challenge.adapter.ChallengeUserSearchAdapter;
import com.fensazo.mobile.view.event.dating.adapter.DatingUserSearchAdapter;
import com.fensazo.mobile.widget.EmptyView;
import com.fensazo.mobile.widget.SearchBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 娱乐搜索结果
 */
public class SearchResultActivity extends BaseActivity {

    /**
     * Intent extra keys shared between start() and initView().
     */
    public static final String EXTRA_SEARCH_CONTENT = "searchContent";
    public static final String EXTRA_SEARCH_TYPE = "searchType";

    /**
     * Mode values for EXTRA_SEARCH_TYPE; any other value falls through to the switch defaults and
     * does nothing.
     */
    public static final int SEARCH_DATING = 0;
    public static final int SEARCH_CHALLENGE = 1;


    @BindView(R.id.search_bar)
    SearchBar searchBar;
    @BindView(R.id.recycler_view_result)
    RecyclerView recyclerView;
    @BindView(R.id.empty)
    EmptyView emptyView;

    /**
     * The initial query from the intent, used only for the first search in initData().
     */
    private String text;

    /**
     * Each list is filled in place by its search callback and shown by its adapter; only the pair
     * for the current mode is ever used.
     */
    private List<ChallengeSearchResult> challengeSearchResults = new ArrayList<>();
    private ChallengeUserSearchAdapter challengeUserSearchAdapter;

    private List<BattleInviteUser> battleInviteUsers = new ArrayList<>();
    private DatingUserSearchAdapter datingUserSearchAdapter;

    /**
     * Defaults to challenge mode when the intent carries no type.
     */
    public int searchType = SEARCH_CHALLENGE;

    @Override
    protected void initView(Bundle savedInstanceState) {


        text = getIntent().getStringExtra(EXTRA_SEARCH_CONTENT);
        searchType = getIntent().getIntExtra(EXTRA_SEARCH_TYPE, SEARCH_CHALLENGE);

        searchBar.setEditTextContent(text);
        searchBar.setSearchBarWatcher(new SearchBar.SearchBarWatcher() {
            @Override
            public void onSearchClick(String content) {
                // Each search click sends the bar's current content, not the initial text. The
                // matching adapter exists only after initData() has run for the same mode.
                switch (searchType) {
                    case SEARCH_CHALLENGE:
                        challengeSearch(content);
                        break;
                    case SEARCH_DATING:
                        datingSearch(content);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onTextChanged(String content) {

            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

    }

    @Override
    protected void initData() {
        // Only the current mode's adapter is created, so the other mode's adapter field stays
        // null.
        switch (searchType) {
            case SEARCH_CHALLENGE:
                challengeUserSearchAdapter = new ChallengeUserSearchAdapter(challengeSearchResults, this);
                recyclerView.setAdapter(challengeUserSearchAdapter);
                challengeSearch(text);
                break;
            case SEARCH_DATING:
                datingUserSearchAdapter = new DatingUserSearchAdapter(battleInviteUsers, this);
                recyclerView.setAdapter(datingUserSearchAdapter);
                datingSearch(text);
                break;
            default:
                break;
        }

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_search_result;
    }

    public static void start(Context context, int searchType, String searchContent) {
        Intent intent = new Intent(context, SearchResultActivity.class);
        intent.putExtra(EXTRA_SEARCH_TYPE, searchType);
        intent.putExtra(EXTRA_SEARCH_CONTENT, searchContent);
        context.startActivity(intent);
    }

    /**
     * 挑战模式搜索用户
     */
    private void challengeSearch(String text) {

        // Only challenge mode rejects null or empty input with a toast before any request is sent.
        if (TextUtils.isEmpty(text)) {
            ToastUtils.showSingleToast("搜索内容不能为空！");
            return;
        }

        new HttpRequest<SearchResultEntity>() {
            @Override
            public String createJson() {
                Map<String, Object> map = new HashMap<>();
                // The request body is a one-field JSON object holding the text under "name".
                map.put("name", text);
                return JSON.toJSONString(map);
            }


            @Override
            protected void onSuccess(SearchResultEntity data) {

                // Previous results are always cleared, so an empty response leaves the list blank
                // with the empty view showing.
                challengeSearchResults.clear();
                if (data.getData().isEmpty()) {
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.GONE);
                    challengeSearchResults.addAll(data.getData());
                }
                // Notifying after both branches refreshes the list whether it was emptied or
                // refilled.
                challengeUserSearchAdapter.notifyDataSetChanged();
            }

            @Override
            protected void onFail(int code, String error, BaseEntity data) {
                // Failure handling is left to the HttpRequest superclass; the list and empty view
                // keep their previous state.
                super.onFail(code, error, data);
            }
        }.start(ChallengeService.class, "challengeUserSearch");

    }

    /**
     * 约会模式搜索用户
     */
    private void datingSearch(String text) {
        // Unlike challengeSearch, no empty-text check runs here, so an empty or null name is sent
        // as is.
        new HttpRequest<BattleUserEntity>() {
            @Override
            public String createJson() {
                Map<String, Object> map = new HashMap<>();
                map.put("name", text);
                return JSON.toJSONString(map);
            }


            @Override
            protected void onSuccess(BattleUserEntity data) {

                battleInviteUsers.clear();
                // The same clear, fill and empty-view toggle as challenge mode, applied to the
                // dating list and its adapter.
                if (data.getData().isEmpty()) {
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.GONE);
                    battleInviteUsers.addAll(data.getData());
                }
                datingUserSearchAdapter.notifyDataSetChanged();
            }

            @Override
            protected void onFail(int code, String error, BaseEntity data) {
                super.onFail(code, error, data);
            }
        }.start(DatingService.class, "searchResult");
    }
}
