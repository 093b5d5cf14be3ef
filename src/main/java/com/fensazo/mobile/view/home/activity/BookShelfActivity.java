/*
 * Shows a bookshelf as a three-column grid loaded from UserPrefer, newest update first, and lets
 * the user select books and remove them. setListView builds the adapter once. initData runs on
 * every onResume; it reloads the shared bookInfos list, appends a blank BookInfo as the final grid
 * entry and switches between the empty and content layouts. A long press puts the adapter into
 * deleting mode, shown by a bottom bar and a selection counter; back or the close icon leaves it.
 * Confirmed removal rewrites the stored shelf, reloads it and, for a signed-in user, asks the
 * server to drop each book.
 */
package com.fensazo.mobile.view.home.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.fensazo.mobile.R;
import com.fensazo.mobile.cache.prefer.UserPrefer;
import com.fensazo.mobile.common.base.BaseActivity;
import com.fensazo.mobile.common.utils.ToastUtils;
import com.fensazo.mobile.common.utils.UIUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.HomeService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.home.BookInfo;
import com.fensazo.mobile.view.home.adapter.BookShelfAdapter;
import com.fensazo.mobile.view.home.dialog.ConfirmDialog;
import com.fensazo.mobile.view.login.activity.SignInActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BookShelfActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_complete)
    TextView tv_complete;
    @BindView(R.id.tv_today_time)
    TextView tv_today_time;
    @BindView(R.id.tv_week_time)
    TextView tv_week_time;
    @BindView(R.id.tv_total_time)
    TextView tv_total_time;
    @BindView(R.id.clv_content)
    RecyclerView clv_content;
    @BindView(R.id.rl_bottom)
    RelativeLayout rl_bottom;
    @BindView(R.id.rl_content_nothing)
    RelativeLayout rl_content_nothing;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    @BindView(R.id.rl_select_tip)
    RelativeLayout rl_select_tip;
    @BindView(R.id.tv_select_count)
    TextView tv_select_count;
    @BindView(R.id.iv_select_close)
    ImageView iv_select_close;

    @BindView(R.id.iv_today_eye)
    ImageView iv_today_eye;
    @BindView(R.id.iv_week_eye)
    ImageView iv_week_eye;
    @BindView(R.id.iv_total_eye)
    ImageView iv_total_eye;

    /**
     * Backing list shared with the adapter. After each load it ends with one blank BookInfo added
     * after the stored books, so its size is the real book count plus one.
     */
    private List<BookInfo> bookInfos = new ArrayList<>();
    private BookShelfAdapter shelfAdapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_book_shelf;
    }

    @Override
    protected void initView(Bundle bundle) {
        setTitleBar();
        setListView();
    }

    private void setListView(){
        // Seeds the blank trailing entry so the grid has it before initData fills in the stored
        // books.
        bookInfos.add(new BookInfo());
        shelfAdapter = new BookShelfAdapter(bookInfos);
        clv_content.setLayoutManager(new GridLayoutManager(this,3));
        clv_content.setAdapter(shelfAdapter);

        // Keeps the counter text in step with the adapter's selection as the user taps books.
        shelfAdapter.setSelectListener(new BookShelfAdapter.SelectListener() {
            @Override
            public void onSelect(List<BookInfo> selectbooks) {
                tv_select_count.setText("已选择" + selectbooks.size() + "本书");
            }
        });
        shelfAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the first long press enters deleting mode; further long presses while
                // deleting change nothing.
                if (!shelfAdapter.isDeleting()){
                    shelfAdapter.setDeleting(true);
                    rl_bottom.setVisibility(View.VISIBLE);
                    rl_select_tip.setVisibility(View.VISIBLE);
                    tv_select_count.setText("已选择" + shelfAdapter.getSelectBook().size() + "本书");
                    adapter.notifyDataSetChanged();
                }
                return false;
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume so the grid reflects books added or removed on other screens. It
        // depends on shelfAdapter already existing from initView, because initData calls
        // notifyDataSetChanged.
        initData();
    }

    @Override
    public void onBackPressed() {
        // Back first leaves deleting mode and hides its bars; the activity closes only on a back
        // press outside that mode.
        if (shelfAdapter.isDeleting()){
            shelfAdapter.setDeleting(false);
            rl_bottom.setVisibility(View.GONE);
            rl_select_tip.setVisibility(View.GONE);
        }else {
            super.onBackPressed();
        }
    }

    @Override
    protected void initData() {
        // Clears the list first so that repeated resumes do not stack duplicate copies of the
        // stored books.
        bookInfos.clear();
        bookInfos.addAll(UserPrefer.getShelfBooks());
        Collections.sort(bookInfos,new SortByUpdateTime());
        bookInfos.add(new BookInfo());
        shelfAdapter.notifyDataSetChanged();
        // More than one entry means at least one real book besides the blank one. Two stored books
        // give size 3 and show the grid; no stored books give size 1 and show the empty view.
        if (bookInfos.size() > 1){
            rl_content_nothing.setVisibility(View.GONE);
            ll_content.setVisibility(View.VISIBLE);
        }else {
            rl_content_nothing.setVisibility(View.VISIBLE);
            ll_content.setVisibility(View.GONE);
        }

        // Missing user info counts as signed out, so the eye icons replace the reading times.
        setEyeVisible(UserPrefer.getUserInfo() == null);
    }

    private void setEyeVisible(boolean notLogin){
        if (notLogin){
            UIUtils.showViews(iv_today_eye,iv_total_eye,iv_week_eye);
            UIUtils.hideViews(tv_today_time,tv_total_time,tv_week_time);
        }else {
            UIUtils.hideViews(iv_today_eye,iv_total_eye,iv_week_eye);
            UIUtils.showViews(tv_today_time,tv_total_time,tv_week_time);
        }
    }

    private void setTitleBar(){
        tv_title.setText("书架");
        tv_complete.setText("书城");
    }

    @OnClick({R.id.rl_back, R.id.rl_complete, R.id.tv_read_off_line, R.id.tv_remove_shelf, R.id.iv_search, R.id.iv_select_close,R.id.ll_read_time})
    protected void OnClick(View v){
        switch (v.getId()){
            case R.id.rl_back:
                onBackPressed();
                break;
            case R.id.rl_complete:
                BookStoreActivity.start(this,BookStoreActivity.class);
                break;
            case R.id.iv_search:
                BookSearchActivity.start(mContext,BookSearchActivity.class);
                break;
            case R.id.iv_select_close:
                onBackPressed();
                break;
            case R.id.tv_remove_shelf:

                // This local shadows the field and holds only the adapter's selection; it is final
                // so the dialog callback can capture it.
                final List<BookInfo> bookInfos = shelfAdapter.getSelectBook();
                if (bookInfos.size() == 0){
                    ToastUtils.showSingleToast("你还没有选择书籍");
                    return;
                }
                ConfirmDialog dialog = new ConfirmDialog(mContext, "是否将所选书籍移出书架？", new ConfirmDialog.OnViewClick() {
                    @Override
                    public void onConfirm() {
                        removeFromBookShelf(bookInfos);
                        // Deleting mode is still on at this point, so onBackPressed exits that
                        // mode and hides its bars rather than closing the shelf.
                        onBackPressed();
                    }

                    @Override
                    public void onCancle() {

                    }
                });
                dialog.show();

                break;
            case R.id.ll_read_time:
                // A signed-out user is sent to sign in; for a signed-in user this click does
                // nothing.
                if (UserPrefer.getUserInfo() == null){
                    ToastUtils.showSingleToast(R.string.no_login);
                    start(mContext, SignInActivity.class);
                }
        }
    }

    private void removeFromBookShelf(List<BookInfo> selectedBooks){
        // The blank trailing entry must still be last after removeAll. It is dropped before saving
        // so storage holds only real books, and initData then reloads and appends a fresh one.
        bookInfos.removeAll(selectedBooks);
        //去掉底部的快捷图标
        bookInfos.remove(bookInfos.size()-1);
        UserPrefer.setShelfBooks(bookInfos);
        initData();

        // Server removal is requested one book at a time, after the local shelf has already been
        // saved and redrawn.
        for (BookInfo bookInfo:selectedBooks){
            removeBookFromServerShelf(bookInfo);
        }
    }

    /**
     * 从线上书架移除
     * @param bookInfo
     */
    private void removeBookFromServerShelf(BookInfo bookInfo){
        // Without a signed-in user no request is sent, and only the local removal applies.
        if (UserPrefer.getUserInfo() == null){
            return;
        }
        HttpRequest<BaseEntity> httpRequest = new HttpRequest<BaseEntity>(){
            @Override
            public String createJson() {
                // The request body is a JSON object with the book ID as a string; for example,
                // book ID 42 gives {"book_id":"42"}.
                Map<String,String> params = new HashMap<>();
                params.put("book_id",String.valueOf(bookInfo.getId()));
                return new Gson().toJson(params);
            }

            @Override
            protected void onSuccess(BaseEntity response) {
                super.onSuccess(response);
            }
        };
        httpRequest.start(HomeService.class,"removeBookShelf");
    }


    /**
     * Orders books by update time, newest first, because it compares the second argument's time
     * against the first. Update times must be non-null, or compareTo throws.
     */
    class SortByUpdateTime implements Comparator{
        @Override
        public int compare(Object o1, Object o2) {
            BookInfo s1 = (BookInfo) o1;
            BookInfo s2 = (BookInfo) o2;
            return s2.getUpdateTime().compareTo(s1.getUpdateTime());
        }
    }
}
