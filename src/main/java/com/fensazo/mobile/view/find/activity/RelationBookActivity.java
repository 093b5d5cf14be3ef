/*
 * Lets the user pick books from their shelf to link to an organization, either from the paged list
 * here or through a keyword search screen. Pages from queryRelatedFromShelf pile up in
 * relatableBooks, which RelationBookAdapter also holds and from which it reports the checked
 * books. Confirming joins the checked book ids into one comma-separated string, posts them to
 * addRelatedBook, sets REQ_ADD_RELATED_BOOK as the result and closes. A successful add on the
 * search screen is passed upward as the same result while this screen stays open.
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
import com.fensazo.mobile.widget.SearchWidget;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 关联书籍选择列表
 */
public class RelationBookActivity extends ListBaseActivity {


  private RelationBookAdapter mPickBookAdapter;
  /**
   * Shared with the adapter. Each successful page is appended, and nothing here ever clears it.
   */
  private List<RelatedBookEntity.OrganizationRelatedBook> relatableBooks = new ArrayList<>();
  private Organization organization;
  /**
   * Request code for the search screen. That screen also returns it as its result code after a
   * successful add, and onActivityResult checks for both.
   */
  public static final int REQ_RELATE_SEARCH = 0x01;
  @BindView(R.id.search_widget)
  SearchWidget mSearchWidget;
  @BindView(R.id.book_list)
  RecyclerView mRecyclerView;
  @BindView(R.id.empty)
  EmptyView empty;


  @Override
  protected void initView(Bundle savedInstanceState) {
    // Required, since every request built here calls getId on it.
    organization = (Organization) getIntent().getSerializableExtra("organization");
    mRecyclerView.setLayoutManager(
        new LinearLayoutManager(this));
    // Each submitted keyword opens a new search screen. This screen's own list is never filtered.
    mSearchWidget.setOnSearchCallback(new SearchWidget.OnSearchCallback() {
      @Override
      public void search(String keyWords) {
        RelationBookSearchActivity.startForResult(RelationBookActivity.this, organization,keyWords);
      }
    });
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
    getRelatableBooksFromShelf(pageNo, pageSize);
  }

  @Override
  protected void listEmpty() {
    empty.setVisibility(View.VISIBLE);
  }

  @Override
  protected int getLayout() {
    return R.layout.activity_relation_book;
  }

  /**
   * 查询书架可以被添加到组织的书籍
   */
  private void getRelatableBooksFromShelf(int pageNo, int pageSize) {
    // Sends the same JSON shape as the related-book query (organization_id, page_no, page_size),
    // but to queryRelatedFromShelf.
    new HttpRequest<RelatedBookEntity>() {
      @Override
      public String createJson() {
        Map<String, Object> params = new HashMap<>();
        params.put("organization_id", organization.getId());
        params.put("page_no", pageNo);
        params.put("page_size", pageSize);
        return new Gson().toJson(params);
      }

      @Override
      protected void onSuccess(RelatedBookEntity response) {
        super.onSuccess(response);
        // A null or empty data field yields no items, leaving the list and the empty view as they
        // were.
        List<RelatedBookEntity.OrganizationRelatedBook> items = new ArrayList<>();
        if (response.getData() != null && !response.getData().isEmpty()) {
          items.addAll(response.getData());
        }
        if (!items.isEmpty()){
          relatableBooks.addAll(items);
          empty.setVisibility(View.GONE);
        }
        setReqListSuccess(ConvertUtils.toObject(relatableBooks));
      }
    }.start(OrganizeService.class, "queryRelatedFromShelf");

  }

  /**
   * Launches the picker for the given organization.
   */
  public static void start(Activity activity, Organization organization) {
    Intent intent = new Intent(activity, RelationBookActivity.class);
    intent.putExtra("organization", organization);
    // REQ_ADD_RELATED_BOOK triggers RelatedBookActivity's reload.
    activity.startActivityForResult(intent, RelatedBookActivity.REQ_ADD_RELATED_BOOK);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Books added from the search screen are reported upward as REQ_ADD_RELATED_BOOK, so
    // RelatedBookActivity reloads even though this screen stays open.
    if (requestCode == REQ_RELATE_SEARCH && resultCode == REQ_RELATE_SEARCH){
      setResult(RelatedBookActivity.REQ_ADD_RELATED_BOOK);//关联作品操作
    }
  }

  /**
   * 完成，添加关联
   */
  @OnClick({R.id.tv_confirm})
  protected void OnConfirm() {
    // An empty selection stops here with a toast. That guarantees at least one id below, so
    // cutting the last character always removes a comma.
    List<RelatedBookEntity.OrganizationRelatedBook> selectBook = mPickBookAdapter.getSelectBook();
    if (selectBook.size() == 0) {
      ToastUtils.showSingleToast("请选择关联的内容");
      return;
    }

    // Each id is followed by a comma, and the final one is dropped afterwards. For example, ids 12
    // and 34 give "12,34," and then "12,34".
    String bookIds = "";
    for (RelatedBookEntity.OrganizationRelatedBook book :
        selectBook) {
      bookIds = bookIds + book.getBookId() + ",";
    }

    final String finalBookIds = bookIds.substring(0, bookIds.length() - 1);

    // Posts organization_id and the joined ids to addRelatedBook.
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
        // 更新数据
        setResult(RelatedBookActivity.REQ_ADD_RELATED_BOOK);
        // Only a successful response closes the screen from here.
        RelationBookActivity.this.finish();
      }
    }.start(OrganizeService.class, "addRelatedBook");
  }
}
