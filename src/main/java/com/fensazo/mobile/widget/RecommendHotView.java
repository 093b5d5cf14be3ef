/*
 * Shows one book in its own slot with cover, author and name, and the remaining books in a
 * horizontal grid of two rows. The constructor inflates and binds the layout and then sets up the
 * adapter over a list the view owns. setBookInfoList refills that list, takes out its first entry
 * for the slot and notifies the adapter. Tapping the slot opens the book detail screen for media
 * type 1000 and shows a toast otherwise.
 */
package com.fensazo.mobile.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fensazo.mobile.R;
import com.fensazo.mobile.common.utils.ImageLoader;
import com.fensazo.mobile.common.utils.ToastUtils;
import com.fensazo.mobile.http.entity.home.BookInfo;
import com.fensazo.mobile.view.home.activity.BookDetailActivity;
import com.fensazo.mobile.view.home.adapter.BookStoreHotAdapter2;

import java.util.ArrayList;
import java.util.List;

public class RecommendHotView extends LinearLayout {

    @BindView(R.id.iv_first_cover)
    ImageView iv_first_cover;
    @BindView(R.id.tv_author)
    TextView tv_author;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.clv_content)
    RecyclerView clv_content;

    private BookStoreHotAdapter2 hotAdapter2;

    private List<BookInfo> bookInfoList = new ArrayList<>();

    private BookInfo firstBook;

    public RecommendHotView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Must come before setListAdapter, because binding is what assigns clv_content.
        initViews();
        setListAdapter();
    }

    private void setListAdapter() {
        // With a horizontal orientation the span count of 2 gives rows, so seven books leave six
        // in the grid: two rows of three columns that scroll sideways.
        clv_content.setLayoutManager(new GridLayoutManager(getContext(), 2, GridLayoutManager.HORIZONTAL, false));
        hotAdapter2 = new BookStoreHotAdapter2(bookInfoList);
        clv_content.setAdapter(hotAdapter2);
    }

    private void initViews() {
        LayoutInflater mInflater = LayoutInflater.from(getContext());
        ButterKnife.bind(mInflater.inflate(R.layout.layout_recommond_hot, this));
    }

    /**
     * Needs at least one entry, because remove(0) on an empty list throws
     * IndexOutOfBoundsException. The caller's list is copied and is not changed.
     */
    public void setBookInfoList(List<BookInfo> list) {
        bookInfoList.clear();
        bookInfoList.addAll(list);
        firstBook = bookInfoList.remove(0);
        hotAdapter2.notifyDataSetChanged();

        // The cover is loaded without rounding, using the view's own context.
        ImageLoader.getInstance().displayImage(firstBook.getCover(), getContext(), iv_first_cover);
        tv_author.setText(firstBook.getAuthor());
        tv_name.setText(firstBook.getName());
    }

    @OnClick(R.id.rl_first_book)
    protected void OnFirstClick() {
        // Stays null until data is set, so early taps are ignored.
        if(firstBook != null) {
            if (firstBook.getMediaType() == 1000) {
                BookDetailActivity.start(getContext(), firstBook.getId());
            } else {
                ToastUtils.showSingleToast("未知数据类型，请联系管理员");
            }
        }
    }


}
