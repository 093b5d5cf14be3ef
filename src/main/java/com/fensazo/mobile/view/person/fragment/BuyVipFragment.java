package com.fensazo.mobile.view.person.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.BaseFragment;
import com.fensazo.mobile.view.person.activity.GetVIPActivity;

/**
 * VIPCardActivity的"开通VIP"页。
 * The VIP purchase itself (terms, balances, gift campaign, privileges, buy or recharge) lives in
 * GetVIPActivity; this tab opens it, and a purchase there closes the host with RESULT_OK, as the
 * read card tab does after its purchase.
 */
public class BuyVipFragment extends BaseFragment {

    @Override
    protected View getLayout(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_buy_vip, container, false);
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.btn_open_vip)
    protected void openVip() {
        startActivityForResult(new Intent(getContext(), GetVIPActivity.class), GetVIPActivity.REQ_GET_VIP);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // GetVIPActivity sets RESULT_OK once a VIP term is bought; the host's caller gets it too.
        if (requestCode == GetVIPActivity.REQ_GET_VIP && resultCode == Activity.RESULT_OK) {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }

    public static BuyVipFragment newInstance() {
        BuyVipFragment fragment = new BuyVipFragment();
        return fragment;
    }
}
