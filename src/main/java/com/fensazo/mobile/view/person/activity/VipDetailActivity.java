/*
 * Lists VIP privileges handed over by the caller. start puts the list into the intent as a
 * Serializable extra under the key "vipInfos", and initData reads it back under the same key and
 * gives it to the adapter.
 */
package com.fensazo.mobile.view.person.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.BaseActivity;
import com.fensazo.mobile.view.person.adapter.VipDetailAdapter;
import com.fensazo.mobile.view.person.entity.VIPDetailInfo;

import java.io.Serializable;
import java.util.List;

public class VipDetailActivity extends BaseActivity {

    @BindView(R.id.vip_right_list)              RecyclerView mRecyclerView;

    @Override
    protected int getLayout() {
        return R.layout.activity_vip_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        // The key must match the one used in start. The cast is unchecked, and if the activity was
        // started without the extra, the adapter receives null.
        List<VIPDetailInfo> vipInfos = (List<VIPDetailInfo>) getIntent().getSerializableExtra("vipInfos");
        VipDetailAdapter vipDetailAdapter = new VipDetailAdapter(vipInfos);
        mRecyclerView.setAdapter(vipDetailAdapter);
    }

    public static void start(Context context, List<VIPDetailInfo> vipInfos) {
        Intent intent = new Intent(context, VipDetailActivity.class);
        // The list must be a Serializable implementation such as ArrayList; otherwise this cast
        // throws ClassCastException.
        intent.putExtra("vipInfos", (Serializable) vipInfos);
        context.startActivity(intent);
    }
}
