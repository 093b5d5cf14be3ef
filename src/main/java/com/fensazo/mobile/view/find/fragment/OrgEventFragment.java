/*
 * Shows a paged list of one organization's events, for the organization id given to newInstance.
 * ListBaseFragment drives paging through reqList, which posts the organization id and page values
 * to "orgEventHasList". Each returned ActivityLingkeBookInst becomes an OrganizeEventItem through
 * EventConvert, and the item is appended to organizeEventItems, the list the adapter shows. Taps
 * on an item open a course screen or sign-in, chosen by the item's status and participant type.
 * When the first item of the list has status 3 and the INITIATOR participant type, a dialog offers
 * to open WechatSubscriptionSetActivity for that item.
 */
package com.fensazo.mobile.view.find.fragment;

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
import com.fensazo.mobile.cache.prefer.UserPrefer;
import com.fensazo.mobile.common.base.ListBaseFragment;
import com.fensazo.mobile.common.utils.ConvertUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.OrganizeService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.enums.ActivityParticipantTypeEnum;
import com.fensazo.mobile.http.entity.org.ActivityLingkeBookInst;
import com.fensazo.mobile.http.entity.org.LingKeModelEntity;
import com.fensazo.mobile.view.event.dating.dialog.ComMaterialDialog;
import com.fensazo.mobile.view.event.organization.activity.GetCourseCreatorActivity;
import com.fensazo.mobile.view.event.organization.activity.GetCourseListActivity;
import com.fensazo.mobile.view.event.organization.activity.GetCourseOtherActivity;
import com.fensazo.mobile.view.event.organization.activity.WechatSubscriptionSetActivity;
import com.fensazo.mobile.view.event.organization.convert.EventConvert;
import com.fensazo.mobile.view.find.adapter.EventOrgDetailAdapter;
import com.fensazo.mobile.view.find.entity.OrganizeEventItem;
import com.fensazo.mobile.view.login.activity.SignInActivity;
import com.fensazo.mobile.widget.EmptyView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrgEventFragment extends ListBaseFragment {

    @BindView(R.id.org_event_list)
    RecyclerView mRecyclerView;

    @BindView(R.id.org_event_empty)
    EmptyView mEmptyView;

    /**
     * Read from the "id" argument in initView and sent by reqList as organization_id.
     */
    private int orgId;

    /**
     * The same list instance is handed to the adapter, indexed by the click listener and appended
     * to by reqList, so adapter positions map straight onto it.
     */
    private List<OrganizeEventItem> organizeEventItems = new ArrayList<>();

    /**
     * Set just before the dialog is built, so the positive button's lambda opens the lingkeId of
     * the item that triggered the dialog.
     */
    private int lingkeId = 0;

    @Override
    protected View getLayout(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_org_event, container, false);
    }

    @Override
    public void initView() {
        super.initView();

        // getArguments() is null unless arguments were set, as newInstance does, so creating the
        // fragment any other way makes this line throw NullPointerException.
        orgId = getArguments().getInt("id");
    }

    @Override
    protected void initData() {
        super.initData();
    }

    /**
     * Stores the id under "id", the same key initView reads back.
     */
    public static OrgEventFragment newInstance(int id) {
        OrgEventFragment orgEventFragment = new OrgEventFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        orgEventFragment.setArguments(bundle);

        return orgEventFragment;
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    protected BaseQuickAdapter initAdapter() {
        EventOrgDetailAdapter adapter = new EventOrgDetailAdapter(organizeEventItems);

        // Items with status 2 open GetCourseListActivity for everyone, with no login check. For
        // any other status, the INITIATOR participant type opens the creator screen. Other types
        // open GetCourseOtherActivity when UserPrefer holds user info, and the sign-in screen when
        // it does not. For example, status 2 with INITIATOR still goes to the list screen.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            OrganizeEventItem organizeEventItem = organizeEventItems.get(position);

            if(organizeEventItem.getStatus() != 2) {
                if(organizeEventItem.getParticipantType() == ActivityParticipantTypeEnum.INITIATOR.getIndex()) {
                    GetCourseCreatorActivity.start(getContext(), organizeEventItem.getLingkeId());
                } else {
                    if (UserPrefer.getUserInfo() != null) {
                        GetCourseOtherActivity.start(getContext(), organizeEventItem.getLingkeId());
                    } else {
                        SignInActivity.start(getContext());
                    }
                }
            } else {
                GetCourseListActivity.start(getContext(), organizeEventItem.getLingkeId());
            }
        });

        return adapter;
    }

    @Override
    protected void reqList(int pageNo, int pageSize) {
        new HttpRequest<LingKeModelEntity>() {
            @Override
            public String createJson() {
                Map<String, Object> map = new HashMap<>();
                map.put("organization_id", orgId);
                map.put("page_no", pageNo);
                map.put("page_size", pageSize);
                return JSON.toJSONString(map);
            }

            @Override
            protected void onSuccess(LingKeModelEntity entity) {
                // The page is converted into a separate list first, so an empty page leaves
                // organizeEventItems and the empty view untouched.
                List<OrganizeEventItem> items = new ArrayList<>();

                for (ActivityLingkeBookInst activityLingkeBookInst : entity.getData()) {
                    items.add(EventConvert.convertDetailItem(activityLingkeBookInst));
                }

                if(!items.isEmpty()) {
                    organizeEventItems.addAll(items);
                    mEmptyView.setVisibility(View.GONE);
                    // This checks the first item of the current page only when it is also the
                    // first item of the whole list. showToSettingDialog checks that item again.
                    if(items.get(0) == organizeEventItems.get(0) && items.get(0).getParticipantType() == ActivityParticipantTypeEnum.INITIATOR.getIndex() && items.get(0).getStatus() == 3) {
                        showToSettingDialog();
                    }
                }

                // Only this page's items are passed on, not the accumulated organizeEventItems.
                setReqListSuccess(ConvertUtils.toObject(items));
            }

            @Override
            protected void onFail(int errorNo, String errorMsg, BaseEntity baseEntity) {
                super.onFail(errorNo, errorMsg, baseEntity);
            }
        }.start(OrganizeService.class, "orgEventHasList");
    }

    @Override
    protected void listEmpty() {
        // Shows the empty view; onSuccess hides it again as soon as a non-empty page arrives.
        mEmptyView.setVisibility(View.VISIBLE);
    }

    /**
     * Shows nothing unless the first item has status 3 and participant type INITIATOR.
     */
    private void showToSettingDialog() {
        if(!organizeEventItems.isEmpty() && organizeEventItems.get(0).getStatus() == 3 && organizeEventItems.get(0).getParticipantType() == ActivityParticipantTypeEnum.INITIATOR.getIndex()) {
            lingkeId = organizeEventItems.get(0).getLingkeId();
            new ComMaterialDialog.Builder(getContext())
                    .setMessage("您创建的活动未完成设置")
                    .setPositiveButton("前往设置", (dialog, which) -> WechatSubscriptionSetActivity.start(getActivity(), lingkeId))
                    .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                    .create().show();
        }
    }
}
