/*
 * Lets the user tick award entries and file one complaint covering all of them. initData loads two
 * lists for the same id through RewardInfo.getComplaintList; the two calls differ only in their
 * fourth argument, 0 and 1. The results fill two adapters, and tapping a row flips its check flag.
 * The complaint button gathers the checked items from both adapters into a comma-separated id
 * string and posts it to complainAward. If both loads come back null, the button is greyed out and
 * made unclickable.
 */
package com.fensazo.mobile.view.event.organization.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.BaseActivity;
import com.fensazo.mobile.common.utils.ListUtils;
import com.fensazo.mobile.common.utils.ToastUtils;
import com.fensazo.mobile.common.utils.UIUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.OrganizeService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.org.ActivityUserAwardEntity;
import com.fensazo.mobile.view.event.organization.adapter.ComplainAdapter;
import com.fensazo.mobile.view.event.organization.convert.EventConvert;
import com.fensazo.mobile.view.event.organization.entity.ComplainItem;
import com.fensazo.mobile.view.event.organization.entity.RewardInfo;
import com.fensazo.mobile.view.person.activity.LuckDrawListActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class ComplainActivity extends BaseActivity {
    private static final String EXTRA_LINGKE_ID = "extraLingkeId";

    @BindView(R.id.complain_rg)
    LinearLayout mRadioGroup;
    @BindView(R.id.complain_reward_list)
    RecyclerView rewardRecyclerView;
    @BindView(R.id.complain_rb_not_send)
    TextView notSentTextView;
    @BindView(R.id.complain_rb_cheat)
    TextView sendTextView;
    @BindView(R.id.complain_send_order_list)
    RecyclerView orderRecyclerView;
    @BindView(R.id.complaint)
    Button mButton;

    private ComplainAdapter mReceivedAdapter;
    private ComplainAdapter notReceivedAdapter;
    /**
     * receivedAward backs rewardRecyclerView and notReceivedAward backs orderRecyclerView. Both
     * lists are filled in place by the load callbacks.
     */
    private List<ComplainItem> receivedAward = new ArrayList<>();
    private List<ComplainItem> notReceivedAward = new ArrayList<>();
    private int id;

    /**
     * Each flag is set when its load returns null. setAllEmpty acts only once both are true, so it
     * works whichever callback arrives last.
     */
    private boolean isNotSendEmpty = false;
    private boolean isSendEmpty = false;


    @Override
    protected void initView(Bundle bundle) {
        id = getIntent().getIntExtra(EXTRA_LINGKE_ID, 0);
        rewardRecyclerView.setLayoutManager(UIUtils.getScrollManager(this));
        orderRecyclerView.setLayoutManager(UIUtils.getScrollManager(this));
        mReceivedAdapter = new ComplainAdapter(receivedAward, true);
        notReceivedAdapter = new ComplainAdapter(notReceivedAward, false);
        rewardRecyclerView.setAdapter(mReceivedAdapter);
        mReceivedAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Flips the tapped item's flag and redraws the list. These flags are what getAllId
            // filters on later.
            receivedAward.get(position).setCheck(!receivedAward.get(position).isCheck());
            mReceivedAdapter.notifyDataSetChanged();
        });
        notReceivedAdapter.setOnItemClickListener((adapter, view, position) -> {
            notReceivedAward.get(position).setCheck(!notReceivedAward.get(position).isCheck());
            notReceivedAdapter.notifyDataSetChanged();
        });
        orderRecyclerView.setAdapter(notReceivedAdapter);

        // The complaint button's listener is set here, not by the view binding.
        mButton.setOnClickListener(view -> complain());
    }

    public static void start(Context context, int id) {
        Intent intent = new Intent(context, ComplainActivity.class);
        intent.putExtra(EXTRA_LINGKE_ID, id);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        // 已领取
        RewardInfo.getComplaintList(1, 20, 1, 0, id, list -> {
            // Only null counts as empty. An empty non-null list just refreshes the adapter and
            // leaves the text view and the button unchanged.
            if (list != null) {
                for (ActivityUserAwardEntity.ActivityUserAwardBean bean : list) {
                    receivedAward.add(EventConvert.convertComplain(bean));
                }
                mReceivedAdapter.notifyDataSetChanged();
            } else {
                // Hides notSentTextView and records that this load was empty.
                notSentTextView.setVisibility(View.GONE);
                isNotSendEmpty = true;
                setAllEmpty();
            }
        });
        RewardInfo.getComplaintList(1, 20, 1, 1, id, list -> {
            if (list != null) {
                for (ActivityUserAwardEntity.ActivityUserAwardBean bean : list) {
                    notReceivedAward.add(EventConvert.convertComplain(bean));
                }
                notReceivedAdapter.notifyDataSetChanged();
            } else {
                sendTextView.setVisibility(View.GONE);
                isSendEmpty = true;
                setAllEmpty();
            }
        });
    }

    private void setAllEmpty() {
        if (isSendEmpty && isNotSendEmpty) {
            // Nothing in this class makes the button clickable again once this branch runs.
            mButton.setClickable(false);
            mButton.setBackgroundResource(R.drawable.bg_round_black_grey);
        }
    }

    @OnClick(R.id.complain_check_reward)
    void checkAward() {
        LuckDrawListActivity.startForResult(this, 1);
    }


    private void complain() {
        String complainList = getAllId();
        // getAllId returns "" when no item is checked in either list, so no request is sent.
        if (TextUtils.isEmpty(complainList)) {
            ToastUtils.showSingleToast("请选择您要投诉的物品");
            return;
        }
        new HttpRequest() {
            @Override
            public String createJson() {
                Map<String, Object> params = new HashMap<>();
                // For example, checked items with complain ids 5 and 9 send {"id":"5,9"}, with the
                // ids joined into a single string.
                params.put("id", complainList);

                return JSON.toJSONString(params);
            }

            @Override
            protected void onSuccess(BaseEntity entity) {
                ToastUtils.showSingleToast("投诉成功，请等候客服处理");
                finish();
            }

            // Only passes the failure to the base class; the screen stays open.
            @Override
            protected void onFail(int code, String message, BaseEntity entity) {
                super.onFail(code, message, entity);
            }
        }.start(OrganizeService.class, "complainAward");
    }

    private List<ComplainItem> getReceivedItem(List<ComplainItem> list) {
        // java.util.stream exists on Android only from API 24. Older devices use ListUtils.filter
        // with the same predicate.
        if (Build.VERSION.SDK_INT >= 24) {
            return list.stream().filter(item -> item.isCheck()).collect(Collectors.toList());

        } else {
            return ListUtils.filter(list, item -> item.isCheck());
        }
    }

    /**
     * Checked items from the first adapter come first, then those from the second, each in adapter
     * order. Commas go only between ids: ids 3, 7 and 12 give "3,7,12", and a single id 3 gives
     * "3".
     */
    private String getAllId() {
        List<ComplainItem> receivedList = getReceivedItem(mReceivedAdapter.getData());

        List<ComplainItem> notReceivedList = getReceivedItem(notReceivedAdapter.getData());
        if (receivedList.isEmpty() && notReceivedList.isEmpty()) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        List<ComplainItem> list = new ArrayList<>();
        list.addAll(receivedList);
        list.addAll(notReceivedList);
        for (int i = 0; i < list.size(); i++) {
            builder.append(list.get(i).getComplainId());
            if (i != list.size() - 1) {
                builder.append(",");
            }
        }
        return builder.toString();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_complain;
    }
}
