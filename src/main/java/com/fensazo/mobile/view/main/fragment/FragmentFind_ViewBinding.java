/*
 * Binds the two views a FragmentFind uses, a TabLayout and an ExtViewPager, from its inflated
 * layout into the fragment's fields, and nulls those fields again on unbind. Each lookup is
 * required, so the layout must contain both ids.
 */
package com.fensazo.mobile.view.main.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.fensazo.mobile.R;
import com.fensazo.mobile.widget.ExtViewPager;

public class FragmentFind_ViewBinding implements Unbinder {
    private FragmentFind target;

    @UiThread
    public FragmentFind_ViewBinding(FragmentFind target, View source) {
        this.target = target;

        target.tb_content = Utils.findRequiredViewAsType(source, R.id.tb_content, "field 'tb_content'", TabLayout.class);
        target.vp_content = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vp_content'", ExtViewPager.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        FragmentFind target = this.target;
        // A second unbind fails here, because the first one already nulled the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tb_content = null;
        target.vp_content = null;
    }
}
