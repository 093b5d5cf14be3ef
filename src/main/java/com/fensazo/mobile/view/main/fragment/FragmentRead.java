/*
 * Shows the user's bookshelf as a three-column grid with reading-time totals, and lets the user
 * select books to remove from the shelf or download for offline reading. The shelf comes from
 * books saved in UserPrefer, sorted newest update first and ending with one empty BookInfo
 * placeholder. When a user is logged in, the server's shelf, merged with books added while logged
 * out, replaces that list. initData must run setView before setLocalData, because setLocalData
 * notifies the adapter that setListView creates. A long press puts the adapter into a selection
 * mode that onBackPressed leaves, and removals update the saved list first and then the server.
 */
package com.fensazo.mobile.view.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.fensazo.mobile.R;
import com.fensazo.mobile.cache.AppCache;
import com.fensazo.mobile.cache.prefer.DownLoadPrefer;
import com.fensazo.mobile.cache.prefer.UserPrefer;
import com.fensazo.mobile.common.base.BaseFragment;
import com.fensazo.mobile.common.log.MyLog;
import com.fensazo.mobile.common.utils.ToastUtils;
import com.fensazo.mobile.common.utils.UIUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.HomeService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.book.UserReadInfoEntity;
import com.fensazo.mobile.http.entity.home.BookInfo;
import com.fensazo.mobile.http.entity.home.BookShelfEntity;
import com.fensazo.mobile.reader.DownloadBookService;
import com.fensazo.mobile.view.home.activity.BookSearchActivity;
import com.fensazo.mobile.view.home.activity.BookStoreActivity;
import com.fensazo.mobile.view.home.adapter.BookShelfAdapter;
import com.fensazo.mobile.view.home.dialog.ConfirmDialog;
import com.fensazo.mobile.view.login.activity.SignInActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FragmentRead extends BaseFragment {

    @BindView(R.id.clv_content)
    RecyclerView clv_content;

    @BindView(R.id.tv_select_count)
    TextView tv_select_count;

    @BindView(R.id.rl_content_nothing)
    RelativeLayout rl_content_nothing;
    @BindView(R.id.iv_select_close)
    ImageView iv_select_close;

    @BindView(R.id.tv_today_time)
    TextView tv_today_time;
    @BindView(R.id.tv_total_time)
    TextView tv_total_time;
    @BindView(R.id.tv_week_time)
    TextView tv_week_time;

    @BindView(R.id.iv_today_eye)
    ImageView iv_today_eye;
    @BindView(R.id.iv_total_eye)
    ImageView iv_total_eye;
    @BindView(R.id.iv_week_eye)
    ImageView iv_week_eye;


    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    @BindView(R.id.rl_select_tip)
    RelativeLayout rl_select_tip;
    @BindView(R.id.rl_bottom)
    RelativeLayout rl_bottom;

    @BindView(R.id.tv_read_off_line)
    TextView tv_read_off_line;

    @BindView(R.id.tv_complete)
    TextView tv_complete;

    @BindView(R.id.rl_back)
    RelativeLayout rl_back;

    @BindColor(R.color.theme_color)
    int theme_color;

    @BindColor(R.color.txt_middle_grey)
    int txt_middle_grey;

    @BindView(R.id.tv_title)
    TextView tv_title;

    private BookShelfAdapter shelfAdapter;
    /**
     * Backing list shared with shelfAdapter, so it is cleared and refilled in place rather than
     * replaced; its last element is the empty placeholder, which removeFromBookShelf and
     * queryServerShelf drop before rebuilding.
     */
    private List<BookInfo> bookInfos = new ArrayList<>();

    /**
     * Attaches an empty argument Bundle; no values are put into it.
     */
    public static FragmentRead newInstance() {
        FragmentRead fragment = new FragmentRead();

        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    protected View getLayout(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_fragment_read, container, false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reading-time totals are requested again each time the fragment becomes visible to the
        // user.
        if (isVisibleToUser){
            queryUserReadInfoBrielf();
        }
    }

    @Override
    protected void initData() {

        // setView must come first: it creates shelfAdapter, which setLocalData notifies.
        setView();
        setLocalData();

        // The server request runs after the local shelf is shown, and its result replaces the list
        // when it arrives; it returns at once when no user is logged in.
        queryServerShelf();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the saved shelf each time the fragment resumes, so changes written to UserPrefer
        // while away are shown.
        setLocalData();
    }

    private void setView() {
        setTitleBar();
        setListView();
    }

    private void setLocalData() {

        bookInfos.clear();
        bookInfos.addAll(UserPrefer.getShelfBooks());
        // Sorts newest update first; the placeholder is appended after sorting so it stays last.
        Collections.sort(bookInfos, new FragmentRead.SortByUpdateTime());
        bookInfos.add(new BookInfo());

        shelfAdapter.notifyDataSetChanged();

        // A size above 1 means at least one real book besides the placeholder: two saved books
        // give size 3 and show the grid, and none give size 1 and show the empty view.
        if (bookInfos.size() > 1) {
            rl_content_nothing.setVisibility(View.GONE);
            ll_content.setVisibility(View.VISIBLE);

        } else {
            rl_content_nothing.setVisibility(View.VISIBLE);
            ll_content.setVisibility(View.GONE);
        }

        // When logged out, the eye icons are shown in place of the reading-time text.
        setEyeVisible(UserPrefer.getUserInfo() == null);
    }

    private void setListView() {
        // Adds the placeholder so the list already ends with one empty BookInfo before any data is
        // loaded.
        bookInfos.add(new BookInfo());
        shelfAdapter = new BookShelfAdapter(bookInfos);
        clv_content.setLayoutManager(new GridLayoutManager(getContext(), 3));
        clv_content.setAdapter(shelfAdapter);

        shelfAdapter.setSelectListener(new BookShelfAdapter.SelectListener() {
            @Override
            public void onSelect(List<BookInfo> bookInfos) {
                tv_select_count.setText("已选择" + bookInfos.size() + "本书");
            }
        });

        shelfAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // A long press only enters selection mode and does nothing while already
                // selecting; returning false reports the press as not consumed.
                if (!shelfAdapter.isDeleting()) {

                    shelfAdapter.setDeleting(true);
                    rl_bottom.setVisibility(View.VISIBLE);
                    rl_select_tip.setVisibility(View.VISIBLE);

                    tv_select_count.setText("已选择" + shelfAdapter.getSelectBook().size() + "本书");
                    baseQuickAdapter.notifyDataSetChanged();

                    // The offline label turns grey when every selected book is already downloaded,
                    // and also when nothing is selected yet.
                    if (!isNeedToDownload(shelfAdapter.getSelectBook())) {
                        tv_read_off_line.setText("已离线");
                        tv_read_off_line.setTextColor(txt_middle_grey);

                    } else {
                        tv_read_off_line.setText("离线阅读");
                        tv_read_off_line.setTextColor(theme_color);
                    }
                }
                return false;
            }
        });
    }

    /**
     * 已选中书籍是否需要下载
     */
    private boolean isNeedToDownload(List<BookInfo> selectBooks) {
        // Returns true at the first selected book whose id string is missing from the download
        // set; for example, ids 5 and 7 with the set {"5"} return true at 7, and an empty
        // selection returns false.
        Set<String> downloadSet = DownLoadPrefer.getDownloadSet();
        for (BookInfo book : selectBooks) {
            if (!downloadSet.contains(String.valueOf(book.getId()))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Called with true when no user is logged in.
     */
    private void setEyeVisible(boolean isvisible) {
        if (isvisible) {
            UIUtils.showViews(iv_today_eye, iv_total_eye, iv_week_eye);
            UIUtils.hideViews(tv_today_time, tv_total_time, tv_week_time);
        } else {
            UIUtils.hideViews(iv_today_eye, iv_total_eye, iv_week_eye);
            UIUtils.showViews(tv_today_time, tv_total_time, tv_week_time);
        }
    }


    private void setTitleBar() {
        tv_title.setText("书架");
        tv_complete.setText("书城");
        rl_back.setVisibility(View.INVISIBLE);
    }

    @OnClick({R.id.tv_remove_shelf, R.id.tv_read_off_line,
            R.id.rl_complete, R.id.rl_back, R.id.iv_search, R.id.ll_read_time, R.id.iv_select_close,
            R.id.rl_content_nothing})
    protected void OnClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                onBackPressed();
                break;
            case R.id.iv_search:
                BookSearchActivity.start(getContext(), BookSearchActivity.class);
                break;
            case R.id.ll_read_time:
                // Only prompts when logged out; a tap by a logged-in user does nothing.
                if (UserPrefer.getUserInfo() == null) {
                    ToastUtils.showSingleToast(R.string.no_login);
                    SignInActivity.start(getContext(), SignInActivity.class);
                }
                break;
            case R.id.rl_content_nothing:
                BookStoreActivity.start(getContext(), BookStoreActivity.class);
                break;
            case R.id.rl_complete:
                BookStoreActivity.start(getContext(), BookStoreActivity.class);
                break;
            case R.id.tv_read_off_line:

                // Selected ids go into a set, so each id is passed to DownloadBookService once
                // even if it appears twice.
                final Set<String> hashset = new HashSet<>();
                List<BookInfo> selectBook = shelfAdapter.getSelectBook();
                for (BookInfo book : selectBook) {
                    hashset.add(String.valueOf(book.getId()));
                }

                DownloadBookService.start(getContext(), hashset);

                break;
            case R.id.iv_select_close:
                onBackPressed();
                break;
            case R.id.tv_remove_shelf:
                // This local list shadows the field; it is final so the dialog callback can pass
                // the same selection to removeFromBookShelf.
                final List<BookInfo> bookInfos = shelfAdapter.getSelectBook();
                if (bookInfos.size() == 0) {
                    ToastUtils.showSingleToast("你还没有选择书籍");
                    return;
                }

                new ConfirmDialog(getContext(), "是否将所选书籍移出书架？", new ConfirmDialog.OnViewClick() {
                    @Override
                    public void onConfirm() {
                        // Books are removed only on confirm, and selection mode is left
                        // afterwards.
                        removeFromBookShelf(bookInfos);
                        onBackPressed();
                    }

                    @Override
                    public void onCancle() {
                    }
                }).show();

                break;
        }
    }


    /**
     * Leaves selection mode and hides the bottom bar and the tip; does nothing when not selecting.
     */
    public void onBackPressed() {
        if (shelfAdapter.isDeleting()) {
            shelfAdapter.setDeleting(false);
            rl_bottom.setVisibility(View.GONE);
            rl_select_tip.setVisibility(View.GONE);
        }
    }

    class SortByUpdateTime implements Comparator {

        @Override
        public int compare(Object o1, Object o2) {
            BookInfo bookInfo = (BookInfo) o1;
            BookInfo bookInfo2 = (BookInfo) o2;
            // The arguments are reversed, so a later update time sorts first.
            int result = bookInfo2.getUpdateTime().compareTo(bookInfo.getUpdateTime());
            return result;
        }
    }

    private void removeFromBookShelf(List<BookInfo> removeBooks) {

        // removeAll drops every selected book, then the trailing placeholder is removed so it is
        // not saved; setLocalData reads the saved list back and adds a new placeholder.
        bookInfos.removeAll(removeBooks);
        bookInfos.remove(bookInfos.size() - 1);
        UserPrefer.setShelfBooks(bookInfos);
        setLocalData();
        // Sends one server request per removed book after the local update; each one is skipped
        // when logged out.
        for (BookInfo bookInfo : removeBooks) {
            removeBookFromServerShelf(bookInfo);
        }
    }

    private void removeBookFromServerShelf(final BookInfo bookInfo) {

        if (UserPrefer.getUserInfo() == null)
            return;

        // The book id is sent as book_id; failures fall to HttpRequest's own handling, since
        // onFail is not overridden here.
        new HttpRequest<BaseEntity>() {

            @Override
            public String createJson() {
                Map map = new HashMap();
                map.put("book_id", String.valueOf(bookInfo.getId()));
                return new Gson().toJson(map);
            }

            @Override
            protected void onSuccess(BaseEntity entity) {
                super.onSuccess(entity);

            }
        }.start(HomeService.class, "removeBookShelf");


    }

    public void queryServerShelf() {

        if (UserPrefer.getUserInfo() == null)
            return;
        new HttpRequest<BookShelfEntity>() {

            @Override
            public String createJson() {
                HashMap map = new HashMap();
                return new Gson().toJson(map);
            }

            @Override
            protected void onSuccess(BookShelfEntity entity) {
                super.onSuccess(entity);
                // Drops the trailing placeholder before the list is rebuilt.
                bookInfos.remove(bookInfos.size() - 1);

                List<BookInfo> data = entity.getData();
                for (int i = 0; i < data.size(); i++) {
                    // Server items carry their id in bookId, so it is copied into id, which the
                    // download check and the removal requests read.
                    data.get(i).setId(data.get(i).getBookId());
                }

                List<BookInfo> localShelfBooksNoSign = UserPrefer.getShelfBooksNoSign();
                //未登录书籍 全部加入到服务器中
                for (BookInfo book : localShelfBooksNoSign) {
                    // Each book saved while logged out is sent to the server even if the server
                    // already lists it, but it is added to the list only when not already present.
                    addToServerShelf(book);
                    if (!data.contains(book))
                        data.add(book);
                }

                bookInfos.clear();
                bookInfos.addAll(data);
                // The merged list is saved, then setLocalData reloads it, sorts it and adds the
                // placeholder again.
                UserPrefer.setShelfBooks(bookInfos);
                setLocalData();


            }
        }.start(HomeService.class, "queryBookShelf");
    }

    private void addToServerShelf(final BookInfo bookInfo) {
        // Gated on AppCache's user entity, whose id is also sent as user_id.
        if (AppCache.getUserEntity() == null)
            return;
        new HttpRequest<BaseEntity>() {

            @Override
            public String createJson() {
                Map map = new HashMap();
                map.put("user_id", AppCache.getUserEntity().getData().getId());
                map.put("book_id", String.valueOf(bookInfo.getId()));
                return new Gson().toJson(map);
            }

            @Override
            protected void onSuccess(BaseEntity entity) {
                super.onSuccess(entity);
            }

            @Override
            protected void onFail(int errorCode, String message, BaseEntity entity) {
                // Failures are only logged; the book stays in the local list.
                MyLog.e(message);
            }
        }.start(HomeService.class, "addBookShelf");


    }

    private void queryUserReadInfoBrielf(){

        if (AppCache.getUserEntity() == null){
            return;
        }
        new HttpRequest<UserReadInfoEntity>(){

            @Override
            public String createJson() {
                HashMap map = new HashMap();
                return new Gson().toJson(map);
            }

            @Override
            protected void onSuccess(UserReadInfoEntity entity) {
                super.onSuccess(entity);
                // The values are treated as milliseconds and shown in minutes, so 120000 becomes
                // "2分钟".
                tv_today_time.setText(String.valueOf(entity.getData().getDay()/1000/60) + "分钟");
                tv_week_time.setText(String.valueOf(entity.getData().getWeek()/1000/60) + "分钟");
                tv_total_time.setText(String.valueOf(entity.getData().getTotal()/1000/60) + "分钟");
            }
        }.start(HomeService.class, "queryUserReadInfoBrielf");
    }


}
