/*
 * Shows one reward fetched by id and, when the caller asks for controls, lets the user edit or
 * delete it. initData loads the reward through RewardInfo.getRewardDetail and caches it in
 * uProductI; update and reqDelete both depend on that cache and do nothing until it is filled. The
 * banner auto-scrolls only between onResume and onPause. The caller gets RESULT_OK after a
 * successful edit on the modify screen and RESULT_CANCELED after a delete.
 */
package com.fensazo.mobile.view.event.organization.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.BaseActivity;
import com.fensazo.mobile.common.utils.StringUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.OrganizeService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.org.UProductI;
import com.fensazo.mobile.view.event.dating.dialog.ComMaterialDialog;
import com.fensazo.mobile.view.event.organization.entity.RewardInfo;
import com.fensazo.mobile.view.home.dialog.LoadingDialog;
import com.fensazo.mobile.view.main.banner.BannerUtils;

import java.util.HashMap;
import java.util.Map;

public class RewardDetailActivity extends BaseActivity {

    private static final String EXTRA_SHOW_CTRL = "showCtrl";
    private static final String EXTRA_REWARD_ID = "rewardId";

    /**
     * Request code for the modify screen, checked in onActivityResult.
     */
    private static final int REQ_MODIFY = 0x1;

    private LoadingDialog mLoadingDialog;

    @BindView(R.id.reward_detail_banner)
    ConvenientBanner mConvenientBanner;
    @BindView(R.id.reward_detail_control_layout)
    LinearLayout controlLayout;
    @BindView(R.id.reward_detail_name)
    TextView nameTextView;
    @BindView(R.id.reward_detail_price)
    TextView priceTextView;
    @BindView(R.id.reward_detail_intro)
    TextView introTextView;


    /**
     * Null until the detail request returns a non-null product; update and reqDelete check it
     * before acting.
     */
    private UProductI uProductI;

    @Override
    protected void initView(Bundle savedInstanceState) {

        // Controls stay hidden unless the caller passes true; both start and
        // startActivityForResult set this extra.
        boolean showCtrl = getIntent().getBooleanExtra(EXTRA_SHOW_CTRL, false);
        if(!showCtrl){
            controlLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        mLoadingDialog = new LoadingDialog(this);
        // A missing extra falls back to id 0.
        int rewardId = getIntent().getIntExtra(EXTRA_REWARD_ID, 0);
        RewardInfo.getRewardDetail(rewardId, uProductI -> {
            // A null result leaves the fields blank and the cache null, so edit and delete do
            // nothing.
            if(uProductI != null){
                this.uProductI = uProductI;
                nameTextView.setText(uProductI.getName());

                // The stored price is in fen and is shown in yuan via StringUtils.parseFenToYuan;
                // intValue drops any fractional part before the conversion.
                priceTextView.setText("价值" + StringUtils.parseFenToYuan(uProductI.getPrice().intValue()) + "元");
                introTextView.setText(uProductI.getDetail());
                BannerUtils.setRewardImgPages(mConvenientBanner, this, uProductI.getImgList());
            }
        });
    }

    @OnClick(R.id.reward_detail_modify)
    void update(){
        if(uProductI != null){
            RewardPubOrModifyActivity.startActivityForResult(RewardDetailActivity.this, REQ_MODIFY, uProductI);
        }
    }

    @OnClick(R.id.reward_detail_delete)
    void delete(){
        // Deletion needs confirmation; only the positive button reaches reqDelete.
        new ComMaterialDialog.Builder(this)
                .setMessage("确认删除吗？")
                .setPositiveButton("确认", (dialog, which) -> {
                    dialog.dismiss();
                    reqDelete();
                })
                .setNegativeButton("取消", (dialog, which) -> {
                    dialog.dismiss();
                })
                .create().show();
    }

    @Override
    public void onResume() {
        // Scrolling restarts each time the screen comes to the foreground and stops in onPause, so
        // it does not run while the screen is paused.
        super.onResume();
        //开始轮播
        mConvenientBanner.startTurning(2000);
    }

    @Override
    public void onPause() {
        super.onPause();
        //结束轮播
        mConvenientBanner.stopTurning();
    }

    public static void start(Context context, int rewardId, boolean showCtrl){
        Intent intent = new Intent(context, RewardDetailActivity.class);
        intent.putExtra(EXTRA_REWARD_ID, rewardId);
        intent.putExtra(EXTRA_SHOW_CTRL, showCtrl);
        context.startActivity(intent);
    }

    public static void startActivityForResult(Activity activity, int rewardId, boolean showCtrl, int reqCode){
        Intent intent = new Intent(activity, RewardDetailActivity.class);
        intent.putExtra(EXTRA_REWARD_ID, rewardId);
        intent.putExtra(EXTRA_SHOW_CTRL, showCtrl);
        activity.startActivityForResult(intent, reqCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful edit also closes this screen and forwards RESULT_OK, so this screen does
        // not stay open showing the pre-edit details.
        if(requestCode == REQ_MODIFY && resultCode == Activity.RESULT_OK){
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    private void reqDelete(){
        // Checked again because the confirm dialog can be accepted before the detail request has
        // returned.
        if(uProductI == null){
            return;
        }
        mLoadingDialog.show();
        new HttpRequest(){

            @Override
            public String createJson() {

                Map paramsMap = new HashMap();
                paramsMap.put("id", uProductI.getId());
                return JSON.toJSONString(paramsMap);
            }

            @Override
            protected void onSuccess(BaseEntity response) {

                mLoadingDialog.dismiss();
                // A delete is reported as RESULT_CANCELED, unlike RESULT_OK for an edit.
                setResult(Activity.RESULT_CANCELED);
                finish();
            }


            @Override
            protected void onFail(int code, String errorMessage, BaseEntity entity) {
                super.onFail(code, errorMessage, entity);
                // On failure the screen stays open with the cached reward.
                mLoadingDialog.dismiss();
            }
        }.start(OrganizeService.class, "rewardDelete");
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_reward_detail;
    }
}
