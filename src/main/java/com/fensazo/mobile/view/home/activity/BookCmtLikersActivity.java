/*
 * Shows the users who liked one piece of content. start() puts a resource type and id into the
 * intent, initData reads them and calls getLikers, and getLikers posts them to the queryPraiseList
 * service. The reply fills the shared praiseList that the adapter displays. A loading dialog stays
 * up from the request until either callback dismisses it. On success the title changes to the
 * liker count and the empty view is shown or hidden.
 */
package com.fensazo.mobile.view.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.BaseActivity;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.ChallengeService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.challenge.PraiseInfoBean;
import com.fensazo.mobile.http.entity.challenge.PraiseListEntity;
import com.fensazo.mobile.view.home.adapter.BookCmtLikersAdapter;
import com.fensazo.mobile.view.home.dialog.LoadingDialog;
import com.fensazo.mobile.widget.EmptyView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 点赞的人：某条内容（书评 1、挑战 3、书友会动态 7 等，由 resource_type 区分）的点赞用户列表。
 */
public class BookCmtLikersActivity extends BaseActivity {

    /**
     * Intent extra keys shared by start() and initData(). A caller that skips start() must use
     * these same keys, or initData reads type 0 and a null id.
     */
    private static final String EXTRA_RESOURCE_TYPE = "resourceType";
    private static final String EXTRA_RESOURCE_ID = "resourceId";

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.liker_list)
    RecyclerView recyclerView;
    @BindView(R.id.empty)
    EmptyView emptyView;

    private int resourceType;
    private String resourceId;
    /**
     * Created once and handed to the adapter in initView. It is refilled in place rather than
     * replaced, so the adapter keeps showing this same list object.
     */
    private List<PraiseInfoBean> praiseList = new ArrayList<>();
    private BookCmtLikersAdapter likersAdapter;
    private LoadingDialog loadingDialog;

    @Override
    protected int getLayout() {
        return R.layout.activity_book_cmt_likers;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tv_title.setText("点赞的人");
        likersAdapter = new BookCmtLikersAdapter(praiseList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(likersAdapter);
        loadingDialog = new LoadingDialog(this);
    }

    @Override
    protected void initData() {
        // A missing type extra reads as 0 and a missing id as null. Both are kept in fields that
        // createJson reads when the request body is built.
        resourceType = getIntent().getIntExtra(EXTRA_RESOURCE_TYPE, 0);
        resourceId = getIntent().getStringExtra(EXTRA_RESOURCE_ID);
        getLikers();
    }

    /**
     * Needs loadingDialog and likersAdapter from initView to exist already, because it shows the
     * dialog at once and onSuccess touches the adapter.
     */
    private void getLikers() {
        loadingDialog.show();
        new HttpRequest<PraiseListEntity>() {
            @Override
            public String createJson() {
                Map<String, Object> params = new HashMap<>();
                params.put("resource_type", resourceType);
                params.put("resource_id", resourceId);
                return JSON.toJSONString(params);
            }

            @Override
            protected void onSuccess(PraiseListEntity entity) {
                praiseList.clear();
                praiseList.addAll(entity.getData());
                likersAdapter.notifyDataSetChanged();
                // Replaces the fixed heading from initView with the count; for example, three
                // likers gives "3人点赞".
                tv_title.setText(praiseList.size() + "人点赞");
                emptyView.setVisibility(praiseList.isEmpty() ? View.VISIBLE : View.GONE);
                loadingDialog.dismiss();
            }

            @Override
            protected void onFail(int code, String message, BaseEntity entity) {
                // Base failure handling runs first. The dialog is closed here too, because
                // onSuccess is the only other place that dismisses it.
                super.onFail(code, message, entity);
                loadingDialog.dismiss();
            }
        }.start(ChallengeService.class, "queryPraiseList");
    }

    @OnClick(R.id.rl_back)
    void back() {
        finish();
    }

    /**
     * Static launcher that packs both values under the keys above, so callers never handle the
     * intent extras themselves.
     */
    public static void start(Context context, int resourceType, String resourceId) {
        Intent intent = new Intent(context, BookCmtLikersActivity.class);
        intent.putExtra(EXTRA_RESOURCE_TYPE, resourceType);
        intent.putExtra(EXTRA_RESOURCE_ID, resourceId);
        context.startActivity(intent);
    }
}
