/*
 * Shows the coupons screen by inflating its layout into the base fragment's container, and loads
 * no data of its own.
 */
package com.fensazo.mobile.view.person.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.BaseFragment;

public class CouponsFragment extends BaseFragment {

    /**
     * Left empty, so the screen holds only what the inflated layout defines.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected View getLayout(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_coupons, container, false);
    }
}
