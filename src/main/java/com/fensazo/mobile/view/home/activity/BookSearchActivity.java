/*
 * Book search screen: before typing it shows hot keywords and stored search history, while typing
 * it fetches up to 10 matching book names as suggestions, and on submit it stores the keyword in
 * history and shows up to 10 results. Suggestions and results come from the same "bookList" call
 * of SnatchService and differ only in which list and panel they fill. History is kept in
 * UserPrefer and re-read each time it is displayed; the record panel shows the first two entries
 * until expanded. isQueryRelatedFinish lets only one suggestion request run at a time. initData's
 * getSearchRecord notifies the adapter that setListView creates in initView.
 */
package com.fensazo.mobile.view.home.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.fensazo.mobile.R;
import com.fensazo.mobile.cache.prefer.UserPrefer;
import com.fensazo.mobile.common.base.App;
import com.fensazo.mobile.common.base.BaseActivity;
import com.fensazo.mobile.common.log.MyLog;
import com.fensazo.mobile.common.utils.EmojiInputFilter;
import com.fensazo.mobile.common.utils.KeyboardUtils;
import com.fensazo.mobile.common.utils.StringUtils;
import com.fensazo.mobile.common.utils.ToastUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.HomeService;
import com.fensazo.mobile.http.api.SnatchService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.home.BookHotKeyWordEntity;
import com.fensazo.mobile.http.entity.home.BookInfo;
import com.fensazo.mobile.http.entity.home.BookNewEntity;
import com.fensazo.mobile.view.home.adapter.BookCommonListAdapter;
import com.fensazo.mobile.view.home.adapter.BookHotKeywordsAdapter;
import com.fensazo.mobile.view.home.adapter.BookSearchRecordAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BookSearchActivity extends BaseActivity {

    @BindView(R.id.et_keywords)
    EditText et_keywords;
    @BindView(R.id.iv_clear)
    ImageView iv_clear;

    @BindView(R.id.ll_hot_search)
    LinearLayout ll_hot_search;
    @BindView(R.id.ll_search_record)
    LinearLayout ll_search_record;
    @BindView(R.id.ll_before_search)
    LinearLayout ll_before_search;
    @BindView(R.id.rl_on_search)
    RelativeLayout rl_on_search;
    @BindView(R.id.rl_search_result)
    RelativeLayout rl_search_result;
    @BindView(R.id.tv_no_result)
    TextView tv_no_result;
    @BindView(R.id.tv_operate_record)
    TextView tv_operate_record;

    @BindView(R.id.clv_hot_search)
    RecyclerView clv_hot_search;
    @BindView(R.id.clv_search_result)
    RecyclerView clv_search_result;
    @BindView(R.id.clv_search_record)
    RecyclerView clv_search_record;
    @BindView(R.id.clv_keywords_tip)
    RecyclerView clv_keywords_tip;

    /**
     * Shared by reference with hotKeywordsAdapter; changed in place and then notified.
     */
    private List<BookHotKeyWordEntity.DataBean> hotKeywords = new ArrayList<>();
    private BookHotKeywordsAdapter hotKeywordsAdapter;

    private List<BookInfo> searchResult = new ArrayList<>();
    private BookCommonListAdapter resultAdapter;

    /**
     * Displayed part of the stored history, either the first two entries or all of them, rebuilt
     * by getSearchRecord.
     */
    private List<String> searchRecord = new ArrayList<>();
    private BookSearchRecordAdapter searchRecordAdapter;

    /**
     * Book names from the last successful suggestion request.
     */
    private List<String> keywordsTip = new ArrayList<>();
    private BookSearchRecordAdapter keywordsTipAdapter;

    /**
     * True when the record panel shows the whole history; tv_operate_record then clears history
     * instead of expanding it.
     */
    private boolean isShowAllRecord = false;
    /**
     * False while a suggestion request is pending; onTextChanged starts no new request until
     * success or failure sets it back to true.
     */
    private boolean isQueryRelatedFinish = true;

    @Override
    protected int getLayout() {
        return R.layout.activity_book_search;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        App.INSTANCE.setMobclickAgentEvent("go_into_search_page");
        setListView();
    }

    @Override
    protected void initData() {
        getBookHotKey();
        getSearchRecord(false);
        setupEditView();
    }

    private void setupEditView() {
        et_keywords.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action with non-empty text starts a search; returning
                // false leaves the event unconsumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    MyLog.i("输入完点击确认执行该方法", "执行搜索");
                    if (!StringUtils.isEmpty(textView.getText().toString())) {
                        searchBookByKeywords(textView.getText().toString());
                    }
                }
                return false;
            }
        });

        // setFilters replaces any filters the field already had with this one.
        InputFilter[] filters = {new EmojiInputFilter()};
        et_keywords.setFilters(filters);

        et_keywords.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                MyLog.i("开始输入");
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                MyLog.i("正在输入");
                // Any edit hides the results from the previous search.
                rl_search_result.setVisibility(View.GONE);

                if (charSequence.length() > 0) {
                    iv_clear.setVisibility(View.VISIBLE);
                    // While a request is pending, this text starts no request; the first edit
                    // after it finishes does.
                    if(isQueryRelatedFinish){
                        searchRelatedKeywords(charSequence.toString());
                    }
                } else {
                    // Empty text hides the suggestions and shows the collapsed history again.
                    rl_on_search.setVisibility(View.GONE);
                    getSearchRecord(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                MyLog.i("输入结束");
            }
        });
    }

    private void getSearchRecord(boolean isShowAll) {
        searchRecord.clear();
        List<String> searchRecordList = UserPrefer.getSearchRecord();
        // Example: with five stored entries and isShowAll false, only the first two are shown and
        // the button offers to view all; with two or fewer, everything is shown and the button
        // offers to clear.
        if (isShowAll || searchRecordList.size() <= 2) {
            searchRecord.addAll(searchRecordList);
            isShowAllRecord = true;
            tv_operate_record.setText("清空搜索记录");
        } else {
            searchRecord.addAll(searchRecordList.subList(0, 2));
            isShowAllRecord = false;
            tv_operate_record.setText("查看搜索记录");
        }
        searchRecordAdapter.notifyDataSetChanged();
        
        // Hides the record panel entirely when there is no history.
        if(searchRecord.size() == 0){
            ll_search_record.setVisibility(View.GONE);
        }else{
            ll_search_record.setVisibility(View.VISIBLE);
        }
    }

    private void setListView() {
        hotKeywordsAdapter = new BookHotKeywordsAdapter(hotKeywords);
        clv_hot_search.setLayoutManager(new LinearLayoutManager(this));
        clv_hot_search.setAdapter(hotKeywordsAdapter);
        hotKeywordsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes hotKeywords directly, since that list is the adapter's data.
                BookHotKeyWordEntity.DataBean dataBean = hotKeywords.get(position);
                String keywords = dataBean.getName();
                searchBookByKeywords(keywords);
            }
        });

        resultAdapter = new BookCommonListAdapter(searchResult);
        clv_search_result.setLayoutManager(new LinearLayoutManager(this));
        clv_search_result.setAdapter(resultAdapter);

        searchRecordAdapter = new BookSearchRecordAdapter(searchRecord);
        clv_search_record.setLayoutManager(new LinearLayoutManager(this));
        clv_search_record.setAdapter(searchRecordAdapter);
        searchRecordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String keywords = searchRecord.get(position);
                searchBookByKeywords(keywords);
            }
        });

        keywordsTipAdapter = new BookSearchRecordAdapter(keywordsTip);
        clv_keywords_tip.setLayoutManager(new LinearLayoutManager(this));
        clv_keywords_tip.setAdapter(keywordsTipAdapter);
        keywordsTipAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String keywords = keywordsTip.get(position);
                searchBookByKeywords(keywords);
            }
        });

    }


    @OnClick({R.id.rl_back, R.id.iv_clear, R.id.iv_search, R.id.tv_operate_record})
    protected void Onclick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                onBackPressed();
                break;
            case R.id.iv_search:
                String keywords = et_keywords.getText().toString();
                if (StringUtils.isEmpty(keywords)) {
                    ToastUtils.showSingleToast("请输入要搜索的关键词");
                    return;
                }
                searchBookByKeywords(keywords);
                break;
            case R.id.iv_clear:
                iv_clear.setVisibility(View.GONE);
                et_keywords.setText("");
                break;
            case R.id.tv_operate_record:
                // Collapsed: expand to the full history. Expanded: store an empty history and
                // reload, which finds no entries, hides the record panel and leaves
                // isShowAllRecord true.
                if (!isShowAllRecord) {
                    getSearchRecord(true);
                    ll_hot_search.setVisibility(View.VISIBLE);
                    tv_operate_record.setText("清空搜索记录");
                    isShowAllRecord = true;
                } else {
                    App.INSTANCE.setMobclickAgentEvent("clear_search_history");
                    searchRecord.clear();
                    UserPrefer.setSearchRecord(searchRecord);
                    getSearchRecord(false);
                }
                break;
        }
    }


    @Override
    public void onBackPressed() {
        // Hides the soft keyboard before the activity goes back.
        KeyboardUtils.hideKeyboard(this);
        super.onBackPressed();
    }

    private void getBookHotKey() {
        new HttpRequest<BookHotKeyWordEntity>() {

            @Override
            public String createJson() {
                // This call sends an empty JSON object as its body.
                Map<String, Object> params = new HashMap<>();
                return new Gson().toJson(params);
            }

            @Override
            protected void onSuccess(BookHotKeyWordEntity bookHotKeyWordEntity) {
                super.onSuccess(bookHotKeyWordEntity);
                hotKeywords.clear();
                // Each reply replaces the hot keywords rather than appending.
                hotKeywords.addAll(bookHotKeyWordEntity.getData());
                hotKeywordsAdapter.notifyDataSetChanged();
            }

            @Override
            protected void onFail(int code, String message, BaseEntity baseEntity) {
                super.onFail(code, message, baseEntity);
            }
        }.start(HomeService.class, "queryBookHotKey");
    }

    private void searchRelatedKeywords(String keywords) {
        // Set before the request starts so keystrokes made while it is pending start no second
        // request.
        isQueryRelatedFinish = false;
        new HttpRequest<BookNewEntity>() {

            @Override
            public String createJson() {
                Map<String, Object> params = new HashMap<>();
                params.put("name", keywords);
                params.put("page_no", String.valueOf(1));
                params.put("page_size", String.valueOf(10));
                return new Gson().toJson(params);
            }

            @Override
            protected void onSuccess(BookNewEntity bookNewEntity) {
                super.onSuccess(bookNewEntity);
                List<BookInfo> bookInfoList = bookNewEntity.getData();
                keywordsTip.clear();
                // Only the book names are kept, and they become the suggestion rows.
                for (BookInfo info : bookInfoList) {
                    keywordsTip.add(info.getName());
                }
                // Passes the field's current text, which may be newer than the keywords this
                // request used.
                keywordsTipAdapter.setTargetString(et_keywords.getText().toString());
                keywordsTipAdapter.notifyDataSetChanged();
                isQueryRelatedFinish = true;

                // Shows the panel only when there are suggestions and the field still has text, so
                // a reply that arrives after the text was cleared leaves it hidden.
                if (keywordsTip.size() > 0 && et_keywords.getText().length() > 0) {
                    rl_on_search.setVisibility(View.VISIBLE);
                } else {
                    rl_on_search.setVisibility(View.GONE);
                }
            }

            @Override
            protected void onFail(int code, String message, BaseEntity baseEntity) {
                super.onFail(code, message, baseEntity);
                // Resets the flag so later keystrokes can ask again; the previous suggestions stay
                // as they were.
                isQueryRelatedFinish = true;
            }
        }.start(SnatchService.class, "bookList");
    }

    private void searchBookByKeywords(String keywords) {
        // A new keyword goes to the front of the stored history, and a repeat is not moved.
        // Example: with 11 stored entries the last is removed and the new one added, leaving 11;
        // with 10, nothing is removed and the list grows to 11.
        List<String> searchRecordList = UserPrefer.getSearchRecord();
        if (!searchRecordList.contains(keywords)) {
            if (searchRecordList.size() > 10) {
                searchRecordList.remove(searchRecordList.size() - 1);
            }
            searchRecordList.add(0, keywords);
            UserPrefer.setSearchRecord(searchRecordList);
        }

        // Fetches only the first page of 10 results; this screen has no paging.
        new HttpRequest<BookNewEntity>() {

            @Override
            public String createJson() {
                Map<String, Object> params = new HashMap<>();
                params.put("name", keywords);
                params.put("page_no", String.valueOf(1));
                params.put("page_size", String.valueOf(10));
                return new Gson().toJson(params);
            }

            @Override
            protected void onSuccess(BookNewEntity bookNewEntity) {
                super.onSuccess(bookNewEntity);
                // Results replace the previous search, and the panel is shown even when the list
                // is empty so tv_no_result can appear.
                searchResult.clear();
                searchResult.addAll(bookNewEntity.getData());
                resultAdapter.notifyDataSetChanged();
                rl_search_result.setVisibility(View.VISIBLE);

                if (searchResult.size() == 0) {
                    tv_no_result.setVisibility(View.VISIBLE);
                } else {
                    tv_no_result.setVisibility(View.GONE);
                }
            }

            @Override
            protected void onFail(int code, String message, BaseEntity baseEntity) {
                super.onFail(code, message, baseEntity);
            }
        }.start(SnatchService.class, "bookList");
    }

}
