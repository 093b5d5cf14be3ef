/*
 * Collects a new nickname, shows its length while the user types, and returns it to the caller
 * when the complete row is tapped. Nothing is sent to a server here. The caller receives the name
 * under PARAM_NAME, with the result code REQ_USER_EDIT_NAME.
 */
package com.fensazo.mobile.view.person.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.BaseActivity;
import com.fensazo.mobile.common.utils.StringUtils;
import com.fensazo.mobile.common.utils.ToastUtils;

/**
 * 更改用户昵称业务
 */
public class UserEditNameActivity extends BaseActivity {

    public static final int REQ_USER_EDIT_NAME = 0x0002;
    /**
     * Intent key the caller reads to get the entered name.
     */
    public static final String PARAM_NAME = "userName";

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_name)
    TextView et_name;
    @BindView(R.id.tv_name_length)
    TextView tv_name_length;
    @BindView(R.id.tv_complete)
    TextView tv_complete;

    @Override
    protected int getLayout() {
        return R.layout.activity_user_edit_name;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tv_title.setText("昵称");
        tv_complete.setText("保存");

        initName();
    }

    @Override
    protected void initData() {
    }

    /**
     * 输入时显示昵称长度
     */
    private void initName(){

        et_name.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // length counts UTF-16 units of the whole text, so a character outside the basic
                // plane, such as many emoji, counts as 2.
                tv_name_length.setText(String.valueOf(s.length()));
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }


    /**
     * The request code is chosen by the caller; the result code set on save is always
     * REQ_USER_EDIT_NAME.
     */
    public static void startForResult(int REQ_EDIT, Activity activity) {
        Intent intent = new Intent(activity, UserEditNameActivity.class);
        activity.startActivityForResult(intent, REQ_EDIT);
    }


    @OnClick({R.id.rl_back, R.id.rl_complete})
    protected void Onclick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_complete:

                String userName = et_name.getText().toString();

                // An empty name shows a toast and keeps the screen open. Otherwise the text is
                // returned as typed, with no trimming done here.
                if (StringUtils.isEmpty(userName)) {
                    ToastUtils.showSingleToast("请为自己起个漂亮的名字吧~");
                } else {
                    Intent intent = new Intent();
                    intent.putExtra(PARAM_NAME, userName);
                    setResult(REQ_USER_EDIT_NAME, intent);
                    finish();
                }

                break;

        }
    }
}
