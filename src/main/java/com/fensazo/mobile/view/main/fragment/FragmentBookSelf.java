/*
 * Shows the user's bookshelf as a three-column grid built from books stored in UserPrefer, along
 * with reading time and a header that fades as the app bar collapses. setLocalData rebuilds
 * bookInfos from storage, sorts it and appends one empty BookInfo as the final cell. When a user
 * is stored, queryServerShelf merges the server shelf with the locally held unsynced books, sends
 * those books to the server, saves the merged list and calls setLocalData again. Visibility
 * changes toggle the empty-shelf layout and refresh the reading time. Two actions switch the host
 * activity to its first tab and an inner page.
 */
package com.fensazo.mobile.view.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.lhh.apst.library.AdvancedPagerSlidingTabStrip;
import com.fensazo.mobile.R;
import com.fensazo.mobile.cache.AppCache;
import com.fensazo.mobile.cache.prefer.UserPrefer;
import com.fensazo.mobile.common.base.App;
import com.fensazo.mobile.common.base.BaseFragment;
import com.fensazo.mobile.common.log.MyLog;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.HomeService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.book.UserReadInfoEntity;
import com.fensazo.mobile.http.entity.home.BookInfo;
import com.fensazo.mobile.http.entity.home.BookShelfEntity;
import com.fensazo.mobile.view.home.activity.BookSearchActivity;
import com.fensazo.mobile.view.home.adapter.BookShelfAdapter;
import com.fensazo.mobile.view.login.LoginHelper;
import com.fensazo.mobile.view.main.entity.SortByUpdateTime;
import com.fensazo.mobile.view.person.activity.WelfareActivity;
import com.fensazo.mobile.widget.NoManyScrollViewPager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的书架
 */
public class FragmentBookSelf extends BaseFragment implements AppBarLayout.OnOffsetChangedListener {
    @BindView(R.id.person_read_time)
    TextView readTimeTextView;              //阅读时长
    @BindView(R.id.person_book_shelf)
    RecyclerView bookShelfRecyclerView;     //书架列表
    @BindView(R.id.appbar_tx_title)
    AppBarLayout appbar_tx_title;
    @BindView(R.id.head_time)
    RelativeLayout head_time;
    @BindView(R.id.no_book_layout)
    RelativeLayout no_book_layout;
    @BindView(R.id.titile)
    TextView titile;


    /**
     * Remembers the latest visibility hint so that initView can replay it once the views and
     * adapter exist.
     */
    private boolean isVisibleHint = false; // 标记是否显示

    /**
     * Built in setList around bookInfos. It must exist before setLocalData runs, because
     * setLocalData notifies it.
     */
    private BookShelfAdapter shelfAdapter; //图书的适配器
    private List<BookInfo> bookInfos = new ArrayList<>();


    public static FragmentBookSelf newInstance() {
        FragmentBookSelf fragment = new FragmentBookSelf();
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
    protected View getLayout(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_book_self, container, false);
    }


    @Override
    public void initView() {
        super.initView();
        // Registers this fragment so that onOffsetChanged drives the header fades.
        appbar_tx_title.addOnOffsetChangedListener(this);
        setList();
        // Runs after setList, because initData calls setLocalData, which uses shelfAdapter.
        initData();
        // A hint that arrived before the views existed was only recorded; calling it again here
        // applies the empty-layout toggle and the reading-time query.
        if (isVisibleHint) {
            setUserVisibleHint(true);
        }
        App.INSTANCE.setMobclickAgentEvent("click_home_bookcase_tab");
    }

    @Override
    protected void initData() {
        setLocalData();
        queryServerShelf();

    }

    /**
     * Depends on the host activity's tab_bottom and vp_content views and on the first child of
     * vp_content holding new_home2_viewpager. It selects tab 0 and page 0, then page 1 of the
     * inner pager.
     */
    private void setToRecommendFragment() {
        ((AdvancedPagerSlidingTabStrip) (getActivity().findViewById(R.id.tab_bottom))).setSelectItem(0);
        ((ViewPager) getActivity().findViewById(R.id.vp_content)).setCurrentItem(0);
        NoManyScrollViewPager viewPager = ((ViewPager) getActivity().findViewById(R.id.vp_content)).getChildAt(0).findViewById(R.id.new_home2_viewpager);
        viewPager.setCurrentItem(1);
    }

    private void setList() {
        shelfAdapter = new BookShelfAdapter(bookInfos);
        shelfAdapter.setBookShelfListener(() -> setToRecommendFragment());
        // Three columns stacked vertically; the trailing placeholder takes up one cell.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3, RecyclerView.VERTICAL, false);
        manager.setOrientation(RecyclerView.VERTICAL);

        bookShelfRecyclerView.setLayoutManager(manager);
        bookShelfRecyclerView.setAdapter(shelfAdapter);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from UserPrefer on each resume so the grid reflects what is stored at that
        // moment.
        setLocalData();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisibleHint = isVisibleToUser;
        if (isVisibleToUser && shelfAdapter != null) {

            // The threshold is greater than 1 because setLocalData always appends a placeholder.
            // Two stored books give size 3 and hide the empty layout, while only the placeholder
            // gives size 1 and shows it.
            if (shelfAdapter.getData().size() > 1) {
                no_book_layout.setVisibility(View.GONE);
            } else {
                no_book_layout.setVisibility(View.VISIBLE);
            }


            queryUserReadInfoBrielf();
        }
    }

    public void queryServerShelf() {
        // 若用户没有登录 不需要获取服务器书架
        if (UserPrefer.getUserInfo() == null) {
            return;
        }

        new HttpRequest<BookShelfEntity>() {
            @Override
            public String createJson() {
                // Sends an empty JSON object as the body.
                HashMap<String, Object> map = new HashMap<>();
                return new Gson().toJson(map);
            }

            @Override
            protected void onSuccess(BookShelfEntity data) {
                super.onSuccess(data);

                if (!bookInfos.isEmpty()) {
                    bookInfos.remove(bookInfos.size() - 1);
                }

                List<BookInfo> serverList = data.getData();

                // Copies bookId into id, the field that addToServerShelf sends and the local list
                // carries.
                for (int i = 0; i < serverList.size(); i++) {
                    serverList.get(i).setId(serverList.get(i).getBookId());
                }


                // 同步至服务器
                List<BookInfo> shelfBooksNoSign = UserPrefer.getShelfBooksNoSign();

                // Every unsynced local book is sent to the server, but it is added to the merged
                // list only if serverList does not already contain an equal BookInfo.
                for (BookInfo b : shelfBooksNoSign) {
                    addToServerShelf(b);
                    if (!serverList.contains(b)) {
                        serverList.add(b);
                    }
                }


                bookInfos.clear();
                bookInfos.addAll(serverList);
                // 存储全部数据
                UserPrefer.setShelfBooks(bookInfos);
                // Reloads from the list just saved, so the merged shelf is sorted and ends with
                // the placeholder.
                setLocalData();
            }

            @Override
            protected void onFail(int errorCode, String msg, BaseEntity data) {
                super.onFail(errorCode, msg, data);
            }
        }.start(HomeService.class, "queryBookShelf");
    }

    /**
     * Sends one addBookShelf request per book, and only when AppCache holds a user entity. A
     * failure is only logged.
     */
    private void addToServerShelf(final BookInfo bookInfo) {
        if (AppCache.getUserEntity() != null) {
            new HttpRequest<BaseEntity>() {
                @Override
                public String createJson() {
                    Map<String, Object> map = new HashMap<>();
                    map.put("user_id", AppCache.getUserEntity().getData().getId());
                    map.put("book_id", String.valueOf(bookInfo.getId()));
                    return new Gson().toJson(map);
                }

                @Override
                protected void onSuccess(BaseEntity data) {
                    super.onSuccess(data);
                }


                @Override
                protected void onFail(int errorCode, String msg, BaseEntity data) {
                    MyLog.e(msg);
                }
            }.start(HomeService.class, "addBookShelf");
        }
    }

    /**
     * After each call, bookInfos holds the stored books in SortByUpdateTime order followed by
     * exactly one empty BookInfo. The sort runs first so the placeholder stays last; stored books
     * A and B give a size of 3.
     */
    private void setLocalData() {
        bookInfos.clear();
        List<BookInfo> shelfBooks = UserPrefer.getShelfBooks();
        bookInfos.addAll(shelfBooks);
        Collections.sort(bookInfos, new SortByUpdateTime());
        bookInfos.add(new BookInfo());
        shelfAdapter.notifyDataSetChanged();
    }

    /**
     * 查询用户的阅读信息
     */
    private void queryUserReadInfoBrielf() {
        // This check uses AppCache, while queryServerShelf checks UserPrefer. Without a cached
        // user, the reading time is not refreshed.
        if (AppCache.getUserEntity() != null) {
            new HttpRequest<UserReadInfoEntity>() {
                @Override
                public String createJson() {
                    HashMap<String, Object> map = new HashMap<>();
                    return new Gson().toJson(map);
                }

                // The value from getDay() is divided by 1000 and then by 60 before display, a
                // milliseconds-to-minutes conversion; 120000 gives 2.
                @Override
                protected void onSuccess(UserReadInfoEntity data) {
                    super.onSuccess(data);
                    //设置读书时长
                    readTimeTextView.setText(String.valueOf(data.getData().getDay() / 1000 / 60));
                }
            }.start(HomeService.class, "queryUserReadInfoBrielf");
        }
    }

    @OnClick(R.id.person_sign)
    void sign() {
        // WelfareActivity opens only when LoginHelper.isSignIn returns true.
        if (LoginHelper.isSignIn(getContext())) {
            WelfareActivity.start(getContext(), WelfareActivity.class);
        }
    }

    @OnClick(R.id.iv_search)
    protected void SeachClick() {
        BookSearchActivity.start(getContext(), BookSearchActivity.class);
    }

    @OnClick(R.id.go_to_home_book)
    void findbook() {
        setToRecommendFragment();
    }


    /**
     * With range R and offset v (zero or negative), the header's alpha is (R−|v|)/R and the
     * title's is |v|/R, so the two always add up to 1. For example, R=200 and v=−50 give 0.75 and
     * 0.25.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        head_time.setAlpha((appBarLayout.getTotalScrollRange() - Math.abs(verticalOffset * 1f)) / appBarLayout.getTotalScrollRange());
        titile.setAlpha(Math.abs(verticalOffset * 1f) / appBarLayout.getTotalScrollRange());
    }


}
