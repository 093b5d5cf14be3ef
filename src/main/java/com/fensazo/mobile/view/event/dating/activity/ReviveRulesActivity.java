/*
 * Shows the revive card rules from the activity_revive_rules layout and only closes on back.
 * initView and initData are empty, so no data is loaded.
 */
package com.fensazo.mobile.view.event.dating.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.OnClick;

import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.BaseActivity;

/**
 * 复活卡详情
 */
public class ReviveRulesActivity extends BaseActivity {
    @Override
    protected int getLayout() {
        return R.layout.activity_revive_rules;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {

    }

    /**
     * Called from ReviveCardActivity.toReviveDetail.
     */
    public static void start(Context context){
        context.startActivity(new Intent(context, ReviveRulesActivity.class));
    }

    @OnClick(R.id.rl_back)
    public void back(){
        finish();
    }
}
