/*
 * Shows a book list for one category code, with a banner, a horizontal row of recommended books
 * and a paged main list that can be filtered by fee type. onCreate reads the code from the
 * arguments that newInstance builds, and initData then requests the banners and the recommended
 * row. The paged list is handed to ListBaseFragment through initAdapter, getRecyclerView and
 * reqList. The radio group rewrites feeType and restarts paging, and each reqList response either
 * replaces or extends bookInfos before the page goes to setReqListSuccess. The banner turns pages
 * only between onResume and onPause.
 */
package com.fensazo.mobile.view.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scrollablelayout.ScrollableLayout;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.ListBaseFragment;
import com.fensazo.mobile.common.utils.ConvertUtils;
import com.fensazo.mobile.common.utils.UIUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.HomeService;
import com.fensazo.mobile.http.api.SnatchService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.enums.BookFeeTypeEnum;
import com.fensazo.mobile.http.entity.home.BannersEntity;
import com.fensazo.mobile.http.entity.home.BookInfo;
import com.fensazo.mobile.http.entity.home.BookNewEntity;
import com.fensazo.mobile.view.home.activity.BookHotActivity;
import com.fensazo.mobile.view.home.adapter.BookCommonListAdapter;
import com.fensazo.mobile.view.home.adapter.BookStoreHotAdapter;
import com.fensazo.mobile.view.main.banner.BannerUtils;
import com.fensazo.mobile.view.main.entity.BannerInfo;
import com.fensazo.mobile.widget.EmptyView;
import com.fensazo.mobile.widget.NewListTitle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 分类页 列表
 */
public class FragmentBookClassify extends ListBaseFragment {
    /**
     * Bundle key that newInstance writes the category code under and onCreate reads it back from.
     */
    public static final String ARGS_CODE = "ARGS_CODE";

    @BindView(R.id.classify_scroll_layout)
    ScrollableLayout mScrollableLayout;
    @BindView(R.id.classify_banner)
    ConvenientBanner mConvenientBanner;
    @BindView(R.id.classify_hot_list)
    RecyclerView hotRecyclerView;
    @BindView(R.id.classify_subclass_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.classify_empty)
    EmptyView mEmptyView;
    @BindView(R.id.classify_fee_type)
    RadioGroup mRadioGroup;
    @BindView(R.id.classify_hot_title)
    NewListTitle classify_hot_title;

    /**
     * Adapter for the main paged list; initAdapter creates it around bookInfos.
     */
    private BookCommonListAdapter mBookCommonListAdapter;
    private BookStoreHotAdapter hotAdapter;
    /**
     * The same list instance is given to hotAdapter, so getHotBook clears and refills it in place
     * instead of assigning a new list.
     */
    private List<BookInfo> hotBooks = new ArrayList<>();
    /**
     * Shared with mBookCommonListAdapter in the same way; reqList's onSuccess only clears and
     * appends to it.
     */
    private List<BookInfo> bookInfos = new ArrayList<>();

    private String code;                 //二级分类code
    /**
     * An empty string means no fee filter, and it is sent unchanged as fee_type in reqList.
     */
    private String feeType = "";        //付费类型 免费：1000 付费：2000

    @Override
    protected View getLayout(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_book_classify, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the fragment to have been built by newInstance; a fragment with no arguments
        // gets null from getArguments() and this line throws.
        code = getArguments().getString(ARGS_CODE);
    }

    @Override
    protected void initData() {
        super.initData();
        // Points the ScrollableLayout's helper at the main list rather than the hot row, so the
        // layout coordinates its own scrolling with that list.
        mScrollableLayout.getHelper().setCurrentScrollableContainer(mRecyclerView);
        getBanner();
        getHotBook();
    }

    @Override
    public void initView() {
        super.initView();

        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // An id outside these three cases leaves feeType as it was, but the list is still
                // reloaded below.
                switch (checkedId) {
                    case R.id.classify_fee_all:
                        feeType = "";
                        break;
                    case R.id.classify_fee_cost:
                        feeType = String.valueOf(BookFeeTypeEnum.FEE.getCode());
                        break;
                    case R.id.classify_fee_free:
                        feeType = String.valueOf(BookFeeTypeEnum.FREE.getCode());
                        break;

                }
                // Paging is reset before the request so onSuccess sees page 1 and clears
                // bookInfos; without it, filtered results would be appended after the old
                // unfiltered ones.
                resetPageNo();
                reqList(getPageNo(), getPageSize());
            }
        });

        // The recommended row scrolls horizontally and shows at most the six books that getHotBook
        // asks for.
        hotRecyclerView.setLayoutManager(UIUtils.getHorizontalManager(getContext()));
        hotAdapter = new BookStoreHotAdapter(hotBooks);
        hotRecyclerView.setAdapter(hotAdapter);
        // The title's right-hand action opens BookHotActivity for the same category code.
        classify_hot_title.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击全部显示点榜
                BookHotActivity.start(getContext(), code);
            }
        });
    }

    @Override
    protected BaseQuickAdapter initAdapter() {
        mBookCommonListAdapter = new BookCommonListAdapter(bookInfos);
        return mBookCommonListAdapter;
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return mRecyclerView;
    }


    @Override
    protected void listEmpty() {
        // The empty view is only shown here; reqList's onSuccess hides it again once a page comes
        // back with data.
        mEmptyView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void reqList(int pageNo, int pageSize) {
        // Example body for page 1 of size 20 with no filter: category_code set to code, media_type
        // 1000, page_no 1, page_size 20 and fee_type "". The result goes to HomeService's
        // queryBookByType.
        new HttpRequest<BookNewEntity>() {
            @Override
            public String createJson() {
                Map<String, Object> map = new HashMap<>();
                map.put("category_code", code);
                map.put("media_type", 1000);
                map.put("page_no", pageNo);
                map.put("page_size", pageSize);
                map.put("fee_type", feeType);
                return new Gson().toJson(map);
            }

            @Override
            protected void onSuccess(BookNewEntity data) {
                super.onSuccess(data);
                // Reads the fragment's page number when the response arrives, not the pageNo
                // argument, so a first page replaces the list and later pages append.
                if (getPageNo() == 1) {
                    bookInfos.clear();
                }
                // An empty page leaves both the list and the empty view unchanged. data.getData()
                // must not be null here.
                if (data.getData().size() != 0) {
                    bookInfos.addAll(data.getData());
                    mEmptyView.setVisibility(View.GONE);
                }
                // 设置分页
                setReqListSuccess(ConvertUtils.toObject(data.getData()));
            }

            @Override
            protected void onFail(int errorCode, String msg, BaseEntity data) {
                super.onFail(errorCode, msg, data);
            }
        }.start(HomeService.class, "queryBookByType");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts automatic page turning every 2000 ms while the fragment is resumed; onPause stops
        // it.
        mConvenientBanner.startTurning(2000);

    }

    @Override
    public void onPause() {
        super.onPause();
        //停止自动翻页
        mConvenientBanner.stopTurning();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // setUserVisibleHint can run before the views are bound, hence the null check. Each time
        // visibility changes, the banner jumps to its first page without animation.
        if (mConvenientBanner != null) {
            mConvenientBanner.setCurrentItem(0, false);
        }
    }

    /**
     * Factory that stores the category code in the arguments so onCreate can read it back.
     */
    public static FragmentBookClassify newInstance(String code) {
        Bundle bundle = new Bundle();
        bundle.putString(ARGS_CODE, code);
        FragmentBookClassify fragment = new FragmentBookClassify();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Holds the banners from the last non-empty response; BannerUtils.setPages receives this list.
     */
    private List<BannerInfo> bannerInfos = new ArrayList<>();

    /**
     * 获取banner
     */
    private void getBanner() {
        // Asks HomeService's queryBanners for banners scoped to this category, serialised with
        // fastjson rather than Gson.
        new HttpRequest<BannersEntity>() {
            @Override
            public String createJson() {
                Map<String, Object> map = new HashMap<>();
                map.put("status", 1);
                map.put("purpose", null);
                map.put("scope", "2000");
                map.put("category", code);
                map.put("hidden", false);
                return JSON.toJSONString(map);
            }

            @Override
            protected void onSuccess(BannersEntity data) {
                // An empty response keeps the previous banners instead of clearing the carousel.
                if (!data.getData().isEmpty()) {
                    bannerInfos.clear();
                    bannerInfos.addAll(data.getData());
                    BannerUtils.setPages(mConvenientBanner, getActivity(), bannerInfos);
                }
            }

            @Override
            protected void onFail(int errorCode, String msg, BaseEntity data) {
                super.onFail(errorCode, msg, data);
            }
        }.start(HomeService.class, "queryBanners");
    }

    /**
     * Loads the recommended row from SnatchService's bookList as a fixed first page of 6. Unlike
     * reqList, the page fields and media_type are sent as strings.
     */
    private void getHotBook() {
        new HttpRequest<BookNewEntity>() {
            @Override
            public String createJson() {
                Map<String, Object> map = new HashMap<>();
                map.put("page_no", String.valueOf(1));
                map.put("page_size", String.valueOf(6));
                map.put("is_recommend", 1);
                map.put("for_category", true);
                map.put("category", code);
                map.put("media_type", "1000");
                return new Gson().toJson(map);
            }

            @Override
            protected void onSuccess(BookNewEntity data) {
                super.onSuccess(data);
                // Each response replaces the whole row, and the adapter is notified after the list
                // has been refilled.
                hotBooks.clear();
                hotBooks.addAll(data.getData());
                hotAdapter.notifyDataSetChanged();
            }

        }.start(SnatchService.class, "bookList");
    }
}
