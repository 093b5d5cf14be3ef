/*
 * Shows a list of books and a row of action buttons whose visibility depends on the user's match
 * status and reward state. The constructor inflates the layout into this view, binds the child
 * fields, then connects the book list to an adapter that shares the selectBook list. setMatchInfo
 * refills that list and chooses which buttons show. The button rows pass taps to the OnViewClick
 * set through setListener, and a tap before one is set does nothing.
 */
package com.fensazo.mobile.view.event.cgdb.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fensazo.mobile.R;
import com.fensazo.mobile.common.utils.UIUtils;
import com.fensazo.mobile.http.entity.home.BookInfo;
import com.fensazo.mobile.http.entity.snatch.ActivityCgdbUser;
import com.fensazo.mobile.newreader.ReadBookActivity;
import com.fensazo.mobile.view.event.snatch.adapter.BookAdapter;

import java.util.ArrayList;
import java.util.List;

public class CrashBookView extends LinearLayout {

    /**
     * The adapter receives this list once. It is refilled in place and never replaced, so the
     * adapter and the item click handler always read the same list.
     */
    private List<BookInfo> selectBook = new ArrayList<>();
    private OnViewClick viewClick;
    @BindView(R.id.match_books)
    RecyclerView match_books;
    @BindView(R.id.ll_org)
    LinearLayout ll_org;
    @BindView(R.id.ll_restart)
    LinearLayout ll_restart;
    @BindView(R.id.ll_get_reward)
    LinearLayout ll_get_reward;
    @BindView(R.id.tv_restart)
    TextView tv_restart;
    private BookAdapter bookAdapter;

    /**
     * initViews must run before setAdapter, because setAdapter uses match_books, which is only
     * bound during initViews.
     */
    public CrashBookView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
        setAdapter();
    }

    private void setAdapter() {
        bookAdapter = new BookAdapter(selectBook);
        bookAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The position indexes selectBook, the same list the adapter displays.
            ReadBookActivity.start(getContext(), selectBook.get(position).getBookId());
        });
        match_books.setAdapter(bookAdapter);
    }

    private void initViews() {
        // With this view as root, inflate attaches the layout to this view and returns this view,
        // so the bind call below fills this view's annotated fields.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_crash_book, this);
        ButterKnife.bind(view);

        ll_restart.setOnClickListener(v -> {
            if (viewClick != null)
                viewClick.onRestart();
        });

        ll_get_reward.setOnClickListener(v -> {
            if (viewClick != null)
                viewClick.onGetReward();
        });

        ll_org.setOnClickListener(v -> {
            if (viewClick != null)
                viewClick.onOrg();
        });

    }

    /**
     * bookInfo and myMatchInfo must be non-null. Status 3000 shows the org and restart rows, and
     * status 9902 shows restart only. Any other status shows only the reward row while
     * getAwarded() is 0, and only the restart row once it is not.
     */
    public void setMatchInfo(List<BookInfo> bookInfo, ActivityCgdbUser myMatchInfo) {
        selectBook.clear();
        selectBook.addAll(bookInfo);
        bookAdapter.notifyDataSetChanged();

        if (myMatchInfo.getStatus() == 3000) {
            UIUtils.showViews(ll_org, ll_restart);
            UIUtils.goneViews(ll_get_reward);
            tv_restart.setText("重新开始");
        } else if (myMatchInfo.getStatus() == 9902) {
            UIUtils.showViews(ll_restart);
            UIUtils.goneViews(ll_org);
            UIUtils.goneViews(ll_get_reward);
            tv_restart.setText("再来一次");
        } else {
            // For example, status 0 with awarded 0 hides org and restart and leaves just the
            // reward row visible.
            if (myMatchInfo.getAwarded() == 0) {
                //未领取奖励
                UIUtils.showViews(ll_get_reward);
                UIUtils.goneViews(ll_org, ll_restart);
                tv_restart.setText("再来一次");
            } else {
                UIUtils.showViews(ll_restart);
                UIUtils.goneViews(ll_org, ll_get_reward);
                tv_restart.setText("再来一次");
            }
        }
    }

    public void setListener(CrashBookView.OnViewClick viewClick) {
        this.viewClick = viewClick;
    }

    public interface OnViewClick {
        /**
         * 重新开始
         */
        void onRestart();

        /**
         * 领取奖励
         */
        void onGetReward();

        /**
         * 重组书架
         */
        void onOrg();

    }
}
