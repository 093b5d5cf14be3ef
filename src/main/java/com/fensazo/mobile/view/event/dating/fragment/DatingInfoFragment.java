/*
 * Marked deprecated, this fragment inflates the fragment_dating_info layout for a ScrollableHelper
 * host and reports null when asked for its scrollable view.
 */
package com.fensazo.mobile.view.event.dating.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.scrollablelayout.ScrollableHelper;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.BaseFragment;

/**
 *
 * 深聊详情文一体
 * 废弃
 */
@Deprecated
public class DatingInfoFragment extends BaseFragment implements ScrollableHelper.ScrollableContainer {



    @Override
    protected View getLayout(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false leaves attaching the inflated view to the container to the fragment
        // framework.
        return inflater.inflate(R.layout.fragment_dating_info, container, false);
    }

    @Override
    protected void initData() {


    }


    public static DatingInfoFragment newInstance() {

        return new DatingInfoFragment();
    }

    @Override
    public View getScrollableView() {
        return null;
    }
}
