/*
 * Shows a paged list of labels loaded from the server and closes when the complete button is
 * pressed. The list hooks work together: `initAdapter` wraps `labelInfos` in a `LabelAdapter`, and
 * `reqList` posts page_no and page_size to `UserService` "queryPreferenceLabelList". A non-empty
 * reply is appended to that same list and hides the empty view, and every reply is passed on
 * through `setReqListSuccess`. `listEmpty` shows the empty view again. On destroy, the activity
 * writes false through `UserPrefer.setNoEditPrefer` before the base teardown runs.
 */
package com.fensazo.mobile.view.person.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fensazo.mobile.R;
import com.fensazo.mobile.cache.prefer.UserPrefer;
import com.fensazo.mobile.common.base.ListBaseActivity;
import com.fensazo.mobile.common.utils.ConvertUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.UserService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.user.LabelInfo;
import com.fensazo.mobile.http.entity.user.LabelListEntity;
import com.fensazo.mobile.view.person.adapter.LabelAdapter;
import com.fensazo.mobile.widget.EmptyView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MinePreferenceActivity extends ListBaseActivity {

    private static final String EXTRA_IS_FIRST_START = "isFirstStart";

    @BindView(R.id.empty_view)
    EmptyView mEmptyView;
    @BindView(R.id.preference_label)
    RecyclerView mRecyclerView;

    private LabelAdapter mLabelAdapter;

    /**
     * The same list object is handed to `LabelAdapter` in `initAdapter` and appended to in
     * `onSuccess`, so it is changed in place and never reassigned.
     */
    private List<LabelInfo> labelInfos = new ArrayList<>();

    @Override
    protected void initData() {
        super.initData();
    }


    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    /**
     * Starts the screen with the boolean stored under `EXTRA_IS_FIRST_START`; a context that is
     * not an Activity would also need `FLAG_ACTIVITY_NEW_TASK` for `startActivity` to succeed.
     */
    public static void start(Context context, boolean isFirstStart) {
        Intent intent = new Intent(context, MinePreferenceActivity.class);
        intent.putExtra(EXTRA_IS_FIRST_START, isFirstStart);
        context.startActivity(intent);
    }

    @Override
    protected BaseQuickAdapter initAdapter() {
        mLabelAdapter = new LabelAdapter(labelInfos, this);
        return mLabelAdapter;
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    protected void reqList(int pageNo, int pageSize) {
        new HttpRequest<LabelListEntity>() {
            @Override
            public String createJson() {
                // Builds a JSON object with the two paging numbers as integers; for example,
                // pageNo 2 and pageSize 20 give page_no 2 and page_size 20.
                Map<String, Object> param = new HashMap<>(4);
                param.put("page_no", pageNo);
                param.put("page_size", pageSize);
                return JSON.toJSONString(param);
            }

            @Override
            protected void onSuccess(LabelListEntity labelListEntity) {
                // Copies the reply's items one by one into a fresh list, which then serves both as
                // the rows to append and as the page reported to the base class.
                List<LabelInfo> newData = new ArrayList<>();
                for (LabelInfo labelInfo : labelListEntity.getData()) {
                    newData.add(labelInfo);
                }

                // An empty page leaves `labelInfos` and the empty view untouched but is still
                // reported below.
                if (!newData.isEmpty()) {
                    mEmptyView.setVisibility(View.GONE);
                    labelInfos.addAll(newData);
                }
                // The page, converted by `ConvertUtils.toObject`, is reported even when it has no
                // items.
                setReqListSuccess(ConvertUtils.toObject(newData));
            }

            @Override
            protected void onFail(int errorCode, String errorMessage, BaseEntity entity) {
                // Failure handling is left entirely to `HttpRequest`'s own `onFail`.
                super.onFail(errorCode, errorMessage, entity);
            }
        }.start(UserService.class, "queryPreferenceLabelList");
    }

    @Override
    protected void listEmpty() {
        // Shown here and hidden again only when a later successful page brings items.
        mEmptyView.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.preference_complete)
    void complete() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // The preference is written before `super.onDestroy()`, so it is set while the activity is
        // still being torn down.
        UserPrefer.setNoEditPrefer(false);
        super.onDestroy();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_mine_preference;
    }
}
