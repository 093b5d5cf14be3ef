/*
 * Connects MyAdminFragment's annotated fields to views in its inflated layout and routes clicks on
 * the supervise button to toSupervise through a debouncing listener. The constructor does the
 * lookups, failing when a required view is missing or of the wrong type, and unbind reverses every
 * assignment and can run only once.
 */
package com.fensazo.mobile.view.event.challenge.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;
import com.fensazo.mobile.widget.EmptyView;

public class MyAdminFragment_ViewBinding implements Unbinder {
    private MyAdminFragment target;

    /**
     * Kept so unbind can detach the click listener.
     */
    private View toSuperviseView;

    @UiThread
    public MyAdminFragment_ViewBinding(MyAdminFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_guest, "field 'mRecyclerView'", RecyclerView.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'emptyLayout'", LinearLayout.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty, "field 'emptyView'", EmptyView.class);

        toSuperviseView = Utils.findRequiredView(source, R.id.btn_to_supervise, "method 'toSupervise'");
        toSuperviseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toSupervise();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyAdminFragment target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mRecyclerView = null;
        target.emptyLayout = null;
        target.emptyView = null;
        toSuperviseView.setOnClickListener(null);
        toSuperviseView = null;
    }
}
