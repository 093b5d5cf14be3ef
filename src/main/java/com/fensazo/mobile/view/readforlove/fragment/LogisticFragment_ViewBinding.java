/*
 * Connects LogisticFragment to its views. The constructor looks up the RecyclerView and the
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

public class LogisticFragment_ViewBinding implements Unbinder {
    private LogisticFragment target;

    @UiThread
    public LogisticFragment_ViewBinding(LogisticFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rlv_logistics, "field 'mRecyclerView'", RecyclerView.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.city_logistics_empty, "field 'mEmptyView'", EmptyView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LogisticFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Setting target to null before clearing the fields makes any later unbind() call throw
        // instead of clearing a second time.
        this.target = null;

        target.mRecyclerView = null;
        target.mEmptyView = null;
    }
}
