/*
 * Shows a block of recommended books: two entries in their own slots with cover, author and name,
 * and the rest in a four-column grid. The constructor inflates the layout into this view and binds
 * the fields, and only then builds the grid adapter over a list the view owns. setBookInfoList
 * refills that list in place, moves its first two entries into the slots and notifies the adapter.
 * Tapping a slot opens the book detail screen when the book's media type is 1000 and shows a toast
 * otherwise.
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
import com.fensazo.mobile.view.home.adapter.BookStoreGuessLikeAdapter;

import java.util.ArrayList;
import java.util.List;

public class RecommendGuessLikeView extends LinearLayout {

    @BindView(R.id.iv_first_cover)
    ImageView iv_first_cover;
    @BindView(R.id.tv_first_author)
    TextView tv_first_author;
    @BindView(R.id.tv_first_name)
    TextView tv_first_name;
    @BindView(R.id.iv_second_cover)
    ImageView iv_second_cover;
    @BindView(R.id.tv_second_name)
    TextView tv_second_name;
    @BindView(R.id.tv_second_author)
    TextView tv_second_author;
    @BindView(R.id.clv_content)
    RecyclerView clv_content;

    private BookStoreGuessLikeAdapter guessLikeAdapter;

    /**
     * Handed to the adapter once; later updates change its contents instead of replacing it, then
     * notify the adapter.
     */
    private List<BookInfo> bookInfoList = new ArrayList<>();

    /**
     * Null until setBookInfoList runs, which the click handlers check for.
     */
    private BookInfo firstBook;

    private BookInfo secondBook;

    public RecommendGuessLikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Must run before setListAdapter, because clv_content is assigned only by the ButterKnife
        // binding.
        initViews();
        setListAdapter();
    }

    private void setListAdapter() {
        // Four columns in the default vertical orientation.
        clv_content.setLayoutManager(new GridLayoutManager(getContext(), 4));
        guessLikeAdapter = new BookStoreGuessLikeAdapter(bookInfoList);
        clv_content.setAdapter(guessLikeAdapter);
    }

    private void initViews() {
        LayoutInflater mInflater = LayoutInflater.from(getContext());
        // With this as root, inflate attaches the layout and returns this view, so binding
        // searches this view's own tree.
        ButterKnife.bind(mInflater.inflate(R.layout.layout_recommond_guess_like, this));
    }

    /**
     * Copies the caller's list and leaves it unchanged. It needs at least two entries, since each
     * remove(0) on an empty list throws IndexOutOfBoundsException. For example, ten books put
     * entries 0 and 1 into the slots and the other eight into the grid.
     */
    public void setBookInfoList(List<BookInfo> list) {
        bookInfoList.clear();
        bookInfoList.addAll(list);
        firstBook = bookInfoList.remove(0);
        // The first removal shifted every entry down, so index 0 now holds what was entry 1.
        secondBook = bookInfoList.remove(0);
        guessLikeAdapter.notifyDataSetChanged();

        // Covers are shown rounded and loaded with the application context.
        ImageLoader.getInstance().displayRoundImage(getContext().getApplicationContext(), firstBook.getCover(), iv_first_cover);
        tv_first_author.setText(firstBook.getAuthor());
        tv_first_name.setText(firstBook.getName());

        ImageLoader.getInstance().displayRoundImage(getContext().getApplicationContext(), secondBook.getCover(), iv_second_cover);
        tv_second_author.setText(secondBook.getAuthor());
        tv_second_name.setText(secondBook.getName());
    }

    @OnClick(R.id.rl_first_book)
    protected void OnFirstClick() {
        // Taps before any data arrives do nothing.
        if(firstBook != null) {
            // Only this media type opens the detail screen; any other value only shows a toast.
            if (firstBook.getMediaType() == 1000) {
                BookDetailActivity.start(getContext(), firstBook.getId());
            } else {
                ToastUtils.showSingleToast("未知数据类型，请联系管理员");
            }
        }
    }

    @OnClick(R.id.rl_second_book)
    protected void OnSecondClick() {
        if(secondBook != null) {
            if (secondBook.getMediaType() == 1000) {
                BookDetailActivity.start(getContext(), secondBook.getId());
            } else {
                ToastUtils.showSingleToast("未知数据类型，请联系管理员");
            }
        }
    }


}
