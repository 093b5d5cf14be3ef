/*
 * Drives the recommendation tab. initView wires adapters and title links, and initData starts five
 * independent requests. Those requests fill the guess-like, banner and icon, hot, new-book and
 * yesterday-income sections. A paged list is loaded through reqList into bookRecAdapter. Each
 * adapter is built over a list owned by this fragment, so the callbacks mutate that list and then
 * notify the adapter. Banner auto-scrolling follows onResume and onPause.
 */
package com.fensazo.mobile.view.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scrollablelayout.ScrollableLayout;
import com.fensazo.mobile.R;
import com.fensazo.mobile.cache.AppCache;
import com.fensazo.mobile.cache.prefer.UserPrefer;
import com.fensazo.mobile.common.base.ListBaseFragment;
import com.fensazo.mobile.common.utils.ConvertUtils;
import com.fensazo.mobile.common.utils.FormatUtils;
import com.fensazo.mobile.common.utils.PageJumpUtils;
import com.fensazo.mobile.common.utils.ToastUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.HomeService;
import com.fensazo.mobile.http.api.SnatchService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.home.BannersEntity;
import com.fensazo.mobile.http.entity.home.BookInfo;
import com.fensazo.mobile.http.entity.home.BookNewEntity;
import com.fensazo.mobile.http.entity.home.RecommendListEntity;
import com.fensazo.mobile.http.entity.user.UserIncomeEntity;
import com.fensazo.mobile.view.home.activity.BookHotActivity;
import com.fensazo.mobile.view.home.activity.BookNewActivity;
import com.fensazo.mobile.view.home.adapter.BookRecAdapter;
import com.fensazo.mobile.view.home.adapter.BookStoreGuessLikeAdapter;
import com.fensazo.mobile.view.main.activity.FavourActivity;
import com.fensazo.mobile.view.main.adapter.RecommendIconAdapter;
import com.fensazo.mobile.view.main.banner.BannerUtils;
import com.fensazo.mobile.view.main.entity.BannerCovert;
import com.fensazo.mobile.view.main.entity.BannerInfo;
import com.fensazo.mobile.view.main.entity.HomeDialogManager;
import com.fensazo.mobile.view.main.entity.RecIconInfo;
import com.fensazo.mobile.view.person.dialog.RentIncomeTipDialog;
import com.fensazo.mobile.view.recommend.RecommendActivity;
import com.fensazo.mobile.widget.EmptyView;
import com.fensazo.mobile.widget.NewListTitle;
import com.fensazo.mobile.widget.RecommendGuessLikeView;
import com.fensazo.mobile.widget.RecommendHotView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentRecommend extends ListBaseFragment {
    //书籍列表适配器
    private BookRecAdapter bookRecAdapter;
    //书籍 推荐列表
    private List<RecommendListEntity.RecommendInfo> recommendInfos = new ArrayList<>();
    //指导图标列表
    private List<RecIconInfo> recIconInfos = new ArrayList<>();
    //新书推荐
    private List<BookInfo> newBooks = new ArrayList<>();
    //轮播图列表
    private List<BannerInfo> bannerInfos = new ArrayList<>();
    //新书适配器
    private BookStoreGuessLikeAdapter newAdapter;
    //消息指导图表适配器
    private RecommendIconAdapter recIconAdapter;

    /**
     * Created in initData before getBanner runs, because the banner callback queues method-10
     * entries into it and then asks it to show them.
     */
    private HomeDialogManager homeDialogManager;
    // 滚动容器
    @BindView(R.id.recommend_scroll_layout)
    ScrollableLayout mScrollableLayout;
    //轮播图
    @BindView(R.id.recommend_banner)
    ConvenientBanner mConvenientBanner;
    //猜你喜欢
    @BindView(R.id.recommend_guess_like)
    RecommendGuessLikeView recommend_guess_like;
    //火爆推荐
    @BindView(R.id.recommend_hot)
    RecommendHotView recommend_hot;
    //新书推荐列表
    @BindView(R.id.recommend_new_book_list)
    RecyclerView newBookRecyclerView;
    //图标列表
    @BindView(R.id.recommend_icon_list)
    RecyclerView iconsRecyclerView;
    //分享
    @BindView(R.id.recommend_social_list)
    RecyclerView mRecyclerView;
    //空页面
    @BindView(R.id.recommend_empty)
    EmptyView mEmptyView;
    //热门书籍标题
    @BindView(R.id.recommend_hot_title)
    NewListTitle recommend_hot_title;
    //新书推荐标题
    @BindView(R.id.recommend_new_book_title)
    NewListTitle recommend_new_book_title;
    //分享标题
    @BindView(R.id.recommend_social_title)
    NewListTitle recommend_social_title;
    //猜你喜欢标题
    @BindView(R.id.recommend_favour_title)
    NewListTitle recommend_favour_title;

    @Override
    protected View getLayout(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false, so the inflated view is returned for the fragment to attach
        // rather than being added to container here.
        return inflater.inflate(R.layout.fragment_recommend, container, false);
    }

    @Override
    protected void initData() {
        super.initData();
        // Tells the ScrollableLayout that the paged list mRecyclerView is its current inner
        // scrollable container.
        mScrollableLayout.getHelper().setCurrentScrollableContainer(mRecyclerView);
        homeDialogManager = new HomeDialogManager(getActivity());
        // Each of these calls builds its own request and updates only its own section. None of
        // them reads state written by another, apart from homeDialogManager created just above.
        getFavourBook();
        getBanner();
        getHotBook();
        getNewBook();
        getYesterdayIncome();
    }

    @Override
    public void initView() {
        super.initView();
        // Four columns match the page_size of 4 that getNewBook asks for, so a full response fills
        // exactly one row.
        newBookRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // newAdapter shares the newBooks list, so getNewBook replaces that list's contents and
        // then calls notifyDataSetChanged.
        newAdapter = new BookStoreGuessLikeAdapter(newBooks);
        newBookRecyclerView.setAdapter(newAdapter);

        recIconAdapter = new RecommendIconAdapter(recIconInfos);
        iconsRecyclerView.setAdapter(recIconAdapter);

        // position indexes recIconInfos, the same list the adapter displays. The extra info of the
        // tapped icon decides where PageJumpUtils navigates.
        recIconAdapter.setOnItemClickListener((adapter, view, position) -> {
                PageJumpUtils.jumpToNotificationPage(getActivity(), recIconInfos.get(position).getExtraInfo());
        });

        recommend_hot_title.setRightClickListener(view -> {
            BookHotActivity.start(getContext(), "");
        });

        recommend_new_book_title.setRightClickListener(view -> {
            BookNewActivity.start(getContext(), BookNewActivity.class);
        });

        recommend_social_title.setRightClickListener(view -> {
            RecommendActivity.start(getContext());
        });

        recommend_favour_title.setRightClickListener(view -> {
            FavourActivity.start(getContext());
        });
    }

    @Override
    protected BaseQuickAdapter initAdapter() {
        // bookRecAdapter wraps recommendInfos, and reqList appends each loaded page to that list.
        bookRecAdapter = new BookRecAdapter(getActivity(), recommendInfos, BookRecAdapter.TYPE_HOME_LIST);
        return bookRecAdapter;
    }

    @Override
    protected RecyclerView getRecyclerView() {
        // The layout manager is set here, on the call that hands mRecyclerView out, so the list is
        // never returned without one.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        return mRecyclerView;
    }

    @Override
    protected void listEmpty() {
        // Only shows the empty view. reqList hides it again once a page with at least one item
        // arrives.
        mEmptyView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void reqList(final int pageNo, final int pageSize) {
        new HttpRequest<RecommendListEntity>() {

            @Override
            public String createJson() {
                // Serialized with fastjson, so the paging values go out as numbers, for example
                // page_no 2 and page_size 10. The other requests below send them as strings.
                Map map = new HashMap();
                map.put("status", 1);
                map.put("page_size", pageSize);
                map.put("page_no", pageNo);
                return JSON.toJSONString(map);
            }

            @Override
            protected void onSuccess(RecommendListEntity recommendListEntity) {
                // Pages accumulate rather than replace. A 10-item page 1 followed by a 10-item
                // page 2 leaves 20 entries.
                recommendInfos.addAll(recommendListEntity.getData());
                setReqListSuccess(ConvertUtils.toObject(recommendListEntity.getData()));
                // The empty view is hidden only for a non-empty page, and only if it is not
                // already GONE. An empty later page therefore leaves it as it was.
                if (recommendListEntity.getData() != null && !recommendListEntity.getData().isEmpty() && mEmptyView.getVisibility() != View.GONE) {
                    mEmptyView.setVisibility(View.GONE);
                }
            }

            @Override
            protected void onFail(int errcode, String errmsg, BaseEntity baseEntity) {
                super.onFail(errcode, errmsg, baseEntity);
                ToastUtils.showSingleToast(errmsg);
                // Ends the adapter's load-more state after a failed page, so the list can ask for
                // more again instead of staying in loading.
                bookRecAdapter.loadMoreComplete();
            }
        }.start(HomeService.class, "recommendList");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Auto-advances the banner every 2000 ms while the fragment is resumed. onPause stops it,
        // so it does not keep turning in the background.
        mConvenientBanner.startTurning(2000);
    }

    @Override
    public void onPause() {
        super.onPause();
        mConvenientBanner.stopTurning();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // setUserVisibleHint can be called before the views are bound, so the banner may still be
        // null here.
        if (mConvenientBanner != null) {
            if (bannerInfos != null) {
                // Resets the banner to its first page without animation. This happens on every
                // visibility change, both becoming visible and becoming hidden.
                mConvenientBanner.setCurrentItem(0, false);
            }
        }
    }

    public static FragmentRecommend newInstance() {
        return new FragmentRecommend();
    }

    /**
     * 获取火爆推荐
     */
    private void getHotBook() {
        new HttpRequest<BookNewEntity>() {
            @Override
            public String createJson() {
                Map map = new HashMap();
                // Built with Gson from a map of strings, so it sends page_no "1" and page_size
                // "9". fee_type and category go out as empty strings.
                map.put("page_no", String.valueOf(1));
                map.put("page_size", String.valueOf(9));
                map.put("fee_type", "");
                map.put("is_recommend", 1);
                map.put("category", "");
                return new Gson().toJson(map);
            }

            @Override
            protected void onSuccess(BookNewEntity newsEntity) {
                super.onSuccess(newsEntity);
                recommend_hot.setBookInfoList(newsEntity.getData());
            }

        }.start(SnatchService.class, "bookList");
    }

    /**
     * 获取猜你喜欢书籍
     */
    private void getFavourBook() {
        new HttpRequest<BookNewEntity>() {

            @Override
            public String createJson() {
                Map map = new HashMap();
                // Asks for the first page of six guess-like books. The whole result list is handed
                // to recommend_guess_like.
                map.put("page_size", 6);
                map.put("page_no", 1);
                return JSON.toJSONString(map);
            }

            @Override
            protected void onSuccess(BookNewEntity newsEntity) {
                recommend_guess_like.setBookInfoList(newsEntity.getData());
            }

            @Override
            protected void onFail(int errcode, String errmsg, BaseEntity baseEntity) {
                super.onFail(errcode, errmsg, baseEntity);
            }

        }.start(HomeService.class, "favourBookList");
    }

    /**
     * 获取新书推荐
     */
    private void getNewBook() {
        new HttpRequest<BookNewEntity>() {
            @Override
            public String createJson() {
                Map map = new HashMap();
                map.put("page_no", String.valueOf(1));
                map.put("page_size", String.valueOf(4));
                map.put("fee_type", "");
                map.put("is_new", 1);
                return new Gson().toJson(map);
            }

            @Override
            protected void onSuccess(BookNewEntity newsEntity) {
                super.onSuccess(newsEntity);
                // Clears before adding, so each response replaces the four new books instead of
                // appending to them.
                newBooks.clear();
                newBooks.addAll(newsEntity.getData());
                newAdapter.notifyDataSetChanged();
            }

            @Override
            protected void onFail(int errcode, String errmsg, BaseEntity baseEntity) {
                super.onFail(errcode, errmsg, baseEntity);
            }
        }.start(SnatchService.class, "bookList");
    }

    /**
     * 获取 昨日租赁收入
     */

    private void getYesterdayIncome() {

        // No user entity means there is no account to report income for, so no request is made.
        if (AppCache.getUserEntity() == null){
            return;
        }

        // A day-level key: any two times on the same calendar day format to the same string. This
        // limits the tip to one per day.
        String incomeTime = FormatUtils.getFormatDateTime("yyyy-MM-dd",System.currentTimeMillis());
        // The tip was already recorded today, so the request is skipped entirely.
        if (incomeTime.equals(UserPrefer.getIncomeLastTip())){
            return;
        }

        new HttpRequest<UserIncomeEntity>() {
            @Override
            public String createJson() {
                // The request body is an empty JSON object.
                HashMap map = new HashMap();
                return new Gson().toJson(map);
            }

            @Override
            protected void onSuccess(UserIncomeEntity userIncome) {
                super.onSuccess(userIncome);
                // The date is stored and the dialog shown only when yesterdayTimes is non-zero.
                // When it is zero, nothing is recorded, and the request runs again the next time
                // initData does.
                if (userIncome.getData().getYesterdayTimes() != 0){
                    UserPrefer.setIncomeLastTip(FormatUtils.getFormatDateTime("yyyy-MM-dd",System.currentTimeMillis()));
                    RentIncomeTipDialog dialog = new RentIncomeTipDialog(getContext(), userIncome.getData());
                    dialog.show();
                }
            }

            @Override
            protected void onFail(int errcode, String errmsg, BaseEntity baseEntity) {
                super.onFail(errcode, errmsg, baseEntity);
            }
        }.start(HomeService.class, "getLastRentIncome");
    }

    /**
     * 获取推荐Banner数据
     */
    private void getBanner() {
        new HttpRequest<BannersEntity>() {

            @Override
            public String createJson() {
                Map map = new HashMap();
                map.put("status", 1);
                // scope is sent as the string "1000", while status and is_new are sent as numbers.
                map.put("scope", "1000");
                map.put("is_new", 1);
                return JSON.toJSONString(map);
            }

            @Override
            protected void onSuccess(BannersEntity bannersEntity) {
                // An empty response leaves the current banner pages, icons and dialog queue
                // untouched.
                if (!bannersEntity.getData().isEmpty()) {
                    bannerInfos.clear();
                    // method 0: 轮播图, 10: 弹窗, 100: 图标
                    for (BannerInfo info : bannersEntity.getData()){
                        if (info.getMethod() == 0) {
                            bannerInfos.add(info);
                        }else if (info.getMethod() == 10){
                            homeDialogManager.addDialogInfo(info);
                        }else if (info.getMethod() == 100) {
                            recIconInfos.add(BannerCovert.convertBanner(info));
                        }
                    }
                    // The icon adapter is notified once, after the loop has finished adding all
                    // converted entries.
                    recIconAdapter.notifyDataSetChanged();
                    // Called after every method-10 entry has been queued, so the manager sees the
                    // complete set of dialogs at once.
                    homeDialogManager.showDialog();

                    if (bannerInfos != null) {
                        // Rebuilds the banner pages from the filtered method-0 list collected
                        // above.
                        BannerUtils.setPages(mConvenientBanner, getActivity(), bannerInfos);
                    }
                }
            }

            @Override
            protected void onFail(int errcode, String errmsg, BaseEntity baseEntity) {
                super.onFail(errcode, errmsg, baseEntity);
            }

        }.start(HomeService.class, "queryBanners");
    }

}
