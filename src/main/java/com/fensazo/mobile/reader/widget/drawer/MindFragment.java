/*
 * Shows the drawer page that lists the current book's underlined lines and notes. It mixes locally
 * stored BookMark rows with server BookCommentBean rows, taken from the combined list that
 * BookMarkManager keeps. When the activity is created, it loads local lines from the database,
 * binds the adapter to the manager's combined list and registers the adapter as the manager's
 * change listener. If a user is logged in, it then sends two queryBookComment requests (note_type
 * 1 for lines, note_type 2 for notes), and each success refreshes the list and the empty-list tip.
 * Tapping a row hands its position to PositionManager and closes the drawer.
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

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.mobile.R;
import com.fensazo.mobile.cache.AppCache;
import com.fensazo.mobile.cache.db.bean.BookMark;
import com.fensazo.mobile.cache.db.bean.BookMarkOper;
import com.fensazo.mobile.common.base.BaseFragment;
import com.fensazo.mobile.common.utils.StringUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.HomeService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.home.BookCommentBean;
import com.fensazo.mobile.http.entity.home.BookCommentEntity;
import com.fensazo.mobile.reader.bookmark.BookMarkManager;
import com.fensazo.mobile.reader.bookmark.MindAndLineListener;
import com.fensazo.mobile.reader.chapter.BookInfoManager;
import com.fensazo.mobile.reader.search.PositionManager;
import com.fensazo.mobile.reader.widget.searchbox.PositionInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MindFragment extends BaseFragment {

    @BindView(R.id.mind_recycler_view)
    public RecyclerView mRecyclerView;

    /**
     * Empty-list hint. Only setTipsVisible changes its visibility, showing it while the combined
     * list has no rows.
     */
    @BindView(R.id.mind_tips)
    TextView tipsTextView;

    private MindAdapter mMindAdapter;


    @Override
    protected View getLayout(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mind, container, false);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Local lines must be loaded into the manager before the adapter is built, because the
        // adapter starts from the manager's combined list.
        String bookId = BookInfoManager.getInstance().getBookId();
        List<BookMark> bookMarkList = BookMarkOper.getDrawLineByBookId(bookId);
        BookMarkManager.getInstance().initLocalLineList(bookMarkList);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mMindAdapter = new MindAdapter(BookMarkManager.getInstance().getMindAndLineList());
        mMindAdapter.setOnItemClickListener(listener);
        mRecyclerView.setAdapter(mMindAdapter);
        // From here on, each change the manager reports to local or remote lines rebuilds the
        // adapter data through onLocalLineChange or onRemoteLineChange.
        BookMarkManager.getInstance().setMindAndLineListener(mMindAdapter);


        // Without a logged-in user, only the local lines are shown, and this method leaves the
        // tip's visibility as the layout sets it.
        if (AppCache.getUserEntity() != null) {
            // Both requests call the same endpoint and differ only in note_type. Each success
            // replaces the adapter data with the manager's current combined list rather than
            // appending to it.
            new HttpRequest<BookCommentEntity>() {
                @Override
                public String createJson() {
                    Map<String, Object> map = new HashMap<>();
                    map.put("user_id", AppCache.getUserEntity().getData().getId());
                    map.put("book_id", BookInfoManager.getInstance().getBookId());
                    map.put("note_type", 1);
                    return JSON.toJSONString(map);
                }

                @Override
                protected void onSuccess(BookCommentEntity response) {
                    super.onSuccess(response);
                    // Results of note_type 1 go to initRemoteLineList, while the note_type 2
                    // request below feeds initMindList.
                    BookMarkManager.getInstance().initRemoteLineList(response.getData());

                    mMindAdapter.setNewData(BookMarkManager.getInstance().getMindAndLineList());
                    mMindAdapter.notifyDataSetChanged();
                    setTipsVisible();
                }

                // Failures are ignored, so the list keeps whatever rows it already shows.
                @Override
                protected void onFail(int errorCode, String errorMsg, BaseEntity baseEntity) {

                }
            }.start(HomeService.class, "queryBookComment");

            new HttpRequest<BookCommentEntity>() {
                @Override
                public String createJson() {
                    Map<String, Object> map = new HashMap<>();
                    map.put("user_id", AppCache.getUserEntity().getData().getId());
                    map.put("book_id", BookInfoManager.getInstance().getBookId());
                    map.put("note_type", 2);
                    return JSON.toJSONString(map);
                }

                @Override
                protected void onSuccess(BookCommentEntity response) {
                    super.onSuccess(response);
                    BookMarkManager.getInstance().initMindList(response.getData());
                    mMindAdapter.setNewData(BookMarkManager.getInstance().getMindAndLineList());
                    mMindAdapter.notifyDataSetChanged();
                    setTipsVisible();
                }

                @Override
                protected void onFail(int errorCode, String errorMsg, BaseEntity baseEntity) {

                }
            }.start(HomeService.class, "queryBookComment");
        }
    }


    /**
     * Hides the tip when the combined list has at least one row and shows it otherwise. It is
     * called after each data refresh.
     */
    private void setTipsVisible() {
        if (!BookMarkManager.getInstance().getMindAndLineList().isEmpty()) {
            tipsTextView.setVisibility(View.GONE);
        } else {
            tipsTextView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {


    }


    /**
     * Binds each row of the combined list, whose items are BookCommentBean from the server or
     * BookMark from the database. It also acts as the manager's MindAndLineListener, so manager
     * changes reach the view through it.
     */
    public class MindAdapter extends BaseQuickAdapter<Object, BaseViewHolder> implements MindAndLineListener {

        public MindAdapter(List<Object> list) {
            super(R.layout.item_reader_mind, list);
        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {

            // A chapter title appears only on a row whose chapter id differs from the row just
            // above; otherwise a separator line is shown. For example, chapter ids 5, 5, 7 give
            // title, line, title. The previous id falls back to 0 when that item is neither bean
            // type.
            int chapterId = 0;
            if (helper.getAdapterPosition() > 0) {
                if (getData().get(helper.getAdapterPosition() - 1) instanceof BookCommentBean) {
                    chapterId = ((BookCommentBean) getData().get(helper.getAdapterPosition() - 1)).getSectionChapterId();
                } else if (getData().get(helper.getAdapterPosition() - 1) instanceof BookMark) {
                    chapterId = ((BookMark) getData().get(helper.getAdapterPosition() - 1)).getSection_chapter_id();
                }

                int lineChapterId = 0;
                if (item instanceof BookCommentBean) {
                    lineChapterId = ((BookCommentBean) item).getSectionChapterId();
                } else if (item instanceof BookMark) {
                    lineChapterId = ((BookMark) item).getSection_chapter_id();
                }
                // Only the immediately previous row is compared, so the list must be grouped by
                // chapter for each chapter's title to appear once.
                if (lineChapterId == chapterId) {
                    helper.getView(R.id.layout_chapter_title).setVisibility(View.GONE);
                    helper.getView(R.id.layout_line).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.layout_chapter_title).setVisibility(View.VISIBLE);
                    helper.getView(R.id.layout_line).setVisibility(View.GONE);
                }
            } else {
                // The first row always opens with a chapter title.
                helper.getView(R.id.layout_chapter_title).setVisibility(View.VISIBLE);
                helper.getView(R.id.layout_line).setVisibility(View.GONE);
            }

            if (item instanceof BookCommentBean) {
                BookCommentBean bookCommentBean = (BookCommentBean) item;
                // Rows with noteType 2 show the note text block; noteType 1 rows are underlined
                // lines and hide it.
                if (bookCommentBean.getNoteType() == 2) {
                    helper.getView(R.id.layout_mind).setVisibility(View.VISIBLE);
                    helper.setText(R.id.book_mind_content, bookCommentBean.getNote());
                } else if (bookCommentBean.getNoteType() == 1) {
                    helper.getView(R.id.layout_mind).setVisibility(View.GONE);
                }
                helper.setText(R.id.book_mind_chapter_name, bookCommentBean.getSectionTitle());
                helper.setText(R.id.book_mind_summary, bookCommentBean.getSectionContent());
            } else if (item instanceof BookMark) {
                BookMark bookMark = (BookMark) item;
                // Local BookMark rows carry no note text, so the note block is always hidden for
                // them.
                helper.getView(R.id.layout_mind).setVisibility(View.GONE);
                helper.setText(R.id.book_mind_chapter_name, bookMark.getSection_title());
                helper.setText(R.id.book_mind_summary, bookMark.getSection_content());
            }
        }

        /**
         * Both callbacks ignore the list passed in and re-read the manager's combined list. Local
         * and remote changes therefore refresh the view the same way.
         */
        @Override
        public void onRemoteLineChange(List<BookCommentBean> lines) {
            setNewData(BookMarkManager.getInstance().getMindAndLineList());
            notifyDataSetChanged();
            setTipsVisible();
        }

        @Override
        public void onLocalLineChange(List<BookMark> lines) {
            setNewData(BookMarkManager.getInstance().getMindAndLineList());
            notifyDataSetChanged();
            setTipsVisible();
        }
    }

    /**
     * Reads the row at the tapped position from the manager's combined list; a row of any other
     * type does nothing.
     */
    private BaseQuickAdapter.OnItemClickListener listener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int pos) {
            if (BookMarkManager.getInstance().getMindAndLineList().get(pos) instanceof BookCommentBean) {
                BookCommentBean bookMark = (BookCommentBean) BookMarkManager.getInstance().getMindAndLineList().get(pos);
                PositionInfo positionInfo = new PositionInfo();
                positionInfo.setChapter(bookMark.getSectionChapterId());
                positionInfo.setDesc(bookMark.getSectionContent());
                // The section index parses to an int array whose element 1 is the start position
                // and element 2 the end position, so it must hold at least three numbers.
                positionInfo.setEndPos(StringUtils.parseStringToIntArray(bookMark.getSectionIndex())[2]);
                positionInfo.setStartPos(StringUtils.parseStringToIntArray(bookMark.getSectionIndex())[1]);
                positionInfo.setTitle(bookMark.getSectionTitle());
                // The position is handed to PositionManager before the drawer closes, so the jump
                // target is set by the time the page is visible again.
                PositionManager.getInstance().setPositionChange(positionInfo);
                DrawerManager.getInstance().closeDrawer();
            } else if (BookMarkManager.getInstance().getMindAndLineList().get(pos) instanceof BookMark) {
                BookMark bookMark = (BookMark) BookMarkManager.getInstance().getMindAndLineList().get(pos);

                // Same index layout as the BookCommentBean branch (element 1 start, element 2
                // end), but parsed only once.
                int[] ints = StringUtils.parseStringToIntArray(bookMark.getSection_index());

                PositionInfo positionInfo = new PositionInfo();
                positionInfo.setChapter(bookMark.getSection_chapter_id());
                positionInfo.setDesc(bookMark.getSection_content());
                positionInfo.setEndPos(ints[2]);
                positionInfo.setStartPos(ints[1]);
                positionInfo.setTitle(bookMark.getSection_title());
                PositionManager.getInstance().setPositionChange(positionInfo);
                DrawerManager.getInstance().closeDrawer();
            }

        }
    };



}
