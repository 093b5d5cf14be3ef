/*
 * Shows a full-text search screen for one book. A submit from the search bar runs a
 * BookContentHunter over the book id taken from the launch Intent, and results come back through
 * the adapter's onResult. An empty result shows the tips text. Otherwise the list is replaced and
 * shown. Tapping a hit hands its PositionInfo to the PositionManager singleton and closes the
 * screen, so mSearchResults must stay the same list the adapter displays, because the click
 * handler indexes it by adapter position.
 */
package com.fensazo.mobile.reader;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.BaseActivity;
import com.fensazo.mobile.reader.search.BookContentHunter;
import com.fensazo.mobile.reader.search.PositionManager;
import com.fensazo.mobile.reader.search.SearchResultListener;
import com.fensazo.mobile.reader.widget.searchbox.PositionInfo;
import com.fensazo.mobile.widget.SearchBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 全文搜索
 *
 */

public class ContentSearchActivity extends BaseActivity {

    @BindView(R.id.content_search_bar)
    public SearchBar mSearchBar;

    @BindView(R.id.content_search_tips)
    public TextView mTextView;

    @BindView(R.id.content_search_result)
    public RecyclerView mRecyclerView;

    private SearchAdapter mSearchAdapter;

    /**
     * Backing list read by the click handler; onResult swaps in each new result list so a clicked
     * position picks the item actually on screen.
     */
    private List<PositionInfo> mSearchResults = new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Only the explicit search action starts a search; typing alone does nothing because
        // onTextChanged is empty.
        mSearchBar.setSearchBarWatcher(new SearchBar.SearchBarWatcher() {
            @Override
            public void onSearchClick(String keyword) {
                searchResult(keyword);
            }

            @Override
            public void onTextChanged(String keyword) {
            }
        });

        // The adapter starts with the same list instance the field holds, so an adapter position
        // indexes mSearchResults directly.
        mSearchAdapter = new SearchAdapter(mSearchResults);
        mRecyclerView.setAdapter(mSearchAdapter);
        mSearchAdapter.setOnItemClickListener(onItemClickListener);
    }

    private BaseQuickAdapter.OnItemClickListener onItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // Hand the chosen hit to PositionManager, then finish so control returns to the screen
            // underneath.
            PositionManager.getInstance().setPositionChange(mSearchResults.get(position));
            finish();
        }
    };

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_content_search;
    }

    /**
     * Callers must pass the book id here, since searchResult reads it back from the Intent under
     * the same "bookId" key.
     */
    public static void start(Context context, String bookId) {
        Intent intent = new Intent(context, ContentSearchActivity.class);
        intent.putExtra("bookId", bookId);
        context.startActivity(intent);
    }

    private void searchResult(String keyword) {

        // A new hunter is made per search, and the adapter is registered as its listener so its
        // results arrive in onResult.
        BookContentHunter bookContentHunter = new BookContentHunter();

        bookContentHunter.shoot(keyword, getIntent().getStringExtra("bookId"));
        bookContentHunter.setSearchResultListener(mSearchAdapter);
    }

    /**
     * This and showTipsView keep exactly one of the tips text and the result list visible;
     * visibility is changed only when it differs from the target state.
     */
    private void showSearchView(){
        if(mTextView.getVisibility() != View.GONE){
            mTextView.setVisibility(View.GONE);
        }

        if(mRecyclerView.getVisibility() != View.VISIBLE){
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    private void showTipsView(){
        if(mTextView.getVisibility() != View.VISIBLE){
            mTextView.setVisibility(View.VISIBLE);
        }

        if(mRecyclerView.getVisibility() != View.GONE){
            mRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Renders each hit with the item_reader_mark layout and, as the SearchResultListener, also
     * receives the search results and switches the screen between tips and list.
     */
    public class SearchAdapter extends BaseQuickAdapter<PositionInfo, BaseViewHolder> implements SearchResultListener {

        public SearchAdapter(List<PositionInfo> eventList) {
            super(R.layout.item_reader_mark, eventList);
        }

        @Override
        protected void convert(BaseViewHolder helper, PositionInfo item) {
            // The description is parsed as HTML, so tags in it render as styled text instead of
            // appearing literally.
            helper.setText(R.id.book_mark_chapter_name, item.getTitle());
            ((TextView) helper.getView(R.id.book_mark_summary)).setText(Html.fromHtml(item.getDesc()));
        }

        @Override
        public void onResult(List<PositionInfo> results) {
            // On an empty result only the tips are shown; the adapter and mSearchResults keep the
            // previous hits, now hidden.
            if(results.isEmpty()){
                showTipsView();
            }else {
                // Keep the field and the adapter data on the same list, so a clicked position
                // indexes the same item in both.
                mSearchResults = results;

                setNewData(results);
                showSearchView();
            }
        }

    }
}
