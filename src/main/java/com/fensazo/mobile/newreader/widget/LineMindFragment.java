/*
 * Shows a user's saved lines and comments for one book as a list, and jumps the reader to an
 * entry's chapter when it is tapped. Three lists are kept in step: lines and comments each hold
 * one kind, while lineAndComment is the combined list the adapter displays. Every add or remove
 * updates one kind's list, the combined list, the tips text and the adapter. The book id may
 * arrive before or after initView, and whichever comes second calls updateLines, which fetches
 * both kinds with two requests.
 */
package com.fensazo.mobile.newreader.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fensazo.mobile.R;
import com.fensazo.mobile.cache.AppCache;
import com.fensazo.mobile.common.base.BaseFragment;
import com.fensazo.mobile.http.entity.home.BookCommentBean;
import com.fensazo.mobile.newreader.ReadBookActivity;
import com.fensazo.mobile.newreader.adapter.LineMindAdapter;
import com.fensazo.mobile.newreader.bean.BookExtraReq;
import com.fensazo.mobile.reader.widget.drawer.DrawerManager;
import com.fensazo.mobile.utool.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class LineMindFragment extends BaseFragment {
    @BindView(R.id.mind_tips)
    TextView mTextView;

    @BindView(R.id.mind_recycler_view)
    RecyclerView mRecyclerView;

    private LineMindAdapter mLineMindAdapter;
    private List<BookCommentBean> lines = new ArrayList<>();
    private List<BookCommentBean> comments = new ArrayList<>();
    /**
     * The adapter holds this list, so it is changed in place and never replaced; tap positions
     * index into it.
     */
    private List<BookCommentBean> lineAndComment = new ArrayList<>();

    private int mBookId;

    @Override
    protected View getLayout(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mind, container, false);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void initView() {
        super.initView();
        mLineMindAdapter = new LineMindAdapter(lineAndComment);
        mRecyclerView.setAdapter(mLineMindAdapter);
        // The drawer closes before the jump, and the host must be a ReadBookActivity or the cast
        // fails.
        mLineMindAdapter.setOnItemClickListener((adapter, view, position) -> {
            DrawerManager.getInstance().closeDrawer();
            ((ReadBookActivity)getActivity()).skipToChapter(lineAndComment.get(position).getSectionIndex());
        });
        if (mBookId != 0) {
            updateLines();
        }
    }

    public static LineMindFragment newInstance() {
        return new LineMindFragment();
    }

    public void setBookId(int bookId) {
        this.mBookId = bookId;
        // Before initView has built the adapter the id is only stored; initView then fetches it.
        if (mLineMindAdapter != null) {
            updateLines();
        }
    }

    public List<BookCommentBean> getLines(){
        LogUtil.printD("LineMindFragment:"+lines.size());
        return lines;
    }

    public void addLine(BookCommentBean bean) {
        lines.add(bean);
        lineAndComment.add(bean);
        setTipsTextView();
        // Uses the adapter directly, so this must not run before initView has created it.
        mLineMindAdapter.notifyDataSetChanged();
    }

    public void delLine(BookCommentBean bean) {
        lines.remove(bean);
        lineAndComment.remove(bean);
        setTipsTextView();
        mLineMindAdapter.notifyDataSetChanged();
    }

    public void addComment(BookCommentBean bean) {
        comments.add(bean);
        lineAndComment.add(bean);
        setTipsTextView();
        mLineMindAdapter.notifyDataSetChanged();
    }

    public void delComment(BookCommentBean bean) {
        comments.remove(bean);
        lineAndComment.remove(bean);
        setTipsTextView();
        mLineMindAdapter.notifyDataSetChanged();
    }

    private void updateLines() {
        // Without a logged-in user nothing is fetched; only the tips text changes, and the lists
        // keep their contents.
        if (AppCache.getUserEntity() == null) {
            mTextView.setText(R.string.org_mark_tips_not_login);
            return;
        }
        // Both replies append to the combined list, so it is emptied and redrawn first to keep
        // stale entries from mixing with fresh ones.
        lineAndComment.clear();
        mLineMindAdapter.notifyDataSetChanged();
        int userID = Integer.parseInt(AppCache.getUserEntity().getData().getId());
        // Fall back to the book currently open in the reader
        if (mBookId == 0) {
            mBookId = ((ReadBookActivity)getActivity()).getBookInfo().getBookId();
        }
        int bookID = mBookId;
        // Type 1 fills lines and type 2 fills comments; each callback clears only its own list, so
        // combined entries appear in the order the callbacks run.
        BookExtraReq.bookMarkReq(bookID, userID, 1, list -> {
            lines.clear();
            // A null reply leaves this kind empty but still updates the tips text.
            if (list != null) {
                lines.addAll(list);
                lineAndComment.addAll(list);
                mLineMindAdapter.notifyDataSetChanged();
            }
            setTipsTextView();
        });

        BookExtraReq.bookMarkReq(bookID, userID, 2, list -> {
            comments.clear();
            if (list != null) {
                comments.addAll(list);
                lineAndComment.addAll(list);
                mLineMindAdapter.notifyDataSetChanged();
            }
            setTipsTextView();
        });
    }

    private void setTipsTextView(){
        // The tips text is visible only while no line or comment is listed.
        if(lineAndComment.isEmpty()){
            mTextView.setVisibility(View.VISIBLE);
        } else{
            mTextView.setVisibility(View.GONE);
        }
    }
}
