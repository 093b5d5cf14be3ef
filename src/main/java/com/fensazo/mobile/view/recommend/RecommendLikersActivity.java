/*
 * Shows who liked a recommended menu. start packs the like count and menu id into an Intent;
 * initData reads them back, shows the count in the header and requests the praise list through the
 * queryPraiseList service. Results are copied into the same praiseList the adapter was built on,
 * so notifyDataSetChanged is enough to redraw. A loading dialog covers the request and is
 * dismissed on both success and failure.
 */
package com.fensazo.mobile.view.recommend;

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
import com.fensazo.mobile.view.home.dialog.LoadingDialog;
import com.fensazo.mobile.view.recommend.adapter.LikerListAdapter;
import com.fensazo.mobile.widget.EmptyView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecommendLikersActivity extends BaseActivity {

    @BindView(R.id.empty)
    EmptyView emptyView;
    @BindView(R.id.liker_list)
    RecyclerView recyclerView;
    @BindView(R.id.tv_like_num)
    TextView textView;
    /**
     * The adapter wraps praiseList itself, so the list has to be changed in place rather than
     * reassigned.
     */
    private LikerListAdapter adatper;
    private List<PraiseInfoBean> praiseList = new ArrayList<>();
    private int likeNum = 0;
    private static final String EXTRA_PRAISE_NUM = "praiseNum";
    private static final String EXTRA_REC_MENU_ID = "rec_menu_id";
    private String menuId;
    private LoadingDialog loadingDialog;

    @Override
    protected int getLayout() {
        return R.layout.activity_recommend_liker;
    }

    @Override
    protected void initData() {
        // The count defaults to 0 when the extra is missing, and menuId is then null.
        likeNum = getIntent().getIntExtra(EXTRA_PRAISE_NUM, 0);
        // The count is prefixed to a fixed label, for example 3 becomes "3人觉得很赞".
        textView.setText(likeNum + "人觉得很赞");
        menuId = getIntent().getStringExtra(EXTRA_REC_MENU_ID);
        // This relies on initView having run already, because getLikers shows the loadingDialog
        // that initView creates.
        getLikers();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        adatper = new LikerListAdapter(praiseList);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adatper);
        loadingDialog = new LoadingDialog(RecommendLikersActivity.this);
    }

    private void getLikers() {
        loadingDialog.show();
        new HttpRequest<PraiseListEntity>() {
            @Override
            public String createJson() {
                // The request body is a JSON object with a fixed resource_type and the menu id as
                // resource_id.
                Map<String, Object> params = new HashMap<>();
                params.put("resource_type", 5);
                params.put("resource_id", menuId);
                return JSON.toJSONString(params);
            }

            @Override
            protected void onSuccess(PraiseListEntity praiseInfoBeanList) {
                // An empty result leaves the previous list and the empty view untouched; only a
                // non-empty one replaces the contents.
                if (!praiseInfoBeanList.getData().isEmpty()) {
                    praiseList.clear();
                    praiseList.addAll(praiseInfoBeanList.getData());
                    adatper.notifyDataSetChanged();
                    if (praiseList == null || praiseList.isEmpty()) {
                        emptyView.setVisibility(View.VISIBLE);
                    } else {
                        emptyView.setVisibility(View.GONE);
                    }
                }
                loadingDialog.dismiss();
            }

            @Override
            protected void onFail(int errCode, String errMsg, BaseEntity baseEntity) {
                // The base failure handling runs first, and then the dialog is closed so it does
                // not stay on screen after an error.
                super.onFail(errCode, errMsg, baseEntity);
                loadingDialog.dismiss();
            }
        }.start(ChallengeService.class, "queryPraiseList");
    }

    /**
     * Callers pass the number shown in the header and the menu id used for the query; both travel
     * as Intent extras under the keys above.
     */
    public static void start(Context context, int num, String menuId) {
        Intent intent = new Intent(context, RecommendLikersActivity.class);
        intent.putExtra(EXTRA_PRAISE_NUM, num);
        intent.putExtra(EXTRA_REC_MENU_ID, menuId);
        context.startActivity(intent);
    }

    @OnClick(R.id.rl_back)
    public void back() {
        finish();
    }
}
