/*
 * Shows a paged list of trend posts, filtered by the resource id passed to newInstance and kept in
 * sync with the detail and publish screens. initView reads the arguments and builds the
 * OrgTrendAdapter with a footer over orgTrendItems; initAdapter only returns that adapter. reqList
 * posts resource_type 8, an optional resource_id and the page values to "orgTrendList", clears the
 * list when the page number is 1, and appends the converted page. onActivityResult removes an item
 * or copies its like and comment state back after the detail screen returns, and reloads from page
 * 1 after a publish.
 */
package com.fensazo.mobile.view.find.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.ListBaseFragment;
import com.fensazo.mobile.common.utils.ConvertUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.OrganizeService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.org.Organization;
import com.fensazo.mobile.http.entity.org.TrendInfo;
import com.fensazo.mobile.http.entity.org.TrendListEntity;
import com.fensazo.mobile.view.find.activity.OrgTrendAdapter;
import com.fensazo.mobile.view.find.activity.OrgTrendDetailActivity;
import com.fensazo.mobile.view.find.activity.PublishTrendActivity;
import com.fensazo.mobile.view.find.convert.OrgInfoConvert;
import com.fensazo.mobile.view.find.entity.OrgTrendItem;
import com.fensazo.mobile.widget.EmptyView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrgTrendFragment extends ListBaseFragment {

    private static final String EXTRA_ID = "id";

    private static final String EXTRA_IS_SHOW_ORIGIN = "is_show_origin";

    private static final String EXTRA_NOTIFY = "notification";

    /**
     * A value of -1 makes createJson leave resource_id out of the request.
     */
    private int id;

    private OrgTrendAdapter orgTrendAdapter;

    /**
     * Bundle.getBoolean returns false for a missing key, so the newInstance overload that takes an
     * Organization always yields false here.
     */
    private boolean isShowOrigin = false;

    @BindView(R.id.org_trend_list)
    RecyclerView mRecyclerView;

    @BindView(R.id.org_trend_empty)
    EmptyView mEmptyView;

    private List<OrgTrendItem> orgTrendItems = new ArrayList<>();

    @Override
    protected View getLayout(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_org_trend, container, false);
    }

    @Override
    public void initView() {
        super.initView();
        this.id = getArguments().getInt(EXTRA_ID);
        isShowOrigin = getArguments().getBoolean(EXTRA_IS_SHOW_ORIGIN);
        orgTrendAdapter = new OrgTrendAdapter(orgTrendItems, getContext(), this, isShowOrigin);

        orgTrendAdapter.setOnItemClickListener((adapter, view, position) -> {
            // onActivityResult reads a "position" extra and indexes orgTrendItems with it, so that
            // index must match the position passed here.
            OrgTrendDetailActivity.start(getActivity(), orgTrendItems.get(position).getId(), position, this);
        });

        // The footer is inflated with a null parent, so layout params from the footer's root are
        // not applied.
        View footView = LayoutInflater.from(getContext()).inflate(R.layout.footer_white_view, null);
        orgTrendAdapter.addFooterView(footView);
    }

    /**
     * Resetting the page number first makes onSuccess see page 1 and clear the old items before
     * adding the new ones.
     */
    public void refresh() {
        resetPageNo();
        reqList(getPageNo(), getPageSize());
    }

    @Override
    protected void initData() {
        super.initData();
    }

    /**
     * @param id 社团ID
     * @param organization 通知
     */
    public static OrgTrendFragment newInstance(int id, Organization organization) {
        OrgTrendFragment orgTrendFragment = new OrgTrendFragment();

        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_ID, id);
        bundle.putSerializable(EXTRA_NOTIFY, organization);
        orgTrendFragment.setArguments(bundle);

        return orgTrendFragment;
    }

    public static OrgTrendFragment newInstance(int id, boolean isShowOrigin) {
        OrgTrendFragment orgTrendFragment = new OrgTrendFragment();

        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_ID, id);
        bundle.putBoolean(EXTRA_IS_SHOW_ORIGIN, isShowOrigin);
        orgTrendFragment.setArguments(bundle);

        return orgTrendFragment;
    }

    /**
     * Started with this fragment, so a RESULT_OK under PublishTrendActivity.REQ_CODE reaches
     * onActivityResult and reloads page 1.
     */
    public void publishTrend(int organizeId) {
        PublishTrendActivity.start(this, getContext(), organizeId);
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    protected BaseQuickAdapter initAdapter() {
        return orgTrendAdapter;
    }

    @Override
    protected void reqList(int pageNo, int pageSize) {
        new HttpRequest<TrendListEntity>() {
            @Override
            public String createJson() {
                Map<String,Object> map = new HashMap<>();
                map.put("resource_type", 8);
                if (id != -1) {
                    map.put("resource_id", id);
                }
                map.put("page_no", pageNo);
                map.put("page_size", pageSize);
                return JSON.toJSONString(map);
            }

            @Override
            protected void onSuccess(TrendListEntity entity) {
                // This checks getPageNo() when the response arrives, not the pageNo captured in
                // the request.
                if(getPageNo() == 1) {
                    orgTrendItems.clear();
                }

                List<OrgTrendItem> items = new ArrayList<>();
                for(TrendInfo info : entity.getData()) {
                    items.add(OrgInfoConvert.convertOrgTrend(info));
                }

                if(!items.isEmpty()) {
                    orgTrendItems.addAll(items);

                    if(mEmptyView.getVisibility() != View.GONE) {
                        mEmptyView.setVisibility(View.GONE);
                    }
                }

                // Receives only this page's items, not the accumulated orgTrendItems.
                setReqListSuccess(ConvertUtils.toObject(items));
            }

            @Override
            protected void onFail(int errorNo, String errorMsg, BaseEntity baseEntity) {
                super.onFail(errorNo, errorMsg, baseEntity);
            }
        }.start(OrganizeService.class, "orgTrendList");
    }

    @Override
    protected void listEmpty() {
        mEmptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On RESULT_OK, the item at the returned position is removed. On RESULT_CANCELED, an
        // "orgTrendInfo" extra carries the updated item, and only its like flag, like count and
        // comment count are copied into the existing entry. Every other field is kept.
        if(requestCode == OrgTrendDetailActivity.TREND_CODE) {
            if(resultCode == Activity.RESULT_OK) {
                if(!orgTrendItems.isEmpty()) {
                    // The position defaults to 0 when the extra is missing.
                    int position = data.getIntExtra("position", 0);
                    // Removing shifts every later item down one place, so the full
                    // notifyDataSetChanged rebinds them with their new positions.
                    orgTrendItems.remove(position);
                    orgTrendAdapter.notifyDataSetChanged();
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                final OrgTrendItem trendItem = (OrgTrendItem)data.getSerializableExtra("orgTrendInfo");
                final int position = data.getIntExtra("position", 0);
                if(trendItem != null) {
                    orgTrendItems.get(position).setLike(trendItem.isLike());
                    orgTrendItems.get(position).setLikeCount(trendItem.getLikeCount());
                    orgTrendItems.get(position).setCommentCount(trendItem.getCommentCount());
                    orgTrendAdapter.notifyDataSetChanged();
                }
            }
        }
        
        // This is a separate check, not an else branch, so each request code is handled on its
        // own.
        if(requestCode == PublishTrendActivity.REQ_CODE) {
            if(resultCode == Activity.RESULT_OK) {
                resetPageNo();
                reqList(getPageNo(), getPageSize());
            }
        }
    }
}
