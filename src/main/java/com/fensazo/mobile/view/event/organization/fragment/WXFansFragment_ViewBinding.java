/*
 * Binds the list and the empty view of WXFansFragment by id and clears both fields on unbind. A
 * second unbind throws.
 */
package com.fensazo.mobile.view.event.organization.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;
import com.fensazo.mobile.widget.EmptyView;

public class WXFansFragment_ViewBinding implements Unbinder {
    private WXFansFragment target;

    /**
     * Throws if fragment_wx_fans lacks either id or has a view of the wrong type.
     */
    @UiThread
    public WXFansFragment_ViewBinding(WXFansFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.org_intro_fresh, "field 'mRecyclerView'", RecyclerView.class);
        target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", EmptyView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WXFansFragment target = this.target;
        // Guards against clearing the bindings twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.empty = null;
    }
}
