/*
 * Attaches a DatingFragment to views in its layout: the constructor looks up the trends_list and
 * empty ids under the source view and stores them in the fragment's fields, and unbind sets both
 * back to null, allowing one unbind per binding.
 */
package com.fensazo.mobile.view.event.dating.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;
import com.fensazo.mobile.widget.EmptyView;

public class DatingFragment_ViewBinding implements Unbinder {
    private DatingFragment target;

    @UiThread
    public DatingFragment_ViewBinding(DatingFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.trends_list, "field 'mRecyclerView'", RecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty, "field 'emptyView'", EmptyView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DatingFragment target = this.target;
        // Because target is nulled just below, a second unbind fails here instead of clearing the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.emptyView = null;
    }
}
