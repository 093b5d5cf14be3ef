/*
 * Drawer page that lists bookmarks from the BookMarkManager singleton and jumps to one when it is
 * tapped. Once the views are bound, it installs a MarkerAdapter over the manager's list and
 * registers that adapter as the manager's change listener, so each change reloads the rows and
 * toggles the empty-state text. A tap builds a PositionInfo from the chosen bookmark, hands it to
 * PositionManager and closes the drawer through DrawerManager. Rows are grouped by chapter id: a
 * mark shows the chapter title only when its chapter differs from the row above.
 */
package com.fensazo.mobile.reader.widget.drawer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.BaseFragment;
import com.fensazo.mobile.common.utils.StringUtils;
import com.fensazo.mobile.http.entity.home.BookCommentBean;
import com.fensazo.mobile.reader.bookmark.BookMarkListener;
import com.fensazo.mobile.reader.bookmark.BookMarkManager;
import com.fensazo.mobile.reader.search.PositionManager;
import com.fensazo.mobile.reader.widget.searchbox.PositionInfo;

import java.util.List;

public class BookMarkFragment extends BaseFragment {

    @BindView(R.id.book_mark_recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Empty-state text, visible only while the manager's bookmark list is empty.
     */
    @BindView(R.id.mind_no_mark)
    TextView tipsTextView;

    @Override
    protected View getLayout(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_marker, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // The adapter starts with the manager's list as returned; later changes replace it through
        // setNewData in onBookMarkChange.
        MarkerAdapter adapter = new MarkerAdapter(BookMarkManager.getInstance().getBookMarkList());

        adapter.setOnItemClickListener(listener);

        mRecyclerView.setAdapter(adapter);

        // Makes the adapter the manager's bookmark change listener, so onBookMarkChange refreshes
        // both the rows and the empty-state text.
        BookMarkManager.getInstance().setBookMarkChangeListener(adapter);
        // Sets the empty-state text once for the starting list; after this, only onBookMarkChange
        // updates it.
        setTipsViewVisible();
    }

    @Override
    protected void initData() {

    }

    public class MarkerAdapter extends BaseQuickAdapter<BookCommentBean, BaseViewHolder> implements BookMarkListener{

        public MarkerAdapter(List<BookCommentBean> data) {
            super(R.layout.item_reader_mark, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, BookCommentBean item) {
            // Row 0 has no previous row, so it always shows its chapter title. Each
            // later row compares its chapter with the row above. For example, chapters 3, 3, 4
            // give row 1 a divider line and row 2 a chapter title.
            if (helper.getAdapterPosition() > 0) {

                // The adapter position is above 0 in this branch, so the previous index is at
                // least 0.
                int preChapterId = getData().get(helper.getAdapterPosition() - 1).getSectionChapterId();

                // Only show the chapter title for the first mark of each chapter
                if (item.getSectionChapterId() == preChapterId) {
                    helper.getView(R.id.layout_chapter_title).setVisibility(View.GONE);
                    helper.getView(R.id.layout_line).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.layout_chapter_title).setVisibility(View.VISIBLE);
                    helper.getView(R.id.layout_line).setVisibility(View.GONE);
                }
            } else {
                helper.getView(R.id.layout_chapter_title).setVisibility(View.VISIBLE);
                helper.getView(R.id.layout_line).setVisibility(View.GONE);
            }
            helper.setText(R.id.book_mark_chapter_name, item.getSectionTitle());
            helper.setText(R.id.book_mark_summary, item.getSectionContent());

        }

        @Override
        public void onBookMarkChange(List<BookCommentBean> list) {
            // The list argument is not used; the data is fetched again from the manager.
            setNewData(BookMarkManager.getInstance().getBookMarkList());
            setTipsViewVisible();
        }


    }

    private BaseQuickAdapter.OnItemClickListener listener = new BaseQuickAdapter.OnItemClickListener() {

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int i) {

            // Guards the get below against an empty list.
            if (BookMarkManager.getInstance().getBookMarkList().isEmpty()) {
                return;
            }

            // The row position i is used directly as an index into the manager's list, which holds
            // the same data the adapter was given.
            BookCommentBean item = BookMarkManager.getInstance().getBookMarkList().get(i);

            PositionInfo info = new PositionInfo();
            info.setChapter(item.getSectionChapterId());
            info.setDesc(item.getSectionContent());
            // The section index string is parsed into an int array where element 1 is the start
            // and element 2 the end, so it must parse to at least three numbers; for example, [7,
            // 120, 180] gives start 120 and end 180.
            info.setEndPos(StringUtils.parseStringToIntArray(item.getSectionIndex())[2]);
            info.setStartPos(StringUtils.parseStringToIntArray(item.getSectionIndex())[1]);
            info.setTitle(item.getSectionTitle());
            // Hands the position to PositionManager, then closes the drawer through the shared
            // DrawerManager.
            PositionManager.getInstance().setPositionChange(info);
            DrawerManager.getInstance().closeDrawer();
        }
    };

    /**
     * Shows the tips text exactly when the manager's bookmark list is empty and hides it
     * otherwise.
     */
    private void setTipsViewVisible () {
        if (!BookMarkManager.getInstance().getBookMarkList().isEmpty()) {
            tipsTextView.setVisibility(View.GONE);
        } else {
            tipsTextView.setVisibility(View.VISIBLE);
        }
    }

}
