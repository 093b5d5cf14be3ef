/*
 * Lists the prizes the signed-in user has won, filling a RecyclerView from the
 * queryLuckDrawGotList request. initView ties the adapter to the shared lucks list, and initData
 * fires the request whose success callback replaces the list contents and shows the empty view
 * when nothing came back. Both the class and its loader are marked deprecated.
 */
package com.fensazo.mobile.view.person.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.fensazo.mobile.R;
import com.fensazo.mobile.cache.AppCache;
import com.fensazo.mobile.common.base.BaseActivity;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.UserService;
import com.fensazo.mobile.http.entity.user.UserLuckDrawGotListEntity;
import com.fensazo.mobile.view.person.adapter.UserLuckDrawGotAdapter;
import com.fensazo.mobile.widget.EmptyView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 中奖记录
 */
@Deprecated
public class LuckDrawRecordActivity extends BaseActivity {

    @BindView(R.id.empty_view)
    EmptyView empty_view;

    @BindView(R.id.clv_content)
    RecyclerView clv_content;

    @BindView(R.id.tv_title)
    TextView tv_title;

    private UserLuckDrawGotAdapter gotAdapter;
    /**
     * The adapter is built over this same list, so the success callback changes it in place and
     * then notifies the adapter.
     */
    private List<UserLuckDrawGotListEntity.DataBean> lucks = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.activity_luck_draw_record;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tv_title.setText("中奖记录");
        gotAdapter = new UserLuckDrawGotAdapter(lucks);
        clv_content.setLayoutManager(new LinearLayoutManager(this));
        clv_content.setAdapter(gotAdapter);
    }

    @Override
    protected void initData() {
        getLuckDrawRecord();
    }

    @OnClick(R.id.rl_back)
    protected void OnBackClick() {
        finish();
    }

    /**
     * 获取到获得了什么东西
     *
     */
    @Deprecated
    private void getLuckDrawRecord() {
        new HttpRequest<UserLuckDrawGotListEntity>() {

            @Override
            public String createJson() {
                Map<String, Object> params = new HashMap<>();
                // Requires a cached user entity with data, since its id is read for the request.
                params.put("user_id", AppCache.getUserEntity().getData().getId());
                return JSON.toJSONString(params);
            }

            @Override
            protected void onSuccess(UserLuckDrawGotListEntity entity) {
                // Clearing first makes a reload replace the rows rather than append to them.
                lucks.clear();
                lucks.addAll(entity.getData());
                gotAdapter.notifyDataSetChanged();
                // For an empty result, the empty view is shown over the now empty list; otherwise
                // it is hidden.
                if (lucks.isEmpty()) {
                    empty_view.setVisibility(View.VISIBLE);
                } else {
                    empty_view.setVisibility(View.GONE);
                }
            }
        }.start(UserService.class, "queryLuckDrawGotList");
    }
}
