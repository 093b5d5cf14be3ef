/*
 * Shows the books linked to an organization as a paged list and, for managers, offers a button
 * that opens RelationBookActivity to link more. The organization and the manager flag come from
 * the launching intent in initView, and initAdapter hands both to RelatedBookAdapter. Each page
 * fetched through reqList is appended to relatedBooks, the list the adapter also holds. When
 * RelationBookActivity comes back with REQ_ADD_RELATED_BOOK as both request and result code, the
 * list is cleared and fetched again, and this screen sets OrgSettingActivity.REQ_RELATE_BOOK as
 * its own result.
 */
package com.fensazo.mobile.view.find.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.ListBaseActivity;
import com.fensazo.mobile.common.utils.ConvertUtils;
import com.fensazo.mobile.common.utils.UIUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.OrganizeService;
import com.fensazo.mobile.http.entity.org.Organization;
import com.fensazo.mobile.http.entity.org.RelatedBookEntity;
import com.fensazo.mobile.view.find.adapter.RelatedBookAdapter;
import com.fensazo.mobile.widget.EmptyView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *  关联作品
 */
public class RelatedBookActivity extends ListBaseActivity {
    @BindView(R.id.clv_content)
     RecyclerView clv_content;
    @BindView(R.id.empty)
    EmptyView empty;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    private Organization organization;
    /**
     * The adapter holds this same list. onSuccess only appends to it, and onActivityResult is the
     * one place that clears it.
     */
    private List<RelatedBookEntity.OrganizationRelatedBook> relatedBooks = new ArrayList<>();
    private RelatedBookAdapter relatedBookAdapter;
    private boolean isManager;
    /**
     * Serves both as the request code for starting RelationBookActivity and as the result code
     * that screen sets, so onActivityResult compares both values against this one constant.
     */
    public static final int REQ_ADD_RELATED_BOOK = 0x11;

    @Override
    protected int getLayout() {
        return R.layout.activity_related_book;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Read with no null check, yet getRelatedBooks calls getId on it, so callers must go
        // through start or put a Serializable Organization under this key.
        organization = (Organization) getIntent().getSerializableExtra("organization");
        // A missing extra counts as false.
        isManager = getIntent().getBooleanExtra("isManager", false);
        // Non-managers never see the confirm button, so onConfirm can only be reached by managers.
        if (!isManager) {
            UIUtils.goneViews(tv_confirm);
        }
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return clv_content;
    }

    @Override
    protected BaseQuickAdapter initAdapter() {
        // The adapter is built on the same list instance that onSuccess appends to. The manager
        // flag is passed right after construction.
        relatedBookAdapter = new RelatedBookAdapter(relatedBooks, organization);
        relatedBookAdapter.setIsManger(isManager);
        return relatedBookAdapter;
    }

    @Override
    protected void reqList(int pageNo, int pageSize) {
        getRelatedBooks(pageNo, pageSize);
    }

    @Override
    protected void listEmpty() {
        // onSuccess hides this view again once a page brings items.
        UIUtils.showViews(empty);
    }

    /**
     * 查询关联作品
     */
    private void getRelatedBooks(int pageNo, int pageSize) {
        // Posts organization_id, page_no and page_size as a JSON object to queryRelatedBook. For
        // example, page 2 with size 20 sends the organization id together with 2 and 20.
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
                // A null or empty data field becomes an empty list. setReqListSuccess then still
                // gets a non-null list, and the empty view stays as it was.
                List<RelatedBookEntity.OrganizationRelatedBook> items = new ArrayList<>();
                if (response.getData() != null && !response.getData().isEmpty()) {
                    items.addAll(response.getData());
                }
                if (!items.isEmpty()){
                    relatedBooks.addAll(items);
                    empty.setVisibility(View.GONE);
                }
                // Only this page's items go to the base class, not the accumulated list.
                setReqListSuccess(ConvertUtils.toObject(items));
            }
        }.start(OrganizeService.class, "queryRelatedBook");

    }


    /**
     * Starts this screen for a result, carrying the organization and whether the user manages it.
     */
    public static void start(Activity activity, Organization organization, boolean isManager) {
        Intent intent = new Intent(activity, RelatedBookActivity.class);
        intent.putExtra("organization", organization);
        intent.putExtra("isManager", isManager);
        // onActivityResult sets result REQ_RELATE_BOOK after a successful add so the caller can
        // refresh as well.
        activity.startActivityForResult(intent, OrgSettingActivity.REQ_RELATE_BOOK);
    }

    @OnClick({R.id.tv_confirm})
    protected void onConfirm() {
        // The picker's outcome comes back through onActivityResult.
        RelationBookActivity.start(this, organization);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, or a picker closed without adding, leave the list unchanged.
        if (requestCode == REQ_ADD_RELATED_BOOK && resultCode == REQ_ADD_RELATED_BOOK) {
            // The page is reset and the list emptied before reqList runs. Otherwise the reload
            // would append to entries already held and show them twice.
            resetPageNo();
            relatedBooks.clear();
            reqList(getPageNo(), getPageSize());
            setResult(OrgSettingActivity.REQ_RELATE_BOOK);
        }
    }
}
