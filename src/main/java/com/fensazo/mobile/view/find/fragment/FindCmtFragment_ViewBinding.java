/*
 * Assigns FindCmtFragment's clv_content and empty_view from views found by id under the given
 * root, and sets them back to null on unbind. The constructor fails if either view is absent or
 * has the wrong type.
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

public class FindCmtFragment_ViewBinding implements Unbinder {
    private FindCmtFragment target;

    @UiThread
    public FindCmtFragment_ViewBinding(FindCmtFragment target, View source) {
        this.target = target;

        target.clv_content = Utils.findRequiredViewAsType(source, R.id.clv_content, "field 'clv_content'", RecyclerView.class);
        target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", EmptyView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FindCmtFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind call throw instead of running again.
        this.target = null;

        target.clv_content = null;
        target.empty_view = null;
    }
}
