/*
 * Shows the user's purchased books in a paged RecyclerView whose paging is driven by
 * ListBaseFragment. reqList fetches a page from UserService "queryBoughtBook", merges it into
 * boughtList and reports the page to the base class through setReqListSuccess. The base hook
 * listEmpty triggers a request for six recommended books from SnatchService "bookList". Those
 * books fill a horizontal strip, and ll_rec is revealed when any arrive. The loading layout's
 * error button resets the page number and reloads, and the ll_book_hot view opens BookHotActivity.
 */
package com.fensazo.mobile.view.person.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.ListBaseFragment;
import com.fensazo.mobile.common.utils.ConvertUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.SnatchService;
import com.fensazo.mobile.http.api.UserService;
import com.fensazo.mobile.http.entity.book.UserBoughtBookEntity;
import com.fensazo.mobile.http.entity.home.BookInfo;
import com.fensazo.mobile.http.entity.home.BookNewEntity;
import com.fensazo.mobile.view.home.activity.BookHotActivity;
import com.fensazo.mobile.view.home.adapter.BookStoreHotAdapter;
import com.fensazo.mobile.view.person.adapter.BookListAdapter;
import com.fensazo.mobile.widget.EmptyView;
import com.fensazo.mobile.widget.loading.DefaultLoadingLayout;
import com.fensazo.mobile.widget.loading.SmartLoadingLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 书柜 已购
 */
public class BookCartFragment extends ListBaseFragment {

	@BindView(R.id.cart_book_list)RecyclerView recyclerView;
	@BindView(R.id.empty) EmptyView mEmptyView;
	@BindView(R.id.clv_hot_book) RecyclerView clv_hot_book;//热门推荐
	@BindView(R.id.ll_rec) LinearLayout ll_rec;//热门推荐布局
	@BindView(R.id.ll_content)LinearLayout ll_content;

	private DefaultLoadingLayout loadingLayout;

	/**
	 * Handed to BookListAdapter in initAdapter and filled page by page in reqList.
	 */
	private List<BookInfo> boughtList = new ArrayList<>();
	private BookListAdapter bookListAdapter;
	/**
	 * Backs the horizontal recommendation strip; it is replaced wholesale in getRecommend.
	 */
	private List<BookInfo> hotBookList = new ArrayList<>();
	private BookStoreHotAdapter hotBookAdapter;

	@Override
	protected View getLayout(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_book_cart, container, false);
	}

	@Override
	public void initView() {
		super.initView();

		//热门推荐
		hotBookAdapter = new BookStoreHotAdapter(hotBookList);
		// A horizontal manager makes the recommendations scroll sideways, separately from the
		// vertical purchased list.
		clv_hot_book.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
		clv_hot_book.setAdapter(hotBookAdapter);

		loadingLayout = SmartLoadingLayout.createDefaultLayout(getContext(), ll_content);
		// The retry resets paging and then requests getPageNo(). When that page is 1, onSuccess
		// clears boughtList before adding the new items.
		loadingLayout.setErrorButtonListener(view -> {
			resetPageNo();
			reqList(getPageNo(), getPageSize());
		});
	}

	@Override
	protected void initData() {
		super.initData();
	}

	@Override
	protected RecyclerView getRecyclerView() {
		return recyclerView;
	}

	@Override
	protected BaseQuickAdapter initAdapter() {
		bookListAdapter = new BookListAdapter(boughtList);
		bookListAdapter.setCanRentOut(true);
		return bookListAdapter;
	}

	@Override
	protected void reqList(int pageNo, int pageSize) {
		new HttpRequest<UserBoughtBookEntity>(){
			@Override
			public String createJson() {
				Map param = new HashMap();
				// Page values are sent as strings through Gson. For example, page 2 with size 10
				// becomes {"page_no":"2","page_size":"10"}, in HashMap order.
				param.put("page_no", String.valueOf(pageNo));
				param.put("page_size", String.valueOf(pageSize));
				return new Gson().toJson(param);
			}

			@Override
			protected void onSuccess(UserBoughtBookEntity data) {
				super.onSuccess(data);
				List<BookInfo> list = data.getData();
				// A null or empty page leaves boughtList untouched, even on page 1, so earlier
				// items stay and the empty view is not hidden.
				if (list != null && !list.isEmpty()) {
					if (pageNo == 1){
						boughtList.clear();
					}
					boughtList.addAll(list);
                    mEmptyView.setVisibility(View.GONE);
				}

				// Called for every response, including null or empty pages, so the base class sees
				// each page result.
				setReqListSuccess(ConvertUtils.toObject(list));
			}
		}.start(UserService.class, "queryBoughtBook");
	}

	@Override
	protected void listEmpty() {
        //列表为空时加载热门推荐
		getRecommend();
	}

	public static BookCartFragment newInstance() {
		BookCartFragment fragment = new BookCartFragment();
		return fragment;
	}

	//获取推荐热门
	private void getRecommend(){
		new HttpRequest<BookNewEntity>(){
			@Override
			public String createJson() {
				Map param = new HashMap();
				param.put("page_no", String.valueOf(1));
				param.put("page_size", String.valueOf(6));
				// fee_type and category are sent empty, is_recommend is sent as the number 1, and
				// media_type is sent as the string "1000".
				param.put("fee_type", "");
				param.put("is_recommend", 1);
				param.put("category", "");
				param.put("media_type", "1000");
				return new Gson().toJson(param);
			}

			@Override
			protected void onSuccess(BookNewEntity data) {
				super.onSuccess(data);
				// The list is cleared before adding, so repeated listEmpty calls replace the strip
				// rather than duplicate it.
				hotBookList.clear();
				hotBookList.addAll(data.getData());
				hotBookAdapter.notifyDataSetChanged();
				// ll_rec is only made visible here. An empty result leaves it in whatever state
				// the layout gave it.
				if (!hotBookList.isEmpty()){
					ll_rec.setVisibility(View.VISIBLE);
				}
			}
		}.start(SnatchService.class, "bookList");
	}

	@OnClick(R.id.ll_book_hot)void checkMoreHot(){
		// Passes an empty string as the second argument to BookHotActivity.start.
		BookHotActivity.start(getContext(), "");
	}


}
