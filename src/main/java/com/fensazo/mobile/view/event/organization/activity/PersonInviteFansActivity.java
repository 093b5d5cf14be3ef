/*
 * Shows a paged list of fans invited under one id passed in the "lingKeId" extra. ListBaseActivity
 * drives it: initAdapter hands the shared wxFansItems list to PersonInviteFansAdapter, and reqList
 * requests each page for that id. reqList converts each record with OrgInfoConvert.convertWxFans
 * and appends it to the list, while listEmpty reveals the empty view. initView reads the id, so it
 * has to run before the first reqList.
 */
package com.fensazo.mobile.view.event.organization.activity;

import android.content.Context;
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
import com.fensazo.mobile.http.entity.org.LingKeInviteLogListEntity;
import com.fensazo.mobile.http.entity.org.WXFansItem;
import com.fensazo.mobile.view.event.organization.adapter.PersonInviteFansAdapter;
import com.fensazo.mobile.view.find.convert.OrgInfoConvert;
import com.fensazo.mobile.widget.EmptyView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersonInviteFansActivity extends ListBaseActivity {

    @BindView(R.id.clv_content)
    RecyclerView clv_content;
    @BindView(R.id.empty)
    EmptyView empty;
    private List<WXFansItem> wxFansItems = new ArrayList<>();

    private PersonInviteFansAdapter fansAdapter;

    /**
     * Defaults to 0 when the extra is absent, and 0 is then sent as the id.
     */
    private int lingkeId;

    @Override
    protected void initView(Bundle savedInstanceState) {
        lingkeId = getIntent().getIntExtra("lingKeId", 0);
    }

    /**
     * This extra key must match the one initView reads, including its case.
     */
    public static void start(Context context, int lingKeId){
        Intent intent = new Intent(context, PersonInviteFansActivity.class);
        intent.putExtra("lingKeId", lingKeId);
        context.startActivity(intent);
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return clv_content;
    }

    @Override
    protected BaseQuickAdapter initAdapter() {
        fansAdapter = new PersonInviteFansAdapter(wxFansItems);
        return fansAdapter;
    }

    @Override
    protected void reqList(int pageNo, int pageSize) {
        new HttpRequest<LingKeInviteLogListEntity>(){


            @Override
            public String createJson() {

                Map paramsMap = new HashMap();
                // Page number and size come from the base class; only the id is fixed for this
                // screen.
                paramsMap.put("id", lingkeId);

                paramsMap.put("page_no", pageNo);
                paramsMap.put("page_size", pageSize);

                return JSON.toJSONString(paramsMap);
            }

            @Override
            protected void onSuccess(LingKeInviteLogListEntity response) {

                List<WXFansItem> list = new ArrayList<>();
                for (LingKeInviteLogListEntity.DataBean value: response.getData()) {
                    list.add(OrgInfoConvert.convertWxFans(value));
                }
                // An empty page changes neither the list nor the empty view, but it is still
                // reported to setReqListSuccess.
                if(!list.isEmpty()){
                    wxFansItems.addAll(list);
                    empty.setVisibility(View.GONE);
                }
                // Only this page's items are passed on, converted to plain objects.
                setReqListSuccess(ConvertUtils.toObject(list));
            }

            @Override
            protected void onFail(int code, String errorMessage, BaseEntity entity) {
                super.onFail(code, errorMessage, entity);
            }
        }.start(OrganizeService.class, "queryInviterLogList");
    }

    @Override
    protected void listEmpty() {
        empty.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_person_invite_fans;
    }
}
