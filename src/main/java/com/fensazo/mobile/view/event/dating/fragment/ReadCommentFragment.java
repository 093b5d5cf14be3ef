/*
 * Marked deprecated, this fragment inflates fragment_read_comment, whose list and empty views are
 * bound into mRecyclerView and emptyView by ReadCommentFragment_ViewBinding; as a ScrollableHelper
 * container it reports null for its scrollable view.
 */
package com.fensazo.mobile.view.event.dating.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scrollablelayout.ScrollableHelper;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.BaseFragment;
import com.fensazo.mobile.widget.EmptyView;

/**
 * 精选读后感
 * 废弃
 */
@Deprecated
public class ReadCommentFragment extends BaseFragment implements ScrollableHelper.ScrollableContainer {

    /**
     * Assigned from the comment_list id by the view binding, and null again once that binding is
     * unbound.
     */
    @BindView(R.id.comment_list)
    RecyclerView mRecyclerView;

    /**
     * Looked up by the comment_empty id, not the empty id that the invite fragment uses.
     */
    @BindView(R.id.comment_empty)
    EmptyView emptyView;


    @Override
    protected View getLayout(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_read_comment, container, false);
    }

    @Override
    protected void initData() {



    }

    public static ReadCommentFragment newInstance() {
        return new ReadCommentFragment();
    }

    @Override
    public View getScrollableView() {
        return null;
    }
}
