/*
 * Connects ProvinceRankFragment to its views. The constructor looks up the RecyclerView and the
 * EmptyView by id in the given root view and stores them in the fragment's fields, and unbind()
 * sets those fields back to null. findRequiredViewAsType throws if a view is missing or has
 * another type.
 */
package com.fensazo.mobile.view.readforlove.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;
import com.fensazo.mobile.widget.EmptyView;

public class ProvinceRankFragment_ViewBinding implements Unbinder {
    private ProvinceRankFragment target;

    @UiThread
    public ProvinceRankFragment_ViewBinding(ProvinceRankFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rlv_province_rank, "field 'mRecyclerView'", RecyclerView.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.province_rank_empty, "field 'mEmptyView'", EmptyView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProvinceRankFragment target = this.target;
        // Calling unbind() twice throws here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mEmptyView = null;
    }
}
