/*
 * Shows one book category as a banner, a row of subcategories, three radio filters for fee type,
 * book status and sort order, and a paged book list. initView reads the parent code from the
 * arguments and wires the adapters and filter listeners. initData then requests subcategories, the
 * first page of books and the banners. A filter or subcategory change updates the request fields
 * and calls resetPage, which starts again at page 1, while load-more asks for the current pageNo.
 * getTypeBooks numbers its requests so that only the reply to the latest one changes hotBooks,
 * which the list adapter renders.
 */
package com.fensazo.mobile.view.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scrollablelayout.ScrollableLayout;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.BaseFragment;
import com.fensazo.mobile.common.utils.StringUtils;
import com.fensazo.mobile.common.utils.ToastUtils;
import com.fensazo.mobile.common.utils.UIUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.HomeService;
import com.fensazo.mobile.http.api.SnatchService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.enums.BookFeeTypeEnum;
import com.fensazo.mobile.http.entity.home.BannersEntity;
import com.fensazo.mobile.http.entity.home.BookInfo;
import com.fensazo.mobile.http.entity.home.BookNewEntity;
import com.fensazo.mobile.http.entity.snatch.CategoryInfo;
import com.fensazo.mobile.view.event.snatch.entity.CatalogRequest;
import com.fensazo.mobile.view.home.adapter.BookCommonListAdapter;
import com.fensazo.mobile.view.home.adapter.BookSubTypeAdapter;
import com.fensazo.mobile.view.main.banner.BannerUtils;
import com.fensazo.mobile.view.main.entity.BannerInfo;
import com.fensazo.mobile.widget.EmptyView;
import com.fensazo.mobile.widget.RadioSelectorView;
import com.fensazo.mobile.widget.ScrollAlphaBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentNewClassify extends BaseFragment {

    @BindView(R.id.classify_banner)
    ConvenientBanner mConvenientBanner;

    @BindView(R.id.classify_book_list)
    RecyclerView bookListView;

    @BindView(R.id.classify_nav)//顶部Title
    TextView navTextView;

    @BindView(R.id.clv_sub_type)
    RecyclerView clv_sub_type;

    @BindView(R.id.rsv_fee_type)
    RadioSelectorView rsv_fee_type;

    @BindView(R.id.rsv_chapter_type)
    RadioSelectorView rsv_chapter_type;

    @BindView(R.id.rsv_top_type)
    RadioSelectorView rsv_top_type;

    @BindView(R.id.empty)
    EmptyView empty;

    @BindView(R.id.sab_nav)
    ScrollAlphaBar sab_nav;

    @BindView(R.id.ll_group)
    LinearLayout ll_group;

    @BindView(R.id.ll_content)
    LinearLayout ll_content;

    @BindView(R.id.slv_root)
    ScrollableLayout slv_root;

    /**
     * Backs bookListAdapter directly, so it is cleared and refilled in place and never replaced,
     * and the adapter sees the change on notifyDataSetChanged.
     */
    private List<BookInfo> hotBooks = new ArrayList<>();
    /**
     * Backs subTypeAdapter, and index 0 is the synthetic "全部" entry that getSubTypes adds, which
     * the click listener maps back to parentCode.
     */
    private List<CategoryInfo> subCategories = new ArrayList<>();
    public static final String ARGS_CODE = "ARGS_CODE";
    /**
     * Rows asked for per page, and a reply of exactly this size is taken to mean more pages may
     * follow.
     */
    private static final int pageSize = 20;

    private BookCommonListAdapter bookListAdapter;//图书列表
    private BookSubTypeAdapter subTypeAdapter;


    /**
     * A null filter field is left out of the Gson body, because Gson drops null map values by
     * default, while an empty string is sent as an empty value.
     */
    private String param_fee_type;//收费类型
    private String param_book_status;//书籍状态
    private String param_order = "`score`.desc";//排序方案
    /**
     * parentCode stays fixed. param_code is the code actually sent, either parentCode or the
     * selected subcategory's code.
     */
    private String parentCode;
    private String param_code;

    /**
     * Labels of the current selections, which setNaviText joins into the collapsed title.
     */
    private String feeTypeStr;
    private String chapterTypeStr;
    private String subTypeStr;
    private String orderStr = "人气最高";
    /**
     * Next page to request. It starts at 1 and only grows after a current, non-empty reply.
     */
    private int pageNo = 1;
    /**
     * Counts book requests, so only the reply to the latest one is shown.
     */
    private int bookRequests;


    private List<BannerInfo> bannerInfos = new ArrayList<>();


    @Nullable
    @Override
    protected View getLayout(LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_new_classify, parent, false);
    }

    @Override
    public void initView() {
        super.initView();
        // getArguments() is null unless the fragment was built through newInstance or given
        // arguments some other way, and then this line throws.
        parentCode = getArguments().getString(ARGS_CODE);
        param_code = parentCode;

        setListAdapter();
        setTabSelect();
    }

    @Override
    protected void initData() {
        slv_root.getHelper().setCurrentScrollableContainer(bookListView);
        setAppBar();
        getSubTypes();
        getTypeBooks();
        getBanner();
    }

    private void setTabSelect(){
        // The switch treats checkId as the button's position, 0 to 3. An id outside those cases
        // leaves param_fee_type unchanged but still reloads. For example, id 1 sends the RENT
        // code.
        rsv_fee_type.setOnCheckedChangeListener((radioGroup, checkId) -> {
            feeTypeStr = ((RadioButton) radioGroup.findViewById(checkId)).getText().toString();
            switch (checkId) {
                case 0://全部
                    param_fee_type = "";
                    break;
                case 1://租阅
                    param_fee_type = String.valueOf(BookFeeTypeEnum.RENT.getCode());
                    break;
                case 2://付费
                    param_fee_type = String.valueOf(BookFeeTypeEnum.FEE.getCode());
                    break;
                case 3://免费
                    param_fee_type = String.valueOf(BookFeeTypeEnum.FREE.getCode());
                    break;
            }
            resetPage();
        });

        // Status filter: id 1 sends "Y", id 2 sends "N", and id 0 sends an empty value.
        rsv_chapter_type.setOnCheckedChangeListener((radioGroup, checkId) -> {
            chapterTypeStr = ((RadioButton) radioGroup.findViewById(checkId)).getText().toString();
            switch (checkId) {
                case 0:
                    param_book_status = "";
                    break;
                case 1:
                    param_book_status = "Y";
                    break;
                case 2:
                    param_book_status = "N";
                    break;
            }
            resetPage();
        });

        // Sort order: id 0 sorts by score and id 1 by update time, both descending, matching the
        // initial param_order and orderStr.
        rsv_top_type.setOnCheckedChangeListener((radioGroup, checkId) -> {
            orderStr = ((RadioButton) radioGroup.findViewById(checkId)).getText().toString();
            switch (checkId) {
                case 0:
                    param_order = "`score`.desc";
                    break;
                case 1:
                    param_order = "`update_time`.desc";
                    break;
            }
            resetPage();
        });
    }


    /**
     *
     * 设置图书列表的适配器
     */
    private void setListAdapter() {
        bookListAdapter = new BookCommonListAdapter(hotBooks);
        bookListView.setAdapter(bookListAdapter);
        // Load-more fetches the page in pageNo, which the last current success has already moved
        // past the rows shown.
        bookListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getTypeBooks();
            }
        }, bookListView);
        clv_sub_type.setLayoutManager(UIUtils.getHorizontalManager(getContext()));
        subTypeAdapter = new BookSubTypeAdapter(subCategories);
        clv_sub_type.setAdapter(subTypeAdapter);
        // Position 0 is "全部", whose code is empty, so param_code falls back to parentCode to list
        // the whole parent category.
        subTypeAdapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            subTypeAdapter.setSelectCategory(position);
            if(position == 0){//全部
                param_code = parentCode;
            }else{//选择的子分类
                param_code = subTypeAdapter.getSelectCategory().getCode();
            }
            subTypeStr = subTypeAdapter.getSelectCategory().getName();
            resetPage();
        });
    }

    /**
     * 获取子分类
     */
    private void getSubTypes() {
        // On a non-empty reply, subCategories is rebuilt as "全部" followed by the fetched entries,
        // and index 0 is selected. A null or empty reply keeps the old list and shows a toast.
        CatalogRequest.menuList(1, 50, parentCode, list -> {
            if (list != null && !list.isEmpty()) {
                subCategories.clear();
                CategoryInfo categoryInfo = new CategoryInfo();
                categoryInfo.setName("全部");
                categoryInfo.setCode("");
                subCategories.add(categoryInfo);

                subCategories.addAll(list);
                subTypeAdapter.setSelectCategory(0);
            } else {
                ToastUtils.showSingleToast("获取分类失败");
            }
        });
    }

    /**
     * 设置导航栏,导航栏渐变变化
     */
    private void setAppBar() {
        sab_nav.setScrollView(slv_root,ll_group,bookListView, new ScrollAlphaBar.VisibleChangeListener() {
            @Override
            public void onVisibleChange(int visible) {
                // The title is only rebuilt when the bar becomes visible, so filter changes made
                // while it is hidden show up on the next reveal.
                if(visible == View.VISIBLE){
                    setNaviText(subTypeStr,feeTypeStr,chapterTypeStr,orderStr);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        //开始自动翻页
        mConvenientBanner.startTurning(2000);
    }

    @Override
    public void onPause() {
        super.onPause();
        //停止翻页
        mConvenientBanner.stopTurning();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * 初始化Fragment
     * 通过bundle来传数据
     */
    public static FragmentNewClassify newInstance(String code) {
        // Passes the category code through the Bundle, which initView reads back under ARGS_CODE.
        Bundle arg = new Bundle();
        arg.putString(ARGS_CODE, code);
        FragmentNewClassify fragmentClassify = new FragmentNewClassify();
        fragmentClassify.setArguments(arg);
        return fragmentClassify;
    }

    /**
     * 重置页数及加载数据
     */
    private void resetPage() {
        // pageNo must be 1 before the request, because onSuccess only clears hotBooks on page 1.
        // Otherwise the filtered result would be appended to the old list.
        pageNo = 1;
        getTypeBooks();
    }



    /**
     * 设置导航栏的选择文字
     */
    private void setNaviText(String... strings) {
        // Joins the non-empty labels other than "全部" with "·". For example, (null, "租阅", "全部",
        // "人气最高") gives "租阅·人气最高", and all empty or "全部" gives "".
        String result = "";
        for (String s : strings) {
            if(!StringUtils.isEmpty(s) && !s.equals("全部")){
                if(StringUtils.isEmpty(result)){
                    result += s;
                }else{
                    result += "·"+s;
                }
            }

        }
        navTextView.setText(result);
    }

    /**
     * 获取Banner
     */
    private void getBanner() {
        new HttpRequest<BannersEntity>() {
            @Override
            public String createJson() {
                // With fastjson's default settings the null "purpose" entry is left out of the
                // serialized JSON.
                Map map = new HashMap<>();
                map.put("status", 1);
                map.put("purpose", null);
                map.put("scope", "2100");
                map.put("category", parentCode);
                map.put("hidden", false);
                return JSON.toJSONString(map);
            }

            @Override
            protected void onSuccess(BannersEntity entity) {
                // An empty reply keeps the current banner pages instead of clearing them.
                if(!entity.getData().isEmpty()){
                    bannerInfos.clear();
                    bannerInfos.addAll(entity.getData());
                    BannerUtils.setPages(mConvenientBanner,getActivity(),bannerInfos);
                }
            }

            @Override
            protected void onFail(int failCode, String msg, BaseEntity entity) {
                super.onFail(failCode, msg, entity);
            }
        }.start(HomeService.class, "queryBanners");
    }

    /**
     * 按分类分页获取图书列表
     */
    private void getTypeBooks() {
        // Each call takes the next number. Any reply whose number is no longer the latest is
        // ignored below, so a slow older reply cannot overwrite or misplace newer results.
        final int request = ++bookRequests;
        new HttpRequest<BookNewEntity>() {
            @Override
            public String createJson() {
                // The body is built from the fields as they are when createJson runs, including
                // pageNo and all filter values.
                Map map = new HashMap<>();
                map.put("page_no", pageNo);
                map.put("page_size", pageSize);
                map.put("code", param_code);
                map.put("fee_type", param_fee_type);
                map.put("provider_book_status", param_book_status);
                map.put("order", param_order);
                return new Gson().toJson(map);
            }

            @Override
            protected void onSuccess(BookNewEntity entity) {
                super.onSuccess(entity);
                // A reply to an earlier request, sent before a filter change or another page, is
                // dropped: pageNo now belongs to the latest request.
                if (request != bookRequests) {
                    return;
                }
                List<BookInfo> data = entity.getData();
                // The first page replaces the list, and only then does it decide whether the empty
                // view shows.
                if(pageNo == 1){
                    hotBooks.clear();
                    empty.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
                }
                // An empty page leaves pageNo unchanged, so a later load-more asks for the same
                // page again.
                if(data.size() > 0){
                    pageNo++;
                }
                hotBooks.addAll(entity.getData());
                bookListAdapter.notifyDataSetChanged();
                // A full page of 20 keeps load-more on. A shorter page, say 13 rows, turns it off
                // as the last page.
                bookListAdapter.setEnableLoadMore(data.size() == pageSize);
                bookListAdapter.loadMoreComplete();
            }

            @Override
            protected void onFail(int failCode, String msg, BaseEntity entity) {
                super.onFail(failCode, msg, entity);
                // Ends the loading footer on failure without touching pageNo, so a retried
                // load-more requests the same page.
                bookListAdapter.loadMoreComplete();
            }
        }.start(SnatchService.class, "bookList");
    }

    /**
     * Checks the second fee-type button. Whether this reloads depends on the widget firing the fee
     * listener, which maps id 1 to the rent code.
     */
    public void setRentTab(){
        ((RadioButton)rsv_fee_type.getRadioBtns().get(1)).setChecked(true);
    }
}
