/*
 * Lists content items page by page and opens the next setup screen for the item the user picks.
 * start passes orgId and opens the screen for a result under CONTENT_SELECT_CODE. ListBaseActivity
 * calls reqList for each page; reqList posts the page number and size to orgCourseModel and
 * appends the converted items to the adapter's list. Tapping an item shows a loading dialog while
 * CreateEvent.hasLingke checks it, and EventSettingActivity opens only if the check returns true.
 */
package com.fensazo.mobile.view.event.organization.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.ListBaseActivity;
import com.fensazo.mobile.common.utils.ConvertUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.OrganizeService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.org.ActivityLingkeBook;
import com.fensazo.mobile.http.entity.org.OrgCourseModelEntity;
import com.fensazo.mobile.view.event.organization.adapter.ContentSelectAdapter;
import com.fensazo.mobile.view.event.organization.convert.EventConvert;
import com.fensazo.mobile.view.event.organization.entity.ContentItem;
import com.fensazo.mobile.view.event.organization.entity.CreateEvent;
import com.fensazo.mobile.view.home.dialog.LoadingDialog;
import com.fensazo.mobile.widget.EmptyView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContentSelectActivity extends ListBaseActivity {
    public static final int CONTENT_SELECT_CODE = 0x32;

    @BindView(R.id.content_select_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.content_empty)
    EmptyView mEmptyView;

    /**
     * Created in initData after super.initData. It stays up while a hasLingke check is running.
     */
    private LoadingDialog loadingDialog;
    /**
     * Shared by the adapter and reqList. Pages are appended in order, so the position of a tapped
     * row indexes the same item here.
     */
    private List<ContentItem> contentItems = new ArrayList<>();
    private int orgId;

    @Override
    protected void initView(Bundle bundle) {
        // Stays 0 if the extra is missing. It is passed unchanged to EventSettingActivity.
        orgId = getIntent().getIntExtra("orgId", 0);
    }

    @Override
    protected void initData() {
        super.initData();
        loadingDialog = new LoadingDialog(this);
    }

    public static void start(Activity activity, int orgId) {
        Intent intent = new Intent(activity, ContentSelectActivity.class);
        intent.putExtra("orgId", orgId);
        activity.startActivityForResult(intent, CONTENT_SELECT_CODE);
    }

    @Override
    protected BaseQuickAdapter initAdapter() {
        ContentSelectAdapter adapter = new ContentSelectAdapter(contentItems);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            loadingDialog.show();
            CreateEvent.hasLingke(contentItems.get(position).getId(), hasLingke -> {
                // Dismissed whatever the answer. When the answer is false, the user simply stays
                // on this list.
                loadingDialog.dismiss();
                if (hasLingke) {
                    // Passes orgId, the item's id and its course count. onActivityResult below
                    // looks for that screen's result under EVENT_SETTING_CODE.
                    EventSettingActivity.start(this, orgId, contentItems.get(position).getId(), contentItems.get(position).getCourseCount());
                }
            });

        });
        return adapter;
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    protected void reqList(int page, int pageSize) {
        new HttpRequest<OrgCourseModelEntity>() {
            @Override
            public String createJson() {
                Map<String, Object> params = new HashMap<>();
                // The body holds only paging, for example {"page_no":2,"page_size":20}. orgId is
                // not sent.
                params.put("page_no", page);
                params.put("page_size", pageSize);

                return JSON.toJSONString(params);
            }


            @Override
            protected void onSuccess(OrgCourseModelEntity entity) {
                List<ContentItem> list = new ArrayList<>();
                // Each returned book is converted to a ContentItem with
                // EventConvert.convertContent.
                for (ActivityLingkeBook book : entity.getData()) {
                    list.add(EventConvert.convertContent(book));
                }
                // An empty page leaves the list and the empty view as they are. It is still
                // reported below so the base class gets the page result.
                if (!list.isEmpty()) {
                    contentItems.addAll(list);
                    mEmptyView.setVisibility(View.GONE);
                }
                setReqListSuccess(ConvertUtils.toObject(list));
            }

            @Override
            protected void onFail(int code, String message, BaseEntity entity) {
                super.onFail(code, message, entity);
            }
        }.start(OrganizeService.class, "orgCourseModel");
    }

    @Override
    protected void listEmpty() {
        mEmptyView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the screen started with EVENT_SETTING_CODE returns result 48, the same result is passed to
        // this screen's caller and this screen closes too.
        if (requestCode == EventSettingActivity.EVENT_SETTING_CODE && resultCode == 48) {
            setResult(48);
            finish();
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_content_select;
    }
}
