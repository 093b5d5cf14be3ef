/*
 * 省份对应的用户列表 screen; it only inflates activity_pro_vince_user_rank and adds no behaviour.
 */
package com.fensazo.mobile.view.readforlove.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.fensazo.mobile.R;

/**
 * 省份对应的用户列表
 */
public class ProVinceUserRankActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pro_vince_user_rank);
    }
}
