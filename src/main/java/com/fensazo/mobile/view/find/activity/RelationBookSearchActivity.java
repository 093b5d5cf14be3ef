/*
 * Shows the books matching a keyword that can be linked to an organization, lets the user check
 * some, and links them all in one request. The keyword and the organization arrive in the intent
 * built by startForResult. Each page from queryRelatableBooksByKeywords is appended to
 * relatableBooks, which RelationBookAdapter also holds. A successful add sets REQ_RELATE_SEARCH as
 * the result and finishes.
 */
package com.fensazo.mobile.view.find.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.ListBaseActivity;
import com.fensazo.mobile.common.utils.ConvertUtils;
import com.fensazo.mobile.common.utils.ToastUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.OrganizeService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.org.Organization;
import com.fensazo.mobile.http.entity.org.RelatedBookEntity;
import com.fensazo.mobile.view.find.adapter.RelationBookAdapter;
import com.fensazo.mobile.widget.EmptyView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 关联作品查询结果列表
 */
public class RelationBookSearchActivity extends ListBaseActivity {
  /**
   * Intent key for the search text, shared by startForResult and initView.
   */
  private static final String TAG_KEYWORDS = "keywords";

  @BindView(R.id.search_result)
  RecyclerView mRecyclerView;
  @BindView(R.id.empty)
  EmptyView empty;

  private RelationBookAdapter mPickBookAdapter;
  private List<RelatedBookEntity.OrganizationRelatedBook> relatableBooks = new ArrayList<>();
  private String keyWords;
  private Organization organization;

  @Override
  protected void initView(Bundle savedInstanceState) {
    mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    // Passed unchanged as the name field of every page request.
    keyWords = getIntent().getStringExtra(TAG_KEYWORDS);
    organization = (Organization) getIntent().getSerializableExtra("organization");
  }

  @Override
  protected RecyclerView getRecyclerView() {
    return mRecyclerView;
  }

  @Override
  protected BaseQuickAdapter initAdapter() {
    mPickBookAdapter = new RelationBookAdapter(relatableBooks);
    return mPickBookAdapter;
  }

  @Override
  protected void reqList(int pageNo, int pageSize) {
    searchRelatableBooksByKeywords(pageNo, pageSize);
  }

  @Override
  protected void listEmpty() {
    empty.setVisibility(View.VISIBLE);
  }

  /**
   * 通过关键字查询书籍
   */
  private void searchRelatableBooksByKeywords(int pageNo, int pageSize) {
    new HttpRequest<RelatedBookEntity>() {
      @Override
      public String createJson() {
        Map<String, Object> params = new HashMap<>();
        // Adds the keyword as name alongside the usual organization_id, page_no and page_size
        // fields.
        params.put("organization_id", organization.getId());
        params.put("name", keyWords);
        params.put("page_no", pageNo);
        params.put("page_size", pageSize);
        return new Gson().toJson(params);
      }

      @Override
      protected void onSuccess(RelatedBookEntity response) {
        super.onSuccess(response);
        List<RelatedBookEntity.OrganizationRelatedBook> items = new ArrayList<>();
        // Items reach the shared list only when the page has data.
        if (response.getData() != null && !response.getData().isEmpty()) {
          items.addAll(response.getData());
          relatableBooks.addAll(items);
        }

        // Tests the accumulated list rather than this page. The empty view is therefore hidden
        // whenever any page so far has returned books.
        if (!relatableBooks.isEmpty()){
          empty.setVisibility(View.GONE);
        }

        // Only this page's items are handed to the base class.
        setReqListSuccess(ConvertUtils.toObject(items));
      }
    }.start(OrganizeService.class, "queryRelatableBooksByKeywords");

  }

  /**
   * Uses REQ_RELATE_SEARCH as the request code. RelationBookActivity.onActivityResult matches it
   * together with the same result code.
   */
  public static void startForResult(Activity activity, Organization organization, String keyWords) {
    Intent intent = new Intent(activity, RelationBookSearchActivity.class);
    intent.putExtra(TAG_KEYWORDS, keyWords);
    intent.putExtra("organization", organization);
    activity.startActivityForResult(intent, RelationBookActivity.REQ_RELATE_SEARCH);
  }

  /**
   * 完成，添加关联
   */
  @OnClick({R.id.tv_confirm})
  protected void onConfirm() {
    // Uses the same selection rules and id joining as RelationBookActivity.OnConfirm. At least one
    // book is required, and ids 5 and 9 become "5,9" once the trailing comma is cut.
    List<RelatedBookEntity.OrganizationRelatedBook> selectBook = mPickBookAdapter.getSelectBook();
    if (selectBook.size() == 0) {
      ToastUtils.showSingleToast("请选择关联的内容");
      return;
    }

    String bookIds = "";
    for (RelatedBookEntity.OrganizationRelatedBook book :
        selectBook) {
      bookIds = bookIds + book.getBookId() + ",";
    }

    final String finalBookIds = bookIds.substring(0, bookIds.length() - 1);

    // Posts organization_id and the joined ids to addRelatedBook. Only a successful response sets
    // the result and closes the screen.
    new HttpRequest<BaseEntity>() {

      @Override
      public String createJson() {
        Map<String, Object> params = new HashMap<>();
        params.put("organization_id", organization.getId());
        params.put("book_id", finalBookIds);
        return new Gson().toJson(params);
      }

      @Override
      protected void onSuccess(BaseEntity response) {
        super.onSuccess(response);
        // RelationBookActivity turns REQ_RELATE_SEARCH into its own REQ_ADD_RELATED_BOOK result
        // for RelatedBookActivity.
        setResult(RelationBookActivity.REQ_RELATE_SEARCH);
        RelationBookSearchActivity.this.finish();
      }
    }.start(OrganizeService.class, "addRelatedBook");
  }

  @Override
  protected int getLayout() {
    return R.layout.activity_relation_book_search;
  }

}
