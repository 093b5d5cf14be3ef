/*
 * Shows the user agreement layout under a fixed title; there is nothing to load, and the back
 * button simply closes the screen.
 */
package com.fensazo.mobile.view.person.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.BaseActivity;

public class UserAgreementActivity extends BaseActivity {

  @BindView(R.id.tv_title)
  TextView tv_title;

  @Override
  protected int getLayout() {
    return R.layout.activity_user_agreement;
  }

  @Override
  protected void initView(Bundle savedInstanceState) {
    tv_title.setText("用户协议");
  }

  @Override
  protected void initData() {

  }

  @OnClick({R.id.rl_back})
  protected void Onclick() {
    finish();
  }

}
