/*
 * Assigns BMarkListFragment's bookmark RecyclerView and its empty-state TextView from the given
 * root view, and clears both in unbind. Both lookups are required, so a root that lacks either id,
 * or holds another view type there, throws during construction.
 */
package com.fensazo.mobile.newreader.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;

/**
 * Binds BMarkListFragment's bookmark list and empty hint from fragment_marker; unbind clears them
 * again.
 */
public class BMarkListFragment_ViewBinding implements Unbinder {
    private BMarkListFragment target;

    @UiThread
    public BMarkListFragment_ViewBinding(BMarkListFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.book_mark_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.tipsTextView = Utils.findRequiredViewAsType(source, R.id.mind_no_mark, "field 'tipsTextView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BMarkListFragment target = this.target;
        // target doubles as the bound flag: a second unbind finds it null and throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.tipsTextView = null;
    }
}
