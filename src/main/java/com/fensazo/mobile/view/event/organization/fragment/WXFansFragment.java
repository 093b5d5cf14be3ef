/*
 * Shows a paged list of invite-log entries for one activity, where each row links to that user's
 * home page. The id comes from the "lingKeId" argument and is read in initView. ListBaseFragment
 * asks for pages through reqList. Each page is converted to WXFansItem entries, appended to
 * wxFansItems and passed to setReqListSuccess. The adapter from initAdapter is built on that same
 * list, and listEmpty shows the empty view.
 */
package com.fensazo.mobile.view.event.organization.fragment;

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
import com.fensazo.mobile.http.entity.org.LingKeInviteLogListEntity;
import com.fensazo.mobile.http.entity.org.WXFansItem;
import com.fensazo.mobile.view.event.organization.adapter.WXFansAdapter;
import com.fensazo.mobile.view.find.convert.OrgInfoConvert;
import com.fensazo.mobile.view.person.activity.UserHomeActivity;
import com.fensazo.mobile.widget.EmptyView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WXFansFragment extends ListBaseFragment {

    @BindView(R.id.org_intro_fresh)
    RecyclerView mRecyclerView;

    @BindView(R.id.empty)
    EmptyView empty;

    private WXFansAdapter wxFansAdapter;

    private List<WXFansItem> wxFansItems = new ArrayList<>();

    /**
     * Activity id, sent as "id" in each page request.
     */
    private int id;

    @Override
    protected View getLayout(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_wx_fans, container, false);
    }

    @Override
    public void initView() {
        super.initView();

        // Bundle.getInt gives 0 if the fragment was built without the argument that newInstance
        // adds.
        id = getArguments().getInt("lingKeId");
    }

    public static WXFansFragment newInstance(int lingKeId){

        WXFansFragment fragment = new WXFansFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("lingKeId", lingKeId);
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * No extra first request here; rows come only from reqList.
     */
    @Override
    protected void initData() {
        super.initData();


    }

    @Override
    protected RecyclerView getRecyclerView() {
        return mRecyclerView;
    }


    /**
     * Sends id, page_no and page_size to queryInviterLogList, e.g. page_no 1 and page_size 20 for
     * the first page of 20.
     */
    @Override
    protected void reqList(int pageNo, int pageSize) {

        new HttpRequest<LingKeInviteLogListEntity>(){
            @Override public String createJson() {
                Map<String, Object> params = new HashMap<>();
                params.put("id", id);
                params.put("page_no", pageNo);
                params.put("page_size", pageSize);
                return JSON.toJSONString(params);
            }

            @Override
            protected void onSuccess(LingKeInviteLogListEntity baseEntity) {
                // Local list for this page only; it shadows the field of the same name.
                List<WXFansItem> wxFansItems = new ArrayList<>();
                for (LingKeInviteLogListEntity.DataBean bean: baseEntity.getData()) {
                    wxFansItems.add(OrgInfoConvert.convertWxFans(bean));
                }
                // Only a non-empty page is appended to the field and hides the empty view.
                if (!wxFansItems.isEmpty()) {
                    WXFansFragment.this.wxFansItems.addAll(wxFansItems);

                    empty.setVisibility(View.GONE);
                }
                // Even an empty page is passed on, so the base class gets every result.
                setReqListSuccess(ConvertUtils.toObject(wxFansItems));
            }

            @Override
            protected void onFail(int type, String msg, BaseEntity baseEntity) {
                super.onFail(type, msg, baseEntity);
            }
        }.start(OrganizeService.class, "queryInviterLogList");
    }

    @Override
    protected BaseQuickAdapter initAdapter() {
        // The click handler indexes the same list that the adapter is built on.
        wxFansAdapter = new WXFansAdapter(wxFansItems);
        wxFansAdapter.setOnItemClickListener((adapter, view, position) -> {

            // The user id is passed as a string.
            UserHomeActivity.start(getContext(), String.valueOf(wxFansItems.get(position).getUserId()));
        });

        return wxFansAdapter;
    }

    @Override
    protected void listEmpty() {
        empty.setVisibility(View.VISIBLE);
    }
}
