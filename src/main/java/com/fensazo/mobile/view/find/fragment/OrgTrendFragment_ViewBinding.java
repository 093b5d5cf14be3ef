/*
 * Links OrgTrendFragment's two @BindView fields to views in the inflated layout. The constructor
 * looks up org_trend_list and org_trend_empty with their required types, and unbind sets both
 * fields and the stored target to null.
 */
package com.fensazo.mobile.view.find.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;
import com.fensazo.mobile.widget.EmptyView;

public class OrgTrendFragment_ViewBinding implements Unbinder {
    private OrgTrendFragment target;

    @UiThread
    public OrgTrendFragment_ViewBinding(OrgTrendFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.org_trend_list, "field 'mRecyclerView'", RecyclerView.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.org_trend_empty, "field 'mEmptyView'", EmptyView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrgTrendFragment target = this.target;
        // A null target means unbind already ran, so a second call throws instead of clearing the
        // fields again.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mEmptyView = null;
    }
}
