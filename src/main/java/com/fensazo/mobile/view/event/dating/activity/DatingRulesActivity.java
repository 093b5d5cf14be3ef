/*
 * Static rules page whose content lives entirely in its layout. start opens it without extras, and
 * the back button finishes it, so initView and initData have nothing to do.
 */
package com.fensazo.mobile.view.event.dating.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.OnClick;

import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.BaseActivity;

/**
 * 约读规则
 */
public class DatingRulesActivity extends BaseActivity {


    public static void start(Context context) {
        Intent intent = new Intent(context, DatingRulesActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_dating_rules;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {

    }
    
    @OnClick(R.id.rl_back)
    public void back() {
        finish();
    }
}
