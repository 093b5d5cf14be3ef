/*
 * Lists the books from the user's stored shelf that have media type 1000, and hands any typed
 * search key to SearchPickBookActivity. The data comes only from UserPrefer, not from the network.
 * When no shelf book passes the filter, the nothing-found layout is shown and the list gets no
 * adapter.
 */
package com.fensazo.mobile.view.event.challenge.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fensazo.mobile.R;
import com.fensazo.mobile.cache.prefer.UserPrefer;
import com.fensazo.mobile.common.base.BaseActivity;
import com.fensazo.mobile.http.entity.home.BookInfo;
import com.fensazo.mobile.view.event.challenge.adapter.PickBookAdapter;
import com.fensazo.mobile.widget.SearchWidget;

import java.util.ArrayList;
import java.util.List;

public class PickBookActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.book_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.search_widget)
    SearchWidget mSearchWidget;
    @BindView(R.id.rl_content_nothing)
    RelativeLayout rl_content_nothing;
    private PickBookAdapter mPickBookAdapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_pick_book;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tv_title.setText("选择图书");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Each search opens a new screen with the key, and this screen stays underneath it.
        mSearchWidget.setOnSearchCallback(new SearchWidget.OnSearchCallback() {
            @Override
            public void search(String key) {
                SearchPickBookActivity.start(PickBookActivity.this,key);
            }
        });
    }

    @Override
    protected void initData() {
        List<BookInfo>mBookInfos=new ArrayList<>();
        //只保留书架中 mediaType 为 1000 的图书
        List<BookInfo> shelfBooks = UserPrefer.getShelfBooks();
        // For example, a shelf of three books with media types 1000, 2000 and 1000 gives two rows,
        // in shelf order.
        for (BookInfo bookInfo : shelfBooks) {
            if (bookInfo.getMediaType()==1000){
                mBookInfos.add(bookInfo);
            }
        }
        // The adapter is only created when at least one book matched; otherwise the recycler stays
        // empty and the placeholder is shown.
        if (!mBookInfos.isEmpty()){
            mPickBookAdapter=new PickBookAdapter(mBookInfos);
            mRecyclerView.setAdapter(mPickBookAdapter);
        }else {
            rl_content_nothing.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Started with startActivity rather than for a result, so no result code comes back to the
     * caller.
     */
    public static void start(Context context){
        Intent intent=new Intent(context, PickBookActivity.class);
        context.startActivity(intent);
    }
    @OnClick(R.id.rl_back)
    protected void Onclick(){
        finish();
    }
}
